package com.ur.polyscope.driver.api.timeout;

/**
 * Controls how long we should wait for a dialog to pop up.
 * 
 *
 */
public class WaitDialogTimeout extends WaitTimeout {
	public WaitDialogTimeout() {
	}

	@Override
	protected String getTimeOutName() {
		// This key names the Jemmy timeout for waiting on a dialog.
		return "DialogWaiter.WaitDialogTimeout";
	}
}

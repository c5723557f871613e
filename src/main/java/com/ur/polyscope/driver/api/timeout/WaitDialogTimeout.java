package com.ur.polyscope.driver.api.timeout;

import org.netbeans.jemmy.DialogWaiter;

/**
 * Controls how long we should wait for a dialog to pop up.
 * 
 *
 */
public class WaitDialogTimeout extends WaitTimeout {
	static {
		// Jemmy sets this default when its DialogWaiter loads; load it first, so the timeout that
		// resetTimeOut restores is that default and not an unset one.
		new DialogWaiter();
	}

	public WaitDialogTimeout() {
	}

	@Override
	protected String getTimeOutName() {
		// This key names the Jemmy timeout for waiting on a dialog.
		return "DialogWaiter.WaitDialogTimeout";
	}
}

package com.ur.polyscope.driver.api.timeout;

/**
 * Controls how long we should wait for a GUI element to appear.
 * 
 *
 */
public class WaitComponentTimeout extends WaitTimeout {
	public WaitComponentTimeout() {
	}

	@Override
	protected String getTimeOutName() {
		// This key names the Jemmy timeout for waiting on a component.
		return "ComponentOperator.WaitComponentTimeout";
	}
}

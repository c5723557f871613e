package com.ur.polyscope.driver.api.timeout;

import org.netbeans.jemmy.Timeouts;

/**
 * Controls how long we should wait for various things to appear.
 * This is done by changing a property in the Jemmy library.
 * 
 *
 */
public abstract class WaitTimeout {

	private long originalTimeOutLength;

	public WaitTimeout() {
		// The value is captured when this object is built, so resetTimeOut restores the timeout as
		// it was at that moment, not an earlier default.
		originalTimeOutLength = getCurrentWaitTimeout();
	}

	protected abstract String getTimeOutName();

	public long getCurrentWaitTimeout() {
		return Timeouts.getDefault(getTimeOutName());
	}

	public void setCurrentWaitTimeout(long timeInMilliSeconds) {
		// This sets a global Jemmy default, so it affects every later wait of this kind until
		// reset.
		Timeouts.setDefault(getTimeOutName(), timeInMilliSeconds);
	}

	public void resetTimeOut() {
		setCurrentWaitTimeout(originalTimeOutLength);
	}

}

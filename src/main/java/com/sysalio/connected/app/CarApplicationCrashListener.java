package com.sysalio.connected.app;

/**
 * Interface to notify a car application about a crash.
 * 
 */
public interface CarApplicationCrashListener {
	
	/**
	 * Called when a car application has crashed.
	 * 
	 * @param crash
	 *            The corresponding car application crash object.
	 */
	void onApplicationCrashed(CarApplicationCrash crash);

}

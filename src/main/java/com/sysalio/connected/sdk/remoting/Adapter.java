package com.sysalio.connected.sdk.remoting;

/**
 * This interface acts as a common base interface for more specific service
 * interfaces.
 */
public interface Adapter {
	/**
	 * Register the given ExceptionListener.
	 * 
	 * @param listener
	 *            The listener to register for exceptions.
	 */
	void setExceptionListener(ExceptionListener listener);

	/**
	 * Releases this adapter.
	 */
	void release();
}

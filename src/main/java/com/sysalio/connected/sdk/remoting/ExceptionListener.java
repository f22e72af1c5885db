package com.sysalio.connected.sdk.remoting;

/**
 * This is an interface for classes that intend to receive exceptions.
 */
public interface ExceptionListener {

	/**
	 * Called when an exception is received.
	 * 
	 * @param e
	 *            The {@link Exception Exception} that occurred.
	 */
	void onException(final Exception e);
}

/*
 * Checked exception, thrown by ConnectionManager.getAdapter, built from a message or a cause.
 */
package com.sysalio.connected.sdk.remoting;

public class AdapterConnectionException extends Exception {

	public AdapterConnectionException(final String message) {
		super(message);
	}

	public AdapterConnectionException(final Throwable cause) {
		super(cause);
	}

}

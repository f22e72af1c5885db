/*
 * Checked exception for parse failures, built from a message, a cause, or both.
 */
package com.sysalio.connected.internal.ui.resource;

public class ParserException extends Exception {

	public ParserException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public ParserException(String msg) {
		super(msg);
	}

	public ParserException(Throwable cause) {
		super(cause);
	}

}

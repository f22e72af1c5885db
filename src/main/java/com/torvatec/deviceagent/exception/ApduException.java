package com.torvatec.deviceagent.exception;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Apdu exception class
 *
 * @property statusCode  status code of apdu
 * @property message     message of exception
 *
 * @constructor
 */
public final class ApduException extends Exception {
	/**
	 * Status word of the failed APDU, kept for callers that branch on it.
	 */
	private final int statusCode;
	
	/**
	 * Held in its own field so getMessage() returns exactly the value passed in.
	 */
	private final String message;
	
	public String getMessage() {
		return this.message;
	}
	
	public ApduException(int statusCode, final String message) {
		super(message);
		this.statusCode = statusCode;
		this.message = message;
	}
	
	// Uses the default message when bit 2 of the mask is set
	public ApduException(int statusCode, String message, int mask, DefaultConstructorMarker marker) {
		// Bit 2 stands for the message argument; when set, the given message is replaced by the
		// default text.
		this(statusCode, (mask & 2) != 0 ? "The execution of the APDU command was not successful." : message);
	}
}

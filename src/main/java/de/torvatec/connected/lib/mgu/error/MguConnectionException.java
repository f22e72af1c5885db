/*
 * Checked exception that the connection manager's start method declares.
 */
package de.torvatec.connected.lib.mgu.error;

public final class MguConnectionException extends Exception {

	private String message;

	@Override public String getMessage() {
		return message;
	}
}

package com.sysalio.connected.app;

/**
 * Exception which is thrown if an {@link CarApplication} can not be found.
 * 
 */
public class ApplicationNotFoundException extends Exception {

	/**
	 * A fixed serialVersionUID keeps serialized forms compatible as long as the fields stay
	 * unchanged.
	 */
	private static final long serialVersionUID = -4294032992703119876L;

	/**
	 * May be null if the caller passes null; it is stored as given.
	 */
	private final String mApplicationID;

	/**
	 * Creates a new instance of the exception.
	 * 
	 * @param message
	 *            The corresponding message.
	 * @param applicationID
	 *            The applicationID, which can not be found.
	 */
	public ApplicationNotFoundException(final String message, final String applicationID) {
		super(message);
		// The id is kept apart from the message so callers can read it without parsing text.
		mApplicationID = applicationID;
	}

	/**
	 * Returns the applicationID, which can not be found.
	 * 
	 * @return Returns the applicationID, which can not be found.
	 */
	public String getApplicationID() {
		return mApplicationID;
	}

}

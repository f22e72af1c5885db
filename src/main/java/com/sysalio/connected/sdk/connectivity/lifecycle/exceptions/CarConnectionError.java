package com.sysalio.connected.sdk.connectivity.lifecycle.exceptions;

/**
 * Error raised while connecting to the car.
 */
public class CarConnectionError extends Exception {

    // ---------------------------
    // instance members
    // ---------------------------

    private final Error mError;
    /**
     * Only the (Error, Exception) constructor sets this; the other constructors leave it null, and
     * the superclass is built without a cause.
     */
    private Exception mCause;
    /**
     * Only the (Error, String) constructor sets this, so at most one of the message and the cause
     * is ever non-null.
     */
    private String mErrorMessage;

    // ---------------------------
    // constructors
    // ---------------------------

    /**
     * Creates a new {@code CarConnectionError}.
     */
    public CarConnectionError(Error error) {
        // No message or cause goes to Exception, so getMessage() returns null and only toString()
        // and getErrorMessage() carry the detail text.
        super();
        mError = error;
    }

    /**
     * Creates a new {@code CarConnectionError}.
     */
    public CarConnectionError(Error error, Exception cause) {
        super();
        mError = error;
        mCause = cause;
    }

    /**
     * Creates a new {@code CarConnectionError}.
     */
    public CarConnectionError(Error error, String errorMessage) {
        super();
        mError = error;
        mErrorMessage = errorMessage;
    }

    // ---------------------------
    // public methods
    // ---------------------------

    /**
     * Returns the {@link Error} that was created.
     *
     * @return One of the error codes.
     */
    public Error getError() {
        return mError;
    }

    /**
     * Returns the original {@link Exception} for this error.
     *
     * @return The exception or {@code null}.
     */
    @Override
    public Exception getCause() {
        // Overridden so the cause kept in this class is returned, since the superclass was never
        // given one.
        return mCause;
    }

    /**
     * Returns the error message.
     *
     * @return The exception message or {@code null}.
     */
    public String getErrorMessage() {
        return mErrorMessage;
    }

    @Override
    public String toString() {
        // A missing message prints as "null", while a missing cause prints as "N/A".
        return String.format("Error: %s, ErrorMessage: %s, CauseMessage: %s",
                mError,
                mErrorMessage,
                mCause == null ? "N/A" : mCause.getMessage());
    }

    // ---------------------------
    // enum Error
    // ---------------------------

    /**
     * Identifies the kind of error.
     */
    public enum Error {
        /**
         * The pairing with the car failed. Please retry connecting or try
         * restarting the car.
         */
        PAIRING_FAILED,

        /**
         * One or more permissions that are mandatory for wifi-scanning and
         * connecting are missing or not granted.
         */
        WIFI_MANIFEST_PERMISSIONS_MISSING,

        /**
         * The used etch IDL version is higher than the version of the car
         * application.
         */
        ETCH_IDL_VERSION_HIGHER_THAN_CAR,

        /**
         * The used etch IDL version is lower than the version of the car
         * application.
         */
        ETCH_IDL_VERSION_LOWER_THAN_CAR,

        /**
         * The A4ADaemon service was not available. Check whether the app has the required
         * connected service permission.
         */
        A4A_SERVICE_NOT_AVAILABLE;

    }
}

/*
 * Passed to the listener's secureElementError, which is also where OTDeviceAgent forwards the
 * error that SecureElementProvider reports on connect.
 */
package com.brilavio.deviceagent.error;

/**
 * Secure element errors; codes 10 to 14 come from the notification server.
 */
public class DASecureElementError extends DAError {

    /**
     * Shared instances with codes 20 to 22, outside the 10 to 14 range the class comment gives for
     * codes from the server.
     */
    public static final DASecureElementError NO_SECURE_ELEMENT_FOUND = new DASecureElementError(20, "No secure element found");
    public static final DASecureElementError OMAPI_CONNECTION_FAILED = new DASecureElementError(21, "Connection to the OMAPI service failed");
    public static final DASecureElementError SE_ID_NOT_FOUND = new DASecureElementError(22, "Secure element id not found");

    public DASecureElementError(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}

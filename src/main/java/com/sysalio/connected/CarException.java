package com.sysalio.connected;

import de.torvatec.idrive.BMWRemoting;

/**
 * An CarException will be thrown in case there is a functional problem and one
 * or more parameters prevent the function to work.
 * 
 * There will only be an error id available if the used car was connected to the
 * the accessory app (i.e. the HMICommunicationService of the accessory).
 */
public abstract class CarException extends RuntimeException {

    /**
     * This error code will be returned if no Error occurred.
     */
    public static final int ERROR_RM_SUCCESS = 0;

    /**
     * This error code will be returned if the installation process of a RHMI
     * failed.
     */
    public static final int ERROR_RM_ERROR = 2;

    /**
     * Indicates an missing method implementation
     */
    public static final int ERROR_RM_METHOD_NOT_IMPL = 3;

    /**
     * Called with a invalid argument
     */
    public static final int ERROR_RM_INVALID_ARG = 4;

    /**
     * The called method is not allowed in the current state
     */
    public static final int ERROR_RM_INVALID_STATE = 5;

    /**
     * The client and server do support different versions of the interface.
     */
    public static final int ERROR_RM_INVALID_VERSION = 6;

    /**
     * The given description was invalid
     */
    public static final int ERROR_DESCRIPTION_INVALID = 1;

    /**
     * There is no data set for this description.
     */
    public static final int ERROR_DATA_NOT_SET = 2;

    /**
     * Returned if the resource db is too large.
     */
    public static final int ERROR_RESOURCEDB_TOO_LARGE = 9;

    /**
     * Is thrown if the application id is smaller than 1.
     */
    public static final int ERROR_APPLICATIONID_SMALLER_ONE = 11;

    /**
     * The car is android car and does not support the service IHMI.
     */
    public static final int ERROR_NO_HMICOMMADAPTER = 8;

    /**
     * This exception indicates that we are working with a car that uses a wrong
     * type of API version.
     */
    public static final int ERROR_WRONG_VERSION = 3;

    /**
     * Wrong property. Topic is enabled but property is in another state
     */
    public static final int ERROR_RM_CDS_INVALID_PROPERTY = 400;

    /**
     * Wrong property. Topic is disabled.
     */
    public static final int ERROR_RM_CDS_PROPERTY_UNAVAILABLE = 401;

    /**
     * This is returned when an application wants to subscribe to a topic that
     * will be published by the infotainment itself.
     */
    public static final int ERROR_RM_CDS_PROPERTY_FORBIDDEN = 402;

    /**
     * {@link BMWRemoting#requestDataUpdate} was rejected
     */
    public static final int ERROR_RM_CDS_REQUEST_REJECTED = 500;

    /**
     * This error code will be returned if the resource db which was sent to
     * {@link BMWRemoting#registerRHMIApplication} is corrupt / no db file but
     * the file exist.
     */
    public static final int ERROR_RM_RHMI_RESOURCE_DB_CORRUPT = 209;

    /**
     * This error code will be returned if the registerRHMIApplication function
     * was called with an empty resource db.
     */
    public static final int ERROR_RM_RHMI_RESOURCE_DB_INVALID = 210;

    /**
     * This error code will be returned if the given resource db is bigger the
     * the recommended size.
     */
    public static final int ERROR_RM_RHMI_RESOURCE_DB_SIZE = 208;

    /**
     * This error code will be returned if the uuid which was sent to the
     * registerRHMIApplicationcall contains a unsupported value (null)
     */
    public static final int ERROR_RM_RHMI_INVALID_UUID = 211;

    /**
     * This error code will be returned content handle invalid
     */
    public static final int ERROR_RM_RHMI_INVALID_CONTENT = 213;

    /**
     * This error code will be returned if the content is larger than the
     * recommended size.
     */
    public static final int ERROR_RM_RHMI_INVALID_CONTENT_SIZE = 214;

    /**
     * This error code will be returned if the RHMI configured by the iDrive is
     * not allowed .
     */
    public static final int ERROR_RM_RHMI_FORBIDDEN = 215;

    /**
     * This error code will be returned if there is no RHMI configured on the
     * iDrive for this application.
     */
    public static final int ERROR_RM_RHMI_NO_DESCRIPTION = 204;

    /**
     * This error code will be returned if the description size is out of the
     * recommended range.
     */
    public static final int ERROR_RM_RHMI_DESCRIPTION_SIZE = 206;

    /**
     * This error code will be returned if the description xml contains syntax
     * errors.
     */
    public static final int ERROR_RM_RHMI_DESCRIPTION_XML_CORRUPT = 205;

    /**
     * This error code will be returned if the description contains invalid
     * values.
     */
    public static final int ERROR_RM_RHMI_DESCRIPTION_INVALID = 207;

    /**
     * This error code will be returned if the function was not called in the
     * correct order. (e.g. {@link BMWRemoting#disposeRHMIApplication} was
     * called without a {@link BMWRemoting#registerRHMIApplication} before.
     */
    public static final int ERROR_RM_RHMI_INVALID_STATE = 201;

    /**
     * This error code will be returned if the RHMI interface throws and an
     * unknown error.
     */
    public static final int ERROR_RM_RHMI_ERROR = 200;

    /**
     * The id of this action is not unique. Every action of a description has
     * to have a unique id.
     */
    public static final int ERROR_RM_RHMI_INVALID_ID = 212;

    /**
     * This error code will be returned if there are not enough memory
     * resources available on the car.
     */
    public static final int ERROR_RM_RHMI_NOT_ENOUGH_MEMORY = 203;

    /**
     * This exception will be returned if a service already exists,
     * showing up with the same name.
     */
    public static final int ERROR_APPLICATION_ALREADY_LOADED = 6;

    /**
     * No more memory available on the infotainment system.
     */
    public static final int ERROR_NOT_ENOUGH_MEMORY_AVAILABLE = 5;

    /**
     * The application has to be registered, before unregisterApplication can be
     * called.
     */
    public static final int ERROR_NOT_REGISTERED_BEFORE = 4;

    /**
     * Because the authentication of the APP with CES failed.
     */
    public static final int ERROR_RM_SAS_AUTH_ERROR = 100;

    /**
     * Indicates a permanent authentication error, an authentication with this
     * session ID is never possible
     */
    public static final int ERROR_RM_SAS_PERM_ERROR = 101;

    /**
     * CRL update failed, login surpassed maximum number of allowed attempts
     */
    public static final int ERROR_RM_SAS_CRL_UPDATE = 102;

    /**
     * max number of failed logins exceeded
     */
    public static final int ERROR_RM_SAS_LOGIN_ATTEMPTS = 103;

    /**
     * public key transmitted to CES is invalid
     */
    public static final int ERROR_RM_SAS_CERTIFICATE = 104;

    /**
     * an invalid session id was sent to the logout method
     */
    public static final int ERROR_RM_SAS_NO_SESSION_ID = 105;

    /**
     * Service Authentication Session allows only one login at a time
     */
    public static final int ERROR_RM_SAS_ALREADY_LOGGED_IN = 106;

    /**
     * No challenge response available
     */
    public static final int ERROR_RM_SAS_NO_CHALLENGE_RESPONSE = 107;

    /**
     * no logged in session
     */
    public static final int ERROR_RM_SAS_SESSION_NOT_LOGGED_IN = 108;

    /**
     * One or more arguments passed to the method were invalid
     */
    public static final int ERROR_RM_SAS_INVALID_ARGUMENT = 109;

    /**
     * The integration in the remoting service failed.
     */
    public static final int ERROR_INTEGRATION_FAILED = 12;

    /**
     * Creates a new instance.
     * 
     * @param message The corresponding error message.
     */
    public CarException(final String message) {
        // This constructor never sets the error id, so getErrorId stays at -1 even when the
        // message reports a remote failure.
        super(message);
    }

    /**
     * Creates a new instance.
     * 
     * @param message The corresponding error message.
     * @param throwable The corresponding cause.
     */
    public CarException(final String message, final Throwable throwable) {
        // The cause is inspected after the super call because Java requires the super constructor
        // to run first; only a BMWRemoting.ServiceException cause fills in the error id.
        super(message, throwable);
        // A null cause or any other exception type leaves mErrorId at -1.
        setErrorId(throwable);
    }

    /**
     * Creates a new instance.
     * 
     * @param throwable The corresponding cause.
     */
    public CarException(final Throwable throwable) {
        // Same rule as the two-argument constructor: the error id comes only from a
        // ServiceException cause.
        super(throwable);
        setErrorId(throwable);
    }

    /** The errorId of the exception. */
    protected int mErrorId = -1;

    /**
     * Returns the internal errorId. -1 will be returned if the cause carried
     * no error id.
     * 
     * @return The internal error_id.
     */
    public int getErrorId() {
        // Error codes overlap across groups (for example ERROR_RM_ERROR and ERROR_DATA_NOT_SET are
        // both 2, ERROR_WRONG_VERSION and ERROR_RM_METHOD_NOT_IMPL are both 3), so the value alone
        // does not say which group it belongs to; the calling context decides.
        return mErrorId;
    }

    /**
     * Sets the errorId of the exception.
     * 
     * @param throwable The corresponding cause.
     */
    private void setErrorId(final Throwable throwable) {
        // instanceof is false for null, so a null cause is handled without a check and keeps the
        // default of -1.
        if (throwable instanceof BMWRemoting.ServiceException) {
            mErrorId = ((BMWRemoting.ServiceException) throwable)
                    .getErrorId();
        }
    }

}

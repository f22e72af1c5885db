package com.sysalio.connected.util.net;

/**
 * Enumeration of HTTP status code classes.
 */
public enum HttpStatusCodeClass {

    INFORMATIONAL,
    SUCCESS,
    REDIRECTION,
    CLIENT_ERROR,
    SERVER_ERROR,
    INVALID;

    /**
     * @param statusCode The HTTP status code.
     * @return The HTTP status code class to which the given <code>statusCode</code> belongs to. Can be {@link #INVALID}.
     */
    public static HttpStatusCodeClass valueOf(int statusCode) {
        // Ranges are half-open: 100 is INFORMATIONAL and 199 is too, but 200 is SUCCESS. Anything
        // below 100 or at 600 and above, including negative values, falls through to INVALID.
        if (statusCode >= 100 && statusCode < 200) {
            return (INFORMATIONAL);
        }
        if (statusCode >= 200 && statusCode < 300) {
            return (SUCCESS);
        }
        if (statusCode >= 300 && statusCode < 400) {
            return (REDIRECTION);
        }
        if (statusCode >= 400 && statusCode < 500) {
            return (CLIENT_ERROR);
        }
        if (statusCode >= 500 && statusCode < 600) {
            return (SERVER_ERROR);
        }
        // Reached for every value outside 100..599, so INVALID is a real result here, not an error
        // signal.
        return (INVALID);
    }

    /**
     * @param statusCode The HTTP status code.
     * @return True, if <code>statusCode</code> is an informational status code. False, otherwise.
     */
    public static boolean isInformational(int statusCode) {
        return belongsToHttpStatusCodeClass(statusCode, INFORMATIONAL);
    }

    /**
     * @param statusCode The HTTP status code.
     * @return True, if <code>statusCode</code> is a success status code. False, otherwise.
     */
    public static boolean isSuccess(int statusCode) {
        return belongsToHttpStatusCodeClass(statusCode, SUCCESS);
    }

    /**
     * @param statusCode The HTTP status code.
     * @return True, if <code>statusCode</code> is a redirection status code. False, otherwise.
     */
    public static boolean isRedirection(int statusCode) {
        return belongsToHttpStatusCodeClass(statusCode, REDIRECTION);
    }

    /**
     * @param statusCode The HTTP status code.
     * @return True, if <code>statusCode</code> is a client error status code. False, otherwise.
     */
    public static boolean isClientError(int statusCode) {
        return belongsToHttpStatusCodeClass(statusCode, CLIENT_ERROR);
    }

    /**
     * @param statusCode The HTTP status code.
     * @return True, if <code>statusCode</code> is a server error status code. False, otherwise.
     */
    public static boolean isServerError(int statusCode) {
        return belongsToHttpStatusCodeClass(statusCode, SERVER_ERROR);
    }

    /**
     * @param statusCode The HTTP status code.
     * @return True, if <code>statusCode</code> is an invalid status code. False, otherwise.
     */
    public static boolean isInvalid(int statusCode) {
        return belongsToHttpStatusCodeClass(statusCode, INVALID);
    }

    /**
     * All the isX helpers delegate here, so changing the ranges in valueOf changes every predicate
     * at once. Because INVALID is one of the compared values, isInvalid(99) and isInvalid(600) are
     * true.
     */
    private static boolean belongsToHttpStatusCodeClass(int statusCode, HttpStatusCodeClass statusCodeClass) {
        return HttpStatusCodeClass.valueOf(statusCode).equals(statusCodeClass);
    }

}

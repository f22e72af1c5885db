/*
 * Unchecked wrapper around ArServiceException2, so callers need not declare it. The message, error
 * code, error text and stack trace are all read from the wrapped object.
 */
package com.sysalio.connected.sdk.remoting;

import com.sysalio.cegateway.ar.ArServiceTypes;

public class ArServiceException extends RuntimeException {

    private final ArServiceTypes.ArServiceException2 mCause;

    /**
     * The cause must not be null, because every getter reads it. It is not passed to super, so
     * getCause() stays null.
     */
    public ArServiceException(final ArServiceTypes.ArServiceException2 cause) {
        mCause = cause;
    }

    @Override
    public String getMessage() {
        return String.format("error=%s; errorMsg=%s", mCause.getError(), mCause.getErrorMsg());
    }

    public com.sysalio.cegateway.ar.ArServiceTypes.ErrorCode getError() {
        return mCause.getError();
    }

    public String getErrorMsg() {
        return mCause.getErrorMsg();
    }

    @Override
    public StackTraceElement[] getStackTrace() {
        return mCause.getStackTrace();
    }
}

/*
 * Base Throwable for API failures, holding the HTTP status code that ErrorHandler stores after
 * parsing; it is zero until set.
 */
package com.torvatec.remote.remoteCommunication.errors;

public class ApiException extends Throwable {

    protected int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}

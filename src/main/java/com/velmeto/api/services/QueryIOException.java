/*
 * Checked exception that GoogleGeoCoder throws in place of an IOException from Geocoder; it keeps
 * that exception's message.
 */
package com.velmeto.api.services;

/**
 * Query IO Exception.
 */
public class QueryIOException extends Exception {
    public QueryIOException() {
        super();
    }

    public QueryIOException(String detailMessage) {
        super(detailMessage);
    }
}

/*
 * Checked exception carrying only a message, passed to Exception's constructor.
 */
package com.cyletro.findmate.errors;

public class AppException extends Exception {

    public AppException(String errorMsg) {
        super(errorMsg);
    }
}

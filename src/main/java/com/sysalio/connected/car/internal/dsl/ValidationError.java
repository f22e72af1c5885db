package com.sysalio.connected.car.internal.dsl;

/**
 * The Class ValidationError.
 */
public class ValidationError {

    /**
     * Error message
     */
    public static final String ERROR_NO_ROOT_DEPENDENCY = "No root dependency found for : ";
}

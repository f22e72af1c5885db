package com.sysalio.connected.ui;

import com.sysalio.connected.CarException;

/**
 * Exception thrown by the APP if there is a problem showing data on the car
 * display.
 */
public class CarUiException extends CarException {

    /**
     * Creates a CarUiException with the specified detail message.
     *
     * @param detailMessage
     *            The detail message.
     */
    public CarUiException(String detailMessage) {
        // All constructors delegate unchanged to CarException, so message and cause behave as in
        // that base type.
        super(detailMessage);
    }

    /**
     * Creates a CarUiException with the specified detail message and initiating
     * exception.
     *
     * @param detailMessage
     *            The detail message.
     * @param throwable
     *            The initiating exception.
     */
    public CarUiException(String detailMessage, Throwable throwable) {
        // Keep the cause chained so the underlying failure stays visible in stack traces.
        super(detailMessage, throwable);
    }

    /**
     * Creates a CarUiException with the specified initiating exception.
     *
     * @param throwable
     *            The initiating exception.
     */
    public CarUiException(Throwable throwable) {
        super(throwable);
    }
}

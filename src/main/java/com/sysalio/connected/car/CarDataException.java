/*
 * Signals car data failures. Each constructor only forwards its message, its cause, or both to
 * CarException and adds no state of its own.
 */
package com.sysalio.connected.car;

import com.sysalio.connected.CarException;

public class CarDataException extends CarException {

    public CarDataException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public CarDataException(Throwable throwable) {
        super(throwable);
    }

    public CarDataException(String detailMessage) {
        super(detailMessage);
    }
}

package com.torvatec.deviceagent.exception;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Exception that will be thrown if calls to {@link com.brilavio.deviceagent.OTDeviceAgentAPI}
 * detect that the device is most likely not supported as an device agent when initializing the device.
 *
 * @param message optional message which will be returned in {@link Exception#getMessage}
 */
public final class UnsupportedDeviceException extends Exception {

    /**
     * Held in its own field so getMessage() returns exactly the value passed in.
     */
    private final String message;

    public String getMessage() {
        return this.message;
    }

    public UnsupportedDeviceException(final String message) {
        super(message);
        this.message = message;
    }

    public UnsupportedDeviceException() {
        // Passes mask 1 so the default text is used in place of null.
        this(null, 1, null);
    }

    // Uses the default message when bit 1 of the mask is set
    public UnsupportedDeviceException(String message, int mask, DefaultConstructorMarker marker) {
        // With bit 1 set the message argument is ignored; with it clear the argument, even null,
        // is kept.
        this((mask & 1) != 0 ? "Your device might not be supported are does not fulfill all requirements." : message);
    }
}

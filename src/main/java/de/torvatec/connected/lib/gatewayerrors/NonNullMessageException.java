/*
 * Exception that requires a non-null message: Kotlin's parameter check throws on null, and
 * getMessage returns the message kept in the class's own field.
 */
package de.torvatec.connected.lib.gatewayerrors;

import kotlin.jvm.internal.Intrinsics;

public final class NonNullMessageException extends Exception {
    private String message;

    public NonNullMessageException(String message) {
        super(message);
        // rejects a null message
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}

/*
 * Defines a checked exception that carries its message in its own field and returns it from
 * getMessage.
 */
package de.torvatec.connected.lib.a4a.bco.exceptions;

public final class BCOTripProviderException extends Exception {

    private final String message;

    public BCOTripProviderException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

}

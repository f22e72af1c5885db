package de.torvatec.connected.lib.smartaccess.activation;

/**
 * Internal access state error.
 */
final class AccessStateError extends Throwable {
    /**
     * Carries no message or cause; only its type identifies it.
     */
    public AccessStateError() {
    }
}

/*
 * Wraps a cause; it extends Throwable directly, so catching Exception misses it.
 */
package de.torvatec.connected.lib.remote_services.events;

public class RemoteErrorCauseException extends Throwable {

    public RemoteErrorCauseException(Throwable cause) {
        super(cause);
    }
}

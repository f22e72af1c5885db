/*
 * Wraps a cause as a Throwable, not an Exception, so catching Exception misses it.
 */
package de.torvatec.connected.lib.remote_services.events;

public class RemoteFailureCauseException extends Throwable {

    public RemoteFailureCauseException(Throwable cause) {
        super(cause);
    }
}

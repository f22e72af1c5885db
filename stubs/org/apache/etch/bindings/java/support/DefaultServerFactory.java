// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

import org.apache.etch.util.core.io.Transport;

/**
 * A server factory bound to its listener; subclasses build each connection's stack with the
 * implementation factory that they were made with.
 */
public abstract class DefaultServerFactory implements ServerFactory {
    private final Transport<ServerFactory> listener;

    @SuppressWarnings("unchecked")
    protected DefaultServerFactory(Transport<?> listener, Object implFactory) {
        // implFactory is not kept here; Etch's DefaultServerFactory stores the factory it is
        // given.
        this.listener = (Transport<ServerFactory>) listener;
        this.listener.setSession(this);
    }

    public void transportControl(Object control, Object value) throws Exception {
        listener.transportControl(control, value);
    }

    public Object transportQuery(Object query) throws Exception {
        return listener.transportQuery(query);
    }
}

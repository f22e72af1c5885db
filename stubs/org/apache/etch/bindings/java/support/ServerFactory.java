// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.transport.TransportMessage;
import org.apache.etch.util.Resources;

/** The session of a listener: builds the stack of each accepted connection. */
public interface ServerFactory {
    void newServer(TransportMessage transport, String uri, Resources resources) throws Exception;

    ValueFactory newValueFactory(String uri);

    /** Starts or stops the listener (Transport.START_AND_WAIT_UP, ...). */
    void transportControl(Object control, Object value) throws Exception;

    Object transportQuery(Object query) throws Exception;
}

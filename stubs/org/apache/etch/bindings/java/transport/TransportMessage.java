// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.transport;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.util.core.Who;
import org.apache.etch.util.core.io.Transport;

/** A transport that carries whole messages. */
public interface TransportMessage extends Transport<SessionMessage> {
    void transportMessage(Who recipient, Message msg) throws Exception;
}

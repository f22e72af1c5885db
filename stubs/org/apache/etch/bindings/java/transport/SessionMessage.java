// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.transport;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.util.core.Who;

/** The layer above a message transport: takes incoming messages and the transport's events. */
public interface SessionMessage {
    /** @return false if the message was not wanted. */
    boolean sessionMessage(Who sender, Message msg) throws Exception;

    void sessionNotify(Object event) throws Exception;

    Object sessionQuery(Object query) throws Exception;

    void sessionControl(Object control, Object value) throws Exception;
}

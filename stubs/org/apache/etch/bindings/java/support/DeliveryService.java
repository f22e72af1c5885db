// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.transport.SessionMessage;
import org.apache.etch.util.core.Who;
import org.apache.etch.util.core.io.Transport;

/** The top of the transport stack: sends calls and messages, and hands incoming ones to the stub. */
public interface DeliveryService extends Transport<SessionMessage> {
    Mailbox begincall(Message msg) throws Exception;

    Object endcall(Mailbox mb, Type responseType) throws Exception;

    void transportMessage(Who recipient, Message msg) throws Exception;
}

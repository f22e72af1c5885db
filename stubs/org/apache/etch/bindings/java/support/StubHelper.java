// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.util.core.Who;

/** Runs one kind of incoming message against the stub's object. */
public abstract class StubHelper {
    public abstract void run(DeliveryService transport, Object obj, Who sender, Message msg) throws Exception;
}

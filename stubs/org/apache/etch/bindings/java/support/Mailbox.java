// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Message;

/** Where the reply to one call is delivered. */
public interface Mailbox {
    /** The reply, waiting at most maxDelay ms (0: without end); null if none came in time or the mailbox closed. */
    Message read(int maxDelay) throws InterruptedException;

    Long getMessageId();

    void closeDelivery();
}

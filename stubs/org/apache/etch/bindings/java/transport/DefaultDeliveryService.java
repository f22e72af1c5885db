// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.transport;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Mailbox;
import org.apache.etch.util.Log;
import org.apache.etch.util.Resources;
import org.apache.etch.util.TimeoutException;
import org.apache.etch.util.URL;
import org.apache.etch.util.core.Who;

/** Top of the stack: sends calls and waits for their replies; hands incoming messages to the stub. */
public class DefaultDeliveryService implements DeliveryService, SessionMessage {
    private final PlainMailboxManager transport;
    private SessionMessage session;

    /**
     * The url and resources are ignored here; Apache Etch's version reads the url's
     * DefaultDeliveryService.disableTimeout term, and with it set waits for replies without a
     * limit.
     */
    public DefaultDeliveryService(PlainMailboxManager transport, URL url, Resources resources) {
        this.transport = transport;
        transport.setSession(this);
    }

    public DefaultDeliveryService(PlainMailboxManager transport, String uri, Resources resources) {
        this(transport, new URL(uri), resources);
    }

    public Mailbox begincall(Message msg) throws Exception {
        return transport.transportCall(null, msg);
    }

    /**
     * The reply's value; an exception in it is thrown here. No reply within the result type's
     * timeout (or before the connection went down) is a TimeoutException.
     */
    public Object endcall(Mailbox mb, Type responseType) throws Exception {
        Message reply;
        try {
            reply = mb.read(responseType.getTimeout());
        } finally {
            mb.closeDelivery();
        }
        if (reply == null) {
            throw new TimeoutException("no reply to " + responseType);
        }
        Object r = reply.get(reply.type().getResponseField() != null ? reply.type().getResponseField()
                : responseType.getResponseField());
        if (r instanceof Exception) {
            throw (Exception) r;
        }
        if (r instanceof Error) {
            throw (Error) r;
        }
        return r;
    }

    public void transportMessage(Who recipient, Message msg) throws Exception {
        transport.transportMessage(recipient, msg);
    }

    public boolean sessionMessage(Who sender, Message msg) throws Exception {
        if (session == null || !session.sessionMessage(sender, msg)) {
            Log.report("unwanted message", msg.type());
            return false;
        }
        return true;
    }

    public void sessionNotify(Object event) throws Exception {
        if (session != null) {
            session.sessionNotify(event);
        }
    }

    public Object sessionQuery(Object query) throws Exception {
        return session == null ? null : session.sessionQuery(query);
    }

    public void sessionControl(Object control, Object value) throws Exception {
        if (session != null) {
            session.sessionControl(control, value);
        }
    }

    public void transportControl(Object control, Object value) throws Exception {
        transport.transportControl(control, value);
    }

    /**
     * WaitUp and WaitDown queries just pass down to the transport here, and TcpConnection answers
     * every query with null at once; Apache Etch's version waits on the connection state for them.
     */
    public Object transportQuery(Object query) throws Exception {
        return transport.transportQuery(query);
    }

    public void setSession(SessionMessage session) {
        this.session = session;
    }

    public SessionMessage getSession() {
        return session;
    }
}

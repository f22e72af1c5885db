// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.transport;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.Mailbox;
import org.apache.etch.util.Resources;
import org.apache.etch.util.URL;
import org.apache.etch.util.core.Who;
import org.apache.etch.util.core.io.Transport;

/**
 * Numbers outgoing messages and routes each incoming reply to the mailbox of its call; other
 * incoming messages go up to the session.
 */
public class PlainMailboxManager implements TransportMessage, SessionMessage {
    private final TransportMessage transport;
    private final AtomicLong nextId = new AtomicLong(1);
    private final Map<Long, PlainMailbox> mailboxes = new ConcurrentHashMap<Long, PlainMailbox>();
    private SessionMessage session;

    public PlainMailboxManager(TransportMessage transport, URL url, Resources resources) {
        this.transport = transport;
        transport.setSession(this);
    }

    public PlainMailboxManager(TransportMessage transport, String uri, Resources resources) {
        this(transport, new URL(uri), resources);
    }

    public void transportMessage(Who recipient, Message msg) throws Exception {
        // An id is set even on a message that already has one; Apache Etch's manager throws
        // IllegalStateException for a message that was already sent.
        msg.vf().setMessageId(msg, nextId.getAndIncrement());
        transport.transportMessage(recipient, msg);
    }

    /** Sends a call and returns the mailbox its reply will be delivered to. */
    public Mailbox transportCall(Who recipient, Message msg) throws Exception {
        Long id = nextId.getAndIncrement();
        msg.vf().setMessageId(msg, id);
        PlainMailbox mb = new PlainMailbox(id);
        mailboxes.put(id, mb);
        try {
            transport.transportMessage(recipient, msg);
        } catch (Exception e) {
            mb.closeDelivery();
            throw e;
        }
        return mb;
    }

    public boolean sessionMessage(Who sender, Message msg) throws Exception {
        Long inReplyTo = msg.vf().getInReplyTo(msg);
        if (inReplyTo != null) {
            PlainMailbox mb = mailboxes.get(inReplyTo);
            return mb != null && mb.deliver(msg);
        }
        return session != null && session.sessionMessage(sender, msg);
    }

    /** When the connection goes down, the calls still waiting get no reply. */
    public void sessionNotify(Object event) throws Exception {
        if (Transport.DOWN.equals(event)) {
            for (PlainMailbox mb : mailboxes.values()) {
                mb.closeDelivery();
            }
        }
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

    public Object transportQuery(Object query) throws Exception {
        return transport.transportQuery(query);
    }

    public void setSession(SessionMessage session) {
        this.session = session;
    }

    public SessionMessage getSession() {
        return session;
    }

    private final class PlainMailbox implements Mailbox {
        private final Long id;
        private final LinkedBlockingQueue<Message> queue = new LinkedBlockingQueue<Message>();
        private volatile boolean closed;

        PlainMailbox(Long id) {
            this.id = id;
        }

        boolean deliver(Message msg) {
            if (closed) {
                return false;
            }
            queue.add(msg);
            return true;
        }

        public Message read(int maxDelay) throws InterruptedException {
            Message m = queue.poll();
            while (m == null && !closed) {
                m = queue.poll(maxDelay > 0 ? maxDelay : 100, TimeUnit.MILLISECONDS);
                if (maxDelay > 0) {
                    break;
                }
            }
            return m;
        }

        public Long getMessageId() {
            return id;
        }

        public void closeDelivery() {
            closed = true;
            mailboxes.remove(id);
        }
    }
}

// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.util.core.io.Transport;

/** Base of the generated proxies: builds messages and sends them through the delivery service. */
public class RemoteBase {
    protected final DeliveryService _svc;
    protected final ValueFactory _vf;

    public RemoteBase(DeliveryService svc, ValueFactory vf) {
        _svc = svc;
        _vf = vf;
    }

    public final Message _newMessage(Type type) {
        return new Message(type, _vf);
    }

    /** Sends a one-way message. */
    public final void _send(Message msg) {
        try {
            _svc.transportMessage(null, msg);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Sends a call; its reply arrives in the returned mailbox. */
    public final Mailbox _begincall(Message msg) {
        try {
            return _svc.begincall(msg);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits for the reply of a call: its value, or the exception that the far side threw. */
    public final Object _endcall(Mailbox mb, Type responseType) throws Exception {
        return _svc.endcall(mb, responseType);
    }

    public final void _start() throws Exception {
        _svc.transportControl(Transport.START, null);
    }

    public final void _startAndWaitUp(int maxDelay) throws Exception {
        _svc.transportControl(Transport.START_AND_WAIT_UP, maxDelay);
    }

    public final void _stop() throws Exception {
        _svc.transportControl(Transport.STOP, null);
    }

    public final void _stopAndWaitDown(int maxDelay) throws Exception {
        _svc.transportControl(Transport.STOP_AND_WAIT_DOWN, maxDelay);
    }

    public final Object _transportQuery(Object query) throws Exception {
        return _svc.transportQuery(query);
    }
}

// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.transport.SessionMessage;
import org.apache.etch.util.Log;
import org.apache.etch.util.core.Who;

/**
 * Base of the generated stubs: takes the messages that come in through the delivery service and
 * runs each type's stub helper against the service object, on the thread its async mode names.
 */
public class StubBase<T> implements SessionMessage {
    protected final DeliveryService _svc;
    protected final T _obj;
    protected final Pool _queuedPool;
    protected final Pool _freePool;

    public StubBase(DeliveryService svc, T obj, Pool queuedPool, Pool freePool) {
        _svc = svc;
        _obj = obj;
        _queuedPool = queuedPool;
        _freePool = freePool;
        svc.setSession(this);
    }

    public boolean sessionMessage(final Who sender, final Message msg) throws Exception {
        Type type = msg.type();
        final StubHelper helper = type.getStubHelper();
        if (helper == null) {
            return false;
        }
        Pool pool = type.getAsyncMode() == org.apache.etch.bindings.java.msg.AsyncMode.QUEUED ? _queuedPool
                : type.getAsyncMode() == org.apache.etch.bindings.java.msg.AsyncMode.FREE ? _freePool : null;
        if (pool == null) {
            helper.run(_svc, _obj, sender, msg);
        } else {
            pool.run(new Runnable() {
                public void run() {
                    try {
                        helper.run(_svc, _obj, sender, msg);
                    } catch (Exception e) {
                        try {
                            sessionNotify(_obj, e);
                        } catch (Exception e2) {
                            Log.report("stub", e2);
                        }
                    }
                }
            });
        }
        return true;
    }

    public Object sessionQuery(Object query) throws Exception {
        return _obj instanceof ObjSession ? ((ObjSession) _obj)._sessionQuery(query) : null;
    }

    public void sessionControl(Object control, Object value) throws Exception {
        if (_obj instanceof ObjSession) {
            ((ObjSession) _obj)._sessionControl(control, value);
        }
    }

    public void sessionNotify(Object event) throws Exception {
        sessionNotify(_obj, event);
    }

    /** Tells the service object of an event (UP, DOWN, or an exception), if it listens. */
    protected static void sessionNotify(Object obj, Object event) throws Exception {
        if (obj instanceof ObjSession) {
            ((ObjSession) obj)._sessionNotify(event);
        } else if (event instanceof Throwable) {
            Log.report("stub", event);
        }
    }
}

// Stand-in for the car's head unit (a device, not rebuilt): the CE gateway's AR service.
package headunit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import com.sysalio.cegateway.ar.ArServiceTypes;
import com.sysalio.cegateway.ar.ArServiceValueFactory;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.RemoteBase;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.Resources;
import org.apache.etch.util.core.Who;

/**
 * Answers AR_subscribe with a new subscription id and then sends AR_onDataUpdate with the data
 * that the head unit holds for the subscription's parameters (again whenever it changes);
 * AR_unsubscribe and AR_setMaxUpdateInterval of an unknown id fail with
 * ArServiceException2(INVALID_SUBSCRIPTION_ID); the interval is kept per subscription.
 * AR_NaaS_getIconResource answers a new request id and then sends AR_NaaS_onIconResource with
 * the icon that the head unit holds for the parameters asked for (INVALID_PARAM if none).
 */
public class ArHeadUnit implements HeadUnitStandIn.Service {
    private final Map<String, String> data = new ConcurrentHashMap<String, String>();
    private final Map<String, Subscription> subscriptions = new ConcurrentHashMap<String, Subscription>();
    private final Map<String, byte[]> icons = new ConcurrentHashMap<String, byte[]>();
    private final AtomicInteger nextId = new AtomicInteger(1);

    private static final class Subscription {
        final String params;
        final RemoteBase client;
        volatile Integer maxUpdateInterval;

        Subscription(String params, RemoteBase client) {
            this.params = params;
            this.client = client;
        }
    }

    /** Sets the JSON data that the head unit holds for subscription parameters, and sends it to their subscribers. */
    public void put(String params, String json) {
        data.put(params, json);
        for (Map.Entry<String, Subscription> s : subscriptions.entrySet()) {
            if (s.getValue().params.equals(params)) {
                update(s.getKey(), s.getValue());
            }
        }
    }

    /** Sets the icon that the head unit holds for icon parameters. */
    public void putIcon(String params, byte[] icon) {
        icons.put(params, icon);
    }

    /** The maximum update interval set for a subscription, or null. */
    public Integer maxUpdateInterval(String id) {
        Subscription s = subscriptions.get(id);
        return s == null ? null : s.maxUpdateInterval;
    }

    private void update(String id, Subscription s) {
        String json = data.get(s.params);
        if (json == null) {
            return;
        }
        Message msg = s.client._newMessage(ArServiceValueFactory.arOnDataUpdateType);
        msg.put(ArServiceValueFactory.subscriptionIdField, id);
        msg.put(ArServiceValueFactory.timeStampField, now());
        msg.put(ArServiceValueFactory.jsonDataField, json);
        s.client._send(msg);
    }

    private static ArServiceTypes.Timespec now() {
        long now = System.nanoTime();
        ArServiceTypes.Timespec time = new ArServiceTypes.Timespec();
        time.tvSec = now / 1000000000L;
        time.tvNsec = now % 1000000000L;
        return time;
    }

    public ValueFactory newValueFactory(String uri) {
        return new ArServiceValueFactory(uri);
    }

    public void connected(DeliveryService svc, ValueFactory vf, Resources r) {
        new StubBase<Connection>(svc, new Connection(this, new RemoteBase(svc, vf)), (Pool) r.get("QUEUED_POOL"),
                (Pool) r.get("FREE_POOL"));
    }

    /** A phone's connection: the head unit that serves it and the proxy of its AR client. */
    private static final class Connection {
        final ArHeadUnit unit;
        final RemoteBase client;

        Connection(ArHeadUnit unit, RemoteBase client) {
            this.unit = unit;
            this.client = client;
        }
    }

    String subscribe(RemoteBase client, String params) {
        String id = "sub-" + nextId.getAndIncrement();
        subscriptions.put(id, new Subscription(params, client));
        return id;
    }

    void unsubscribe(String id) throws ArServiceTypes.ArServiceException2 {
        if (subscriptions.remove(id) == null) {
            throw error(ArServiceTypes.ErrorCode.INVALID_SUBSCRIPTION_ID, "no subscription " + id);
        }
    }

    void setMaxUpdateInterval(String id, Integer interval) throws ArServiceTypes.ArServiceException2 {
        Subscription s = subscriptions.get(id);
        if (s == null) {
            throw error(ArServiceTypes.ErrorCode.INVALID_SUBSCRIPTION_ID, "no subscription " + id);
        }
        s.maxUpdateInterval = interval;
    }

    String iconRequest(String params) throws ArServiceTypes.ArServiceException2 {
        if (!icons.containsKey(params)) {
            throw error(ArServiceTypes.ErrorCode.INVALID_PARAM, "no icon for " + params);
        }
        return "icon-" + nextId.getAndIncrement();
    }

    private void sendIcon(RemoteBase client, String requestId, String params) {
        Message msg = client._newMessage(ArServiceValueFactory.arNaaSOnIconResourceType);
        msg.put(ArServiceValueFactory.requestIdField, requestId);
        msg.put(ArServiceValueFactory.timeStampField, now());
        msg.put(ArServiceValueFactory.jsonDataField, params);
        msg.put(ArServiceValueFactory.byteDataField, icons.get(params));
        client._send(msg);
    }

    private static ArServiceTypes.ArServiceException2 error(ArServiceTypes.ErrorCode code, String msg) {
        ArServiceTypes.ArServiceException2 e = new ArServiceTypes.ArServiceException2();
        e.error = code;
        e.errorMsg = msg;
        return e;
    }

    /** A call the head unit serves, replied with its result type (or the exception it threw). */
    private abstract static class Call extends StubHelper {
        Call(Type type) {
            type.setStubHelper(this);
        }

        abstract Object answer(Connection c, Message msg) throws Exception;

        public void run(DeliveryService svc, Object obj, Who sender, Message msg) throws Exception {
            Message reply = msg.reply(msg.type().getResult());
            Object result;
            try {
                result = answer((Connection) obj, msg);
            } catch (Exception e) {
                result = e;
            }
            reply.put(ArServiceValueFactory._mf_result, result);
            svc.transportMessage(sender, reply);
            if (msg.type().equals(ArServiceValueFactory.arSubscribeType) && result instanceof String) {
                Connection c = (Connection) obj;
                c.unit.update((String) result, c.unit.subscriptions.get(result));
            } else if (msg.type().equals(ArServiceValueFactory.arNaaSGetIconResourceType) && result instanceof String) {
                Connection c = (Connection) obj;
                c.unit.sendIcon(c.client, (String) result, (String) msg.get(ArServiceValueFactory.jsonParamsField));
            }
        }
    }

    static {
        new Call(ArServiceValueFactory.arSubscribeType) {
            Object answer(Connection c, Message msg) {
                return c.unit.subscribe(c.client, (String) msg.get(ArServiceValueFactory.jsonParamsField));
            }
        };
        new Call(ArServiceValueFactory.arUnsubscribeType) {
            Object answer(Connection c, Message msg) throws Exception {
                c.unit.unsubscribe((String) msg.get(ArServiceValueFactory.subscriptionIdField));
                return null;
            }
        };
        new Call(ArServiceValueFactory.arSetMaxUpdateIntervalType) {
            Object answer(Connection c, Message msg) throws Exception {
                c.unit.setMaxUpdateInterval((String) msg.get(ArServiceValueFactory.subscriptionIdField),
                        (Integer) msg.get(ArServiceValueFactory.maxUpdateIntervalField));
                return null;
            }
        };
        new Call(ArServiceValueFactory.arNaaSGetIconResourceType) {
            Object answer(Connection c, Message msg) throws Exception {
                return c.unit.iconRequest((String) msg.get(ArServiceValueFactory.jsonParamsField));
            }
        };
        new Call(ArServiceValueFactory.arGetTimeMonotonicType) {
            Object answer(Connection c, Message msg) {
                return now();
            }
        };
    }
}

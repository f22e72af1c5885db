// Stand-in for the car's head unit (a device, not rebuilt): the CE gateway's pairing service.
package headunit;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.sysalio.pairing.PairingDefinitions.AbortReason;
import com.sysalio.pairing.PairingValueFactory;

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
 * Answers initPairing with a new request id. The ACL is read as the app ids it lists (UTF-8, one a
 * line): an app id that it does not list is aborted (APP_ID_NOT_IN_ACL); else the head unit's
 * user answers as {@link #setUserAccepts(boolean)} says, with pairingComplete (the pairing data) or
 * pairingAborted (USER_REJECTION). abortPairing aborts a pending request (REQUEST_ABORTED); an
 * unknown request id fails.
 */
public class PairingHeadUnit implements HeadUnitStandIn.Service {
    private final Map<String, RemoteBase> pending = new ConcurrentHashMap<String, RemoteBase>();
    private final Map<String, Object[]> outcomes = new ConcurrentHashMap<String, Object[]>();
    private volatile boolean userAccepts = true;
    private volatile boolean userAnswers = true;

    /** What the head unit's user answers to a pairing request. */
    public void setUserAccepts(boolean accepts) {
        userAccepts = accepts;
    }

    /** Whether the user answers at once; if not, requests stay pending. */
    public void setUserAnswers(boolean answers) {
        userAnswers = answers;
    }

    public ValueFactory newValueFactory(String uri) {
        return new PairingValueFactory(uri);
    }

    public void connected(DeliveryService svc, ValueFactory vf, Resources r) {
        new StubBase<Connection>(svc, new Connection(this, new RemoteBase(svc, vf)), (Pool) r.get("QUEUED_POOL"),
                (Pool) r.get("FREE_POOL"));
    }

    /** The pairing data that the head unit hands out for a device (stands in for a PKCS#12 file). */
    static byte[] pairingData(String appId, String deviceUuid) {
        return ("pairing:" + appId + ":" + deviceUuid).getBytes(StandardCharsets.UTF_8);
    }

    private String init(RemoteBase client, String appId, String deviceUuid, byte[] acl) {
        String requestUuid = UUID.randomUUID().toString();
        pending.put(requestUuid, client);
        String[] allowed = acl == null ? new String[0] : new String(acl, StandardCharsets.UTF_8).split("\n");
        if (!Arrays.asList(allowed).contains(appId)) {
            finish(requestUuid, null, AbortReason.APP_ID_NOT_IN_ACL);
        } else if (userAnswers) {
            finish(requestUuid, userAccepts ? pairingData(appId, deviceUuid) : null,
                    userAccepts ? null : AbortReason.USER_REJECTION);
        }
        return requestUuid;
    }

    private void abort(String requestUuid) {
        if (!pending.containsKey(requestUuid)) {
            throw new IllegalArgumentException("no pairing request " + requestUuid);
        }
        finish(requestUuid, null, AbortReason.REQUEST_ABORTED);
    }

    /** Decides the outcome of a request; it is sent after the call's reply (see {@link #sendOutcome}). */
    private void finish(String requestUuid, byte[] pkcs12, AbortReason reason) {
        outcomes.put(requestUuid, new Object[] { pkcs12, reason });
    }

    /** Sends pairingComplete or pairingAborted for a request whose outcome is decided. */
    private void sendOutcome(String requestUuid) {
        Object[] outcome = outcomes.remove(requestUuid);
        RemoteBase client = outcome == null ? null : pending.remove(requestUuid);
        if (client == null) {
            return;
        }
        byte[] pkcs12 = (byte[]) outcome[0];
        Message msg = client._newMessage(pkcs12 != null ? PairingValueFactory.pairingCompleteType
                : PairingValueFactory.pairingAbortedType);
        msg.put(PairingValueFactory.requestUuidField, requestUuid);
        if (pkcs12 != null) {
            msg.put(PairingValueFactory.pkcs12Field, pkcs12);
        } else {
            msg.put(PairingValueFactory.abortReasonField, outcome[1]);
        }
        client._send(msg);
    }

    private static final class Connection {
        final PairingHeadUnit unit;
        final RemoteBase client;

        Connection(PairingHeadUnit unit, RemoteBase client) {
            this.unit = unit;
            this.client = client;
        }
    }

    /** A call the head unit serves, replied with its result type (or the exception it threw). */
    private abstract static class Call extends StubHelper {
        Call(Type type) {
            type.setStubHelper(this);
        }

        abstract Object answer(Connection c, Message msg);

        public void run(DeliveryService svc, Object obj, Who sender, Message msg) throws Exception {
            Message reply = msg.reply(msg.type().getResult());
            Object result;
            try {
                result = answer((Connection) obj, msg);
            } catch (RuntimeException e) {
                result = e;
            }
            reply.put(PairingValueFactory._mf_result, result);
            svc.transportMessage(sender, reply);
            Object request = result instanceof String ? result : msg.get(PairingValueFactory.requestUuidField);
            if (request != null) {
                ((Connection) obj).unit.sendOutcome((String) request);
            }
        }
    }

    static {
        new Call(PairingValueFactory.initPairingType) {
            Object answer(Connection c, Message msg) {
                return c.unit.init(c.client, (String) msg.get(PairingValueFactory.appIdField),
                        (String) msg.get(PairingValueFactory.deviceUuidField), (byte[]) msg.get(PairingValueFactory.aclField));
            }
        };
        new Call(PairingValueFactory.abortPairingType) {
            Object answer(Connection c, Message msg) {
                c.unit.abort((String) msg.get(PairingValueFactory.requestUuidField));
                return null;
            }
        };
    }
}

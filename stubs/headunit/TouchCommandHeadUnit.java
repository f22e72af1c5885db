// Stand-in for the car's head unit (a device, not rebuilt): its touch-command service.
package headunit;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.messaging.MessageIds;
import com.sysalio.messaging.ServiceBinding;
import com.sysalio.messaging.SessionStore2;
import com.sysalio.messaging.TouchCommandListener;

import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.RemoteBase;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.util.Resources;

/**
 * Answers the calls of {@link SessionStore2}: the graphical context of each RSE is kept, set on
 * request (answered with Lifecycle_onSetGraphicalContextResponse) and reported to the RSE's
 * subscribers (Lifecycle_onGraphicalContextChanged); other calls are taken and recorded.
 */
public class TouchCommandHeadUnit implements HeadUnitStandIn.Service {
    /** Version that getVersion answers unless set: the touch-command IDL version the SDK speaks. */
    public static final int VERSION = 3;

    private volatile int version = VERSION;
    private volatile TouchCommandListener lastClient;

    private final Map<HeadUnitTypes.RseTarget, HeadUnitTypes.GraphicalContext> contexts =
            new ConcurrentHashMap<HeadUnitTypes.RseTarget, HeadUnitTypes.GraphicalContext>();
    private final Map<String, Object[]> lastCalls = new ConcurrentHashMap<String, Object[]>();

    /** The graphical context that the head unit shows on an RSE. */
    public HeadUnitTypes.GraphicalContext context(HeadUnitTypes.RseTarget target) {
        return contexts.get(target);
    }

    /** Sets the version that getVersion answers. */
    public void setVersion(int version) {
        this.version = version;
    }

    /** The phone's side of the last connection: head-unit events sent here reach the SDK. */
    public TouchCommandListener client() {
        return lastClient;
    }

    /** The arguments of the last call of that name, or null. */
    public Object[] lastCall(String method) {
        return lastCalls.get(method);
    }

    public ValueFactory newValueFactory(String uri) {
        return new MessageIds(uri);
    }

    public void connected(DeliveryService svc, final ValueFactory vf, Resources r) {
        final RemoteBase remote = new RemoteBase(svc, vf);
        TouchCommandListener client = (TouchCommandListener) Proxy.newProxyInstance(
                TouchCommandListener.class.getClassLoader(), new Class<?>[] { TouchCommandListener.class },
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) {
                        ServiceBinding.send(remote, vf, MessageIds.SERVICE, ServiceBinding.key(m),
                                args == null ? new Object[0] : args);
                        return null;
                    }
                });
        lastClient = client;
        SessionStore2 server = (SessionStore2) Proxy.newProxyInstance(SessionStore2.class.getClassLoader(),
                new Class<?>[] { SessionStore2.class }, new Connection(client));
        new StubBase<SessionStore2>(svc, server, (Pool) r.get("QUEUED_POOL"), (Pool) r.get("FREE_POOL"));
    }

    private final class Connection implements InvocationHandler {
        private final TouchCommandListener client;
        private final Set<HeadUnitTypes.RseTarget> subscribed = new HashSet<HeadUnitTypes.RseTarget>();

        Connection(TouchCommandListener client) {
            this.client = client;
        }

        public Object invoke(Object proxy, Method m, Object[] args) {
            String name = m.getName();
            if (m.getDeclaringClass() == Object.class) {
                return name.equals("toString") ? "TouchCommandHeadUnit" : name.equals("hashCode") ? 0 : proxy == args[0];
            }
            lastCalls.put(name, args == null ? new Object[0] : args);
            if (name.equals("getVersion")) {
                return version;
            }
            if (name.equals("subscribeGraphicalContext")) {
                HeadUnitTypes.RseTarget target = (HeadUnitTypes.RseTarget) args[0];
                subscribed.add(target);
                if (contexts.containsKey(target)) {
                    client.Lifecycle_onGraphicalContextChanged(target, contexts.get(target));
                }
            } else if (name.equals("unsubscribeGraphicalContext")) {
                subscribed.remove(args[0]);
            } else if (name.equals("requestSetGraphicalContext")) {
                HeadUnitTypes.RseTarget target = (HeadUnitTypes.RseTarget) args[1];
                HeadUnitTypes.GraphicalContext context = (HeadUnitTypes.GraphicalContext) args[2];
                HeadUnitTypes.ResultCode result = target == null || context == null
                        ? HeadUnitTypes.ResultCode.UNSUPPORTED_PARAMETER
                        : sameFields(context, contexts.put(target, context)) ? HeadUnitTypes.ResultCode.NO_CHANGE
                        : HeadUnitTypes.ResultCode.OK;
                client.Lifecycle_onSetGraphicalContextResponse((Integer) args[0], result);
                if (result == HeadUnitTypes.ResultCode.OK && subscribed.contains(target)) {
                    client.Lifecycle_onGraphicalContextChanged(target, context);
                }
            }
            return null;
        }
    }

    /** GraphicalContext has no equals of its own: two are the same context when their fields are. */
    private static boolean sameFields(HeadUnitTypes.GraphicalContext a, HeadUnitTypes.GraphicalContext b) {
        return b != null && Objects.equals(a.focusIndex, b.focusIndex) && Objects.equals(a.listIndex, b.listIndex)
                && Objects.equals(a.visibleContext, b.visibleContext);
    }
}

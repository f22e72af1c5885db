// Stand-in for the car's head unit (a device, not rebuilt): its remoting service.
package headunit;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import de.torvatec.idrive.BMWRemoting;
import de.torvatec.idrive.BMWRemotingHelper;
import de.torvatec.idrive.BMWRemotingServer;
import de.torvatec.idrive.RemoteBMWRemotingClient;

/**
 * Answers the calls of {@link BMWRemotingServer}: every X_create opens a handle of service X,
 * calls on a handle that is not open fail with ServiceException, CDS properties are kept and
 * reported to the handle's subscribers, RHMI resources are kept per handle; other calls are taken
 * and recorded.
 */
public class RemotingHeadUnit implements BMWRemotingHelper.BMWRemotingServerFactory {
    /** errorId of the ServiceException for a handle that is not open. */
    public static final int ERROR_UNKNOWN_HANDLE = 1;

    private final AtomicInteger nextHandle = new AtomicInteger(1);
    private final Map<Integer, String> handles = new ConcurrentHashMap<Integer, String>();
    private final Map<String, String> properties = new ConcurrentHashMap<String, String>();
    private final Map<Integer, Map<String, byte[]>> resources = new ConcurrentHashMap<Integer, Map<String, byte[]>>();
    private final Map<String, Object[]> lastCalls = new ConcurrentHashMap<String, Object[]>();
    private final Map<String, Object> systemInfo = new ConcurrentHashMap<String, Object>();
    private final Map<String, Object> capabilities = new ConcurrentHashMap<String, Object>();
    private final Map<Integer, Object> data = new ConcurrentHashMap<Integer, Object>();
    private final Map<String, Object> componentProperties = new ConcurrentHashMap<String, Object>();
    private final java.util.List<String[]> writes = new java.util.concurrent.CopyOnWriteArrayList<String[]>();
    private final java.util.List<Connection> connections = new java.util.concurrent.CopyOnWriteArrayList<Connection>();

    public RemotingHeadUnit() {
        systemInfo.put("hmi.type", "stand-in ID5");
        systemInfo.put("hmi.version", "standin_1_PU01_0");
    }

    /** The value of a CDS property as the head unit holds it. */
    public String property(String name) {
        return properties.get(name);
    }

    /** Whether a connection subscribes to changes of the CDS property. */
    public boolean subscribed(String name) {
        for (Connection c : connections) {
            for (String key : c.subscriptions.keySet()) {
                if (key.endsWith(":" + name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The values the phone set on a CDS property, oldest first. */
    public java.util.List<String> written(String name) {
        java.util.List<String> values = new java.util.ArrayList<String>();
        for (String[] write : writes) {
            if (write[0].equals(name)) {
                values.add(write[1]);
            }
        }
        return values;
    }

    /** The arguments of the last call of that name, or null. */
    public Object[] lastCall(String method) {
        return lastCalls.get(method);
    }

    /** The value the phone last set in the RHMI model of the id (rhmi_setData), or null. */
    public Object data(int model) {
        return data.get(model);
    }

    /** The value the phone last set in the property of the RHMI component (rhmi_setProperty), or null. */
    public Object property(int component, int property) {
        return componentProperties.get(component + ":" + property);
    }

    /** Sets a capability the head unit reports (rhmi_getCapabilities), e.g. "navi" = "true". */
    public void setCapability(String key, String value) {
        capabilities.put(key, value);
    }

    /** The client of the last connection: the head unit's events to the phone go through it. */
    public RemoteBMWRemotingClient client() {
        return connections.isEmpty() ? null : connections.get(connections.size() - 1).client;
    }

    /** The car changes a CDS property: it is kept and reported to every connection's subscribers. */
    public void setProperty(String name, String value) {
        properties.put(name, value);
        for (Connection c : connections) {
            c.notifySubscribers(name, value);
        }
    }

    public BMWRemotingServer newBMWRemotingServer(RemoteBMWRemotingClient client) {
        Connection connection = new Connection(client);
        connections.add(connection);
        return (BMWRemotingServer) Proxy.newProxyInstance(BMWRemotingServer.class.getClassLoader(),
                new Class<?>[] { BMWRemotingServer.class }, connection);
    }

    private final class Connection implements InvocationHandler {
        private final RemoteBMWRemotingClient client;
        /** CDS subscriptions of this connection: "handle:property" to the subscriber's ident. */
        private final Map<String, String> subscriptions = new ConcurrentHashMap<String, String>();

        Connection(RemoteBMWRemotingClient client) {
            this.client = client;
        }

        public Object invoke(Object proxy, Method m, Object[] args) {
            String name = m.getName();
            if (m.getDeclaringClass() == Object.class) {
                return name.equals("toString") ? "RemotingHeadUnit" : name.equals("hashCode") ? 0 : proxy == args[0];
            }
            if (args == null) {
                args = new Object[0];
            }
            lastCalls.put(name, args);
            String service = name.substring(0, name.indexOf('_'));
            if (name.equals("ver_getVersion")) {
                return new BMWRemoting.VersionInfo(5, 0, 0);
            }
            if (name.equals("info_getSystemInfo")) {
                // the keys asked, comma-separated; none asks for all
                Map<String, Object> result = new HashMap<String, Object>(systemInfo);
                if (args[0] != null && !((String) args[0]).isEmpty()) {
                    result.keySet().retainAll(Arrays.asList(((String) args[0]).split(",")));
                }
                return result;
            }
            if (name.equals("diag_echo")) {
                return args[0];
            }
            if (name.startsWith(service + "_create")) {
                int handle = nextHandle.getAndIncrement();
                handles.put(handle, service);
                return handle;
            }
            if (args.length > 0 && args[0] instanceof Integer && m.getParameterTypes()[0] == Integer.class
                    && name.matches("(am|av|cds|map|pia|rcs|rhmi|rm|vds|voice|vrs)_.*")) {
                Integer handle = (Integer) args[0];
                if (!service.equals(handles.get(handle)) && !(handle == -1 && service.equals("rhmi"))) {
                    throw new BMWRemoting.ServiceException(ERROR_UNKNOWN_HANDLE, "no " + service + " handle " + handle);
                }
                if (name.endsWith("_dispose")) {
                    handles.remove(handle);
                    resources.remove(handle);
                    return null;
                }
            }
            if (name.equals("cds_addPropertyChangedEventHandler")) {
                subscriptions.put(args[0] + ":" + args[2], (String) args[1]);
            } else if (name.equals("cds_removePropertyChangedEventHandler")) {
                subscriptions.remove(args[0] + ":" + args[2]);
            } else if (name.equals("cds_setPropertyAsync")) {
                writes.add(new String[] { (String) args[2], (String) args[3] });
                properties.put((String) args[2], (String) args[3]);
                notifySubscribers((String) args[2], (String) args[3]);
            } else if (name.equals("cds_getPropertyAsync")) {
                client.cds_onPropertyChangedEvent((Integer) args[0], (String) args[1], (String) args[2],
                        properties.get(args[2]));
            } else if (name.equals("rhmi_setData")) {
                data.put((Integer) args[1], args[2]);
            } else if (name.equals("rhmi_setProperty") && args[3] != null && !((Map<?, ?>) args[3]).isEmpty()) {
                componentProperties.put(args[1] + ":" + args[2], ((Map<?, ?>) args[3]).values().iterator().next());
            } else if (name.equals("rhmi_setResource")) {
                resourcesOf((Integer) args[0]).put(String.valueOf(args[1]), (byte[]) args[2]);
            } else if (name.equals("rhmi_checkResource")) {
                return resourcesOf((Integer) args[0]).containsKey(String.valueOf(args[1]));
            } else if (name.equals("rhmi_getCapabilities")) {
                Map<String, Object> result = new HashMap<String, Object>(systemInfo);
                result.putAll(capabilities);
                return result;
            } else if (name.equals("rm_getSummary")) {
                return lastCalls.keySet().toString();
            }
            return null;
        }

        void notifySubscribers(String property, String value) {
            for (Map.Entry<String, String> s : subscriptions.entrySet()) {
                if (s.getKey().endsWith(":" + property)) {
                    Integer h = Integer.valueOf(s.getKey().substring(0, s.getKey().indexOf(':')));
                    client.cds_onPropertyChangedEvent(h, s.getValue(), property, value);
                }
            }
        }

        private Map<String, byte[]> resourcesOf(Integer handle) {
            Map<String, byte[]> r = resources.get(handle);
            if (r == null) {
                r = new ConcurrentHashMap<String, byte[]>();
                resources.put(handle, r);
            }
            return r;
        }
    }
}

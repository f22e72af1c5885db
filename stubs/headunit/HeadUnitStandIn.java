// Stand-in for the car's head unit (a device, not rebuilt): it accepts the phone's Etch
// connections on this machine and answers the bindings' calls from the state it keeps.
package headunit;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DefaultServerFactory;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.ServerFactory;
import org.apache.etch.bindings.java.support.TransportFactory;
import org.apache.etch.bindings.java.support.TransportHelper;
import org.apache.etch.bindings.java.transport.DefaultDeliveryService;
import org.apache.etch.bindings.java.transport.PlainMailboxManager;
import org.apache.etch.bindings.java.transport.TcpListener;
import org.apache.etch.bindings.java.transport.TransportMessage;
import org.apache.etch.util.Resources;
import org.apache.etch.util.core.io.Transport;

import de.torvatec.idrive.BMWRemotingHelper;

/**
 * The head unit's services, each on its own port of the given host: remoting, touch command,
 * CE gateway, AR and pairing. Every port is chosen by the system (0) unless given; port(...) tells which.
 */
public class HeadUnitStandIn {
    /** Service names for {@link #port(String)}. */
    public static final String REMOTING = "remoting", TOUCH_COMMAND = "touchcommand", AR = "ar",
            PAIRING = "pairing", CE_GATEWAY = "cegateway";

    private final String host;
    private final List<ServerFactory> listeners = new ArrayList<ServerFactory>();
    private final java.util.Map<String, Integer> ports = new java.util.HashMap<String, Integer>();
    private final List<TransportMessage> connections = new ArrayList<TransportMessage>();

    /** The state of the remoting service (handles, CDS properties, RHMI resources). */
    public final RemotingHeadUnit remoting = new RemotingHeadUnit();
    /** The state of the touch-command service (graphical contexts per RSE). */
    public final TouchCommandHeadUnit touchCommand = new TouchCommandHeadUnit();
    /** The state of the AR service (data per subscription parameters). */
    public final ArHeadUnit ar = new ArHeadUnit();
    /** The state of the pairing service (pending requests, the user's answer). */
    public final PairingHeadUnit pairing = new PairingHeadUnit();
    /** The state of the CE gateway (data links, SDL services, RSU source). */
    public final CeGatewayHeadUnit ceGateway = new CeGatewayHeadUnit();

    public HeadUnitStandIn(String host) {
        this.host = host;
    }

    /** Opens all services' listeners. */
    public void start() throws Exception {
        ServerFactory remotingListener = BMWRemotingHelper.newListener(uri(0), null, remoting);
        open(REMOTING, remotingListener);
        open(TOUCH_COMMAND, listen(touchCommand));
        open(AR, listen(ar));
        open(PAIRING, listen(pairing));
        open(CE_GATEWAY, listen(ceGateway));
    }

    public void stop() throws Exception {
        for (ServerFactory l : listeners) {
            l.transportControl(Transport.STOP, null);
        }
        listeners.clear();
        dropConnections();
    }

    /** Closes the live connections; the services stay open for new ones. */
    public void dropConnections() throws Exception {
        synchronized (connections) {
            for (TransportMessage c : connections) {
                c.transportControl(Transport.STOP, null);
            }
            connections.clear();
        }
    }

    /** The port that a service listens on. */
    public int port(String service) {
        return ports.get(service);
    }

    /** A tcp URI of a service, with the given terms. */
    public String uri(String service, String terms) {
        return String.format("tcp://%s:%d%s", host, port(service), terms);
    }

    /** The packet size the phone's side allows too (the SDK's connection strings). */
    private String uri(int port) {
        return String.format("tcp://%s:%d?Packetizer.maxPktSize=1048576", host, port);
    }

    private void open(String service, ServerFactory listener) throws Exception {
        listener.transportControl(Transport.START_AND_WAIT_UP, 4000);
        listeners.add(listener);
        ports.put(service, ((InetSocketAddress) listener.transportQuery(TcpListener.LOCAL_ADDRESS)).getPort());
    }

    /** One service of the stand-in: its value factory, and what it sets up on each connection. */
    interface Service {
        ValueFactory newValueFactory(String uri);

        void connected(DeliveryService svc, ValueFactory vf, Resources resources) throws Exception;
    }

    private ServerFactory listen(final Service service) throws Exception {
        Resources resources = TransportHelper.initResources(null);
        Transport<?> transport = TransportFactory.getListener(uri(0), resources);
        return new DefaultServerFactory(transport, service) {
            public ValueFactory newValueFactory(String uri) {
                return service.newValueFactory(uri);
            }

            public void newServer(TransportMessage t, String uri, Resources r) throws Exception {
                synchronized (connections) {
                    connections.add(t);
                }
                PlainMailboxManager mm = new PlainMailboxManager(t, uri, r);
                DefaultDeliveryService svc = new DefaultDeliveryService(mm, uri, r);
                service.connected(svc, (ValueFactory) r.get("Transport.valueFactory"), r);
            }
        };
    }
}

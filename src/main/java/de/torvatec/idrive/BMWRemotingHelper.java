package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DefaultServerFactory;
import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.ServerFactory;
import org.apache.etch.bindings.java.support.TransportFactory;
import org.apache.etch.bindings.java.support.TransportHelper;
import org.apache.etch.bindings.java.transport.DefaultDeliveryService;
import org.apache.etch.bindings.java.transport.PlainMailboxManager;
import org.apache.etch.bindings.java.transport.TransportMessage;
import org.apache.etch.util.Resources;
import org.apache.etch.util.URL;
import org.apache.etch.util.core.io.Transport;

/**
 * Transport helper for the BMWRemoting service.
 */
abstract public class BMWRemotingHelper extends TransportHelper {
    
    /**
     * Creates a listener instance for BMWRemotingServer calls with the possibility of client callbacks
     *
     * @param uri The uri the listener is bound to
     * @param resources Sets some configuration options for the transport
     * @param implFactory The factory which creates an implementation of the BMWRemotingServer
     * @return ServerFactory
     */
    public static ServerFactory newListener(final String uri, Resources resources, final BMWRemotingServerFactory implFactory) throws Exception {
        
        // The returned Resources replaces the argument, so every later lookup sees the initialized
        // set.
        resources = initResources(resources);

        Transport transport = TransportFactory.getListener(uri, resources);

        // Each accepted connection calls newServer once, giving every connection its own client
        // proxy, server implementation and stub.
        return new DefaultServerFactory(transport, implFactory) {

            @Override
            public ValueFactory newValueFactory(String uri) {
                return new ValueFactoryBMWRemoting(uri);
            }
            
            @Override
            public void newServer(TransportMessage tm, String uri, Resources resources) throws Exception {
                
                // The value factory is read from resources rather than created here, so it is the
                // one tied to this connection's transport.
                ValueFactory vf = (ValueFactory) resources.get("Transport.valueFactory");
                
                PlainMailboxManager mailboxManager = new PlainMailboxManager(tm, uri,
                        resources);
                
                DefaultDeliveryService deliveryService = new DefaultDeliveryService(
                        mailboxManager, uri, resources);
                
                // Calls to the client travel through the same delivery service the stub uses for
                // incoming server calls.
                RemoteBMWRemotingClient _r = new RemoteBMWRemotingClient(deliveryService, vf);
                
                // The implementation receives the proxy before the stub exists and before the
                // proxy is started.
                BMWRemotingServer o = implFactory.newBMWRemotingServer(_r);
                
                Pool qp = (Pool) resources.get("QUEUED_POOL");
                Pool fp = (Pool) resources.get("FREE_POOL");

                // Kept only for construction; the stub is not stored here.
                @SuppressWarnings("unused")
                StubBMWRemotingServer _s = new StubBMWRemotingServer(deliveryService, o, qp, fp);
                
                // Started last, once the stub is wired to the delivery service for this
                // connection.
                _r._start();
            }
            
            @Override
            public String toString() {
                return "BMWRemotingHelper.ServerFactory/"+transport;
            }
        };
    }
 
    /**
     * Interface to create new implementations for the BMWRemotingClient
     */
    public interface BMWRemotingClientFactory {

        /**
         * Called to create the client for a new server connection
         *
         * @param client Proxy for calls to the server
         * @return BMWRemotingClient
         */
        public BMWRemotingClient newBMWRemotingClient(RemoteBMWRemotingServer client) throws Exception;
    }
    
    /**
     * Interface to create new implementations for the BMWRemotingServer on the listener
     */
    public interface BMWRemotingServerFactory {

        /**
         * Called when a new instance of a BMWRemotingServer implementation is needed. See newListener(String uri, Resources resources, BMWRemotingServerFactory implFactory)
         *
         * @param client Proxy for calls to the client
         * @return BMWRemotingServer
         */
        public BMWRemotingServer newBMWRemotingServer(RemoteBMWRemotingClient client) throws Exception;
    }
    
    /**
     * Creates a new instance of a BMWRemotingServer
     *
     * @param uri The uri the connection will be established to
     * @param resources Sets some configuration options for the transport
     * @param clientFactory Is the class which will create new instances of BMWRemotingClient
     * @return BMWRemotingServer
     */
    public static RemoteBMWRemotingServer newServer(final String uri,
            final Resources resources,
            final BMWRemotingClientFactory clientFactory) throws Exception {
        
        // Works on the initialized copy; the value factory put below goes only into newResources.
        Resources newResources = initResources(resources);
        
        ValueFactoryBMWRemoting vf = new ValueFactoryBMWRemoting(uri);
        newResources.put("Transport.valueFactory", vf);

        URL url = new URL(uri);
        TransportMessage mt = TransportFactory.getTransport(uri, newResources);

        // Mailbox and delivery service receive the caller's resources argument, not newResources,
        // unlike the transport above.
        PlainMailboxManager mailboxManager = new PlainMailboxManager(mt, url, resources);

        DefaultDeliveryService deliveryService = new DefaultDeliveryService(mailboxManager, url,
                resources);

        RemoteBMWRemotingServer _r = new RemoteBMWRemotingServer(deliveryService,
                vf);

        // The client implementation gets the server proxy so it can call the server from its
        // callbacks.
        BMWRemotingClient o = clientFactory.newBMWRemotingClient(_r);

        Pool qp = (Pool) newResources.get("QUEUED_POOL");
        Pool fp = (Pool) newResources.get("FREE_POOL");

        @SuppressWarnings("unused")
        StubBMWRemotingClient _s = new StubBMWRemotingClient(deliveryService, o, qp, fp);

        // The proxy is returned unstarted; the caller starts it before use.
        return _r;
    }
    
}

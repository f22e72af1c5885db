package com.sysalio.pairing;

import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.TransportFactory;
import org.apache.etch.bindings.java.support.TransportHelper;
import org.apache.etch.bindings.java.transport.DefaultDeliveryService;
import org.apache.etch.bindings.java.transport.PlainMailboxManager;
import org.apache.etch.bindings.java.transport.TransportMessage;
import org.apache.etch.util.Resources;
import org.apache.etch.util.URL;

/**
 * Class for connecting to Remoting server after initiating connection to the given URI
 */
public abstract class PairingConnector extends TransportHelper
{ 
    /**
     * The factory interface used when creating a new pairing client stub.  Implementers of
     * this factory interface must handle the processing of pairing responses.
     */
    public interface ServiceClientFactory
    {
        /**
         * Creates a new pairing service client
         *
         * @param clientStub remote stub
         *
         * @return the pairing callback instance processing the pairing responses
         * 
         * @throws Exception general exception
         */
        public PairingCallback newPairingServiceClient( PairingServiceClient clientStub )
                throws Exception;
    }

    /**
     * Helper method to create the client stub and service client
     * 
     * @param url valid URL to establish server connection
     * 
     * @param config resources to be used as options
     * 
     * @param scFactory factory interface used to create pairing client stub
     * 
     * @return pairing service client stub
     *
     * @throws Exception general exception
     */
    public static PairingServiceClient connect( String url, Resources config,
            final ServiceClientFactory scFactory ) throws Exception
    {
        Resources resources = initResources( config );

        // The value factory gets the URL so that its behaviour can follow URL terms; the same
        // instance is put into the resources and handed to the client stub, so both ends of this
        // connection agree on one type map.
        PairingValueFactory vf = new PairingValueFactory( url );
        // Must be stored before TransportFactory.getTransport runs, since the transport reads its
        // value factory from these resources.
        resources.put( "Transport.valueFactory", vf );

        URL u = new URL( url );

        // Create a transport to handle network specific data transmission.
        TransportMessage transport =
                TransportFactory.getTransport( url, resources );

        // Create a mailbox manager to handle routing of messages to the appropriate stub.
        PlainMailboxManager mailboxManager =
                new PlainMailboxManager( transport, u, config );

        // Create a delivery service that combines the transport and mailbox manager
        DefaultDeliveryService client =
                new DefaultDeliveryService( mailboxManager, u, config );

        // Create the stub responsible for sending messages to the remote connection.
        PairingServiceClient stub = new PairingServiceClient( client, vf );

        // Create the service client to handle the results, using the factory
        PairingCallback service_client = scFactory.newPairingServiceClient( stub );

        // Fetch the server thread pools from the resources
        final Pool queued_pool = (Pool) resources.get( "QUEUED_POOL" );
        // Both pools come from the resources built by initResources; a missing entry yields null,
        // which is passed on to the stub unchecked.
        final Pool free_pool = (Pool) resources.get( "FREE_POOL" );

        // Create a pairing service stub responsible for receiving and routing messages to the
        // appropriate service.
        @SuppressWarnings( "unused" )
        PairingServiceStub service_stub = new PairingServiceStub( client, service_client,
                queued_pool, free_pool );

        // The receiving stub is not kept here; it lives on through its registration with the
        // delivery service, and only the sending stub goes back to the caller.
        return stub;
    }

}

/*
 * Builds a connected AR client for a URI. It sets up the value factory, transport, mailbox manager
 * and delivery service, then creates the client. It asks the caller's ClientCreator for the
 * listener and constructs a stub that routes inbound messages to that listener.
 */
package com.sysalio.cegateway.ar;

import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.TransportFactory;
import org.apache.etch.bindings.java.support.TransportHelper;
import org.apache.etch.bindings.java.transport.DefaultDeliveryService;
import org.apache.etch.bindings.java.transport.PlainMailboxManager;
import org.apache.etch.bindings.java.transport.TransportMessage;
import org.apache.etch.util.Resources;
import org.apache.etch.util.URL;

/**
 * The factory for the etch node. 
 */
public abstract class ArServiceFactory extends TransportHelper
{

    
    public static ArServiceClient create(String uri,
            Resources rs,
            ClientCreator creator)
            throws Exception
    {
        Resources initializedRs = initResources( rs );
        ArServiceValueFactory vf = new ArServiceValueFactory( uri );
        // The value factory is stored in the initialized resources before the transport is created
        // from them.
        initializedRs.put( "Transport.valueFactory", vf );

        // Create the URL for this connection
        URL url = new URL( uri );
        // create the transport
        TransportMessage transport = TransportFactory.getTransport( uri, initializedRs );
        // the mailbox manager and the delivery service get the resources as passed in
        final PlainMailboxManager mailboxManager = new PlainMailboxManager( transport, url, rs );

        // The mailbox manager and the delivery service receive the rs passed in, not the
        // initialized copy that holds the value factory.
        final DefaultDeliveryService transportFace = new DefaultDeliveryService( mailboxManager, url, rs );

        // create the client
        final ArServiceClient client = new ArServiceClient(
                transportFace, vf );
        // The creator receives the finished client and returns the listener that the stub will
        // call.
        final ArListener listener = creator.newArServiceClient( client );

        Pool queuedPool = (Pool) initializedRs.get( "QUEUED_POOL" );
        Pool freePool = (Pool) initializedRs.get( "FREE_POOL" );
        // The stub is only constructed, bound to transportFace and the listener; nothing reads the
        // variable afterwards.
        @SuppressWarnings( "unused" )
        ArServiceStub client_stub = new ArServiceStub( transportFace, listener, queuedPool, freePool );
        return client;
    }

    /**
     * Supplies the listener for a newly created client. An exception thrown here propagates out of
     * create.
     */
    public interface ClientCreator {
        public ArListener newArServiceClient(ArServiceClient client) throws Exception;
    }
}

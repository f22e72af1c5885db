package com.sysalio.pairing;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Mailbox;

/**
 * Client stub for PairingServiceApi.  Used for making calls from the client to the remote
 * server.  Remote stubs are for client side processing only.
 */
public final class PairingServiceClient extends PairingRemoteBase implements PairingServiceApi
{
    /**
     * Constructs PairingServiceClient with specified params.
     *
     * @param svc delivery service to which messages will be sent
     *
     * @param valueFactory value factory
     */
    public PairingServiceClient( DeliveryService svc, ValueFactory valueFactory )
    {
        super( svc, valueFactory );
    }

    /**
     * Blocks until the server answers; the returned string is the request id that later callbacks
     * carry.
     */
    public final String initPairing( String appId, String deviceUuid, byte[] acl )
    {
        // Begin and end are split so the same steps can also be driven asynchronously through
        // pairingCalls.
        PairingCalls _call = pairingCalls;
        Mailbox _m = _call.beginInitPairing( appId, deviceUuid, acl );
        return _call.endInitPairing( _m );
    }

    /**
     * Waits for the server's confirmation; a failure reported by the server surfaces as a
     * RuntimeException.
     */
    public final void abortPairing( String requestUuid )
    {
        PairingCalls _call = pairingCalls;
        Mailbox _m = _call.beginAbortPairing( requestUuid );
        _call.endAbortPairing( _m );
    }

    /**
     * The async call class used for building async calls.
     */
    public final class PairingCalls extends AsyncCalls
    {
        /**
         * Sends a pairing request
         */
        public final Mailbox beginInitPairing( String appId, String deviceUuid, byte[] acl )
        {
            Message _msg = _newMessage( PairingValueFactory.initPairingType );
            _msg.put( PairingValueFactory.appIdField, appId );
            _msg.put( PairingValueFactory.deviceUuidField, deviceUuid );
            _msg.put( PairingValueFactory.aclField, acl );

            // The mailbox is what endInitPairing later waits on, so it must reach the matching end
            // call.
            Mailbox _mb = _begincall( _msg );
            return _mb;
        }

        /**
         * Receives requestUuid from the server for a pairing request
         */
        public final String endInitPairing( Mailbox _mb )
        {
            try
            {
                // The result type names which reply is accepted; the result timeout of 0 set in
                // the value factory governs how long this waits.
                return (String) _endcall( _mb, PairingValueFactory.initPairingResultType );
            }
            catch ( Exception _ex )
            {
                // Checked exceptions from the peer are wrapped so callers deal only with unchecked
                // ones, matching the method signatures.
                if ( _ex instanceof RuntimeException )
                    throw (RuntimeException) _ex;
 
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Sends an abort pairing request
         */
        public final Mailbox beginAbortPairing( String requestUuid )
        {
            Message _msg = _newMessage( PairingValueFactory.abortPairingType );
            _msg.put( PairingValueFactory.requestUuidField, requestUuid );

            Mailbox _mb = _begincall( _msg );
            return _mb;
        }

        /**
         * Receives result confirmation of abort pairing request
         */
        public final void endAbortPairing( Mailbox _mb )
        {
            try
            {
                // The result is void, so only a thrown exception carries meaning here.
                _endcall( _mb, PairingValueFactory.abortPairingResultType );
            }
            catch ( Exception _ex )
            {
                if ( _ex instanceof RuntimeException )
                    throw (RuntimeException) _ex;
 
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

    }

    /**
     * PairingServiceApi async call class.
     */
    public final PairingCalls pairingCalls = new PairingCalls();

    /**
     * Deprecated PairingServiceApi async call class.
     *
     * @deprecated use {@link #pairingCalls}
     */
    @Deprecated
    public final PairingCalls legacyPairingCalls = pairingCalls;

}

package com.sysalio.pairing;

import com.sysalio.pairing.PairingDefinitions.AbortReason;
import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

/**
 * Server stub for PairingCallback.  Used for receiving the remote call results and routing them to
 * the process method used.  Handles the processing of the calls made from the client stub.
 */
public class PairingServiceStub extends PairingStubBase<PairingCallback>
{
    /**
     * Constructs PairingServiceStub.
     *
     * @param transport transport to which returns will be sent
     *
     * @param tail delegate to which messages will be delivered
     *
     * @param queued_pool thread pool for thread processing
     *
     * @param free_pool thread pool for thread processing
     */
    public PairingServiceStub( DeliveryService transport, PairingCallback tail,
                                 Pool queued_pool, Pool free_pool )
    {
        super( transport, tail, queued_pool, free_pool );
    }
 
    /**
     * Helpers attach to shared static types, so they apply to every PairingServiceStub; the types
     * are locked afterwards, so this must run while the value factory is loading.
     */
    static
    {
        // this is the pairingComplete business logic
        PairingValueFactory.pairingCompleteType.setStubHelper( new StubHelper()
        {
            public void run( DeliveryService transport, Object tail, Who sender,
                             Message msg ) throws Exception
            {
                // The tail is stored untyped by the stub base; the cast holds because this stub is
                // always built with a PairingCallback.
                handlePairingComplete( transport, (PairingCallback) tail, sender, msg );
            }

            private void handlePairingComplete( DeliveryService _returnTransport,
                                                PairingCallback _callback, Who _sender,
                                                Message _msg )
                    throws Exception
            {
                try {
                    // Field values come out of the message already checked by the validators, so
                    // the casts match the declared field types.
                    _callback.pairingComplete(
                            (String) _msg.get( PairingValueFactory.requestUuidField ),
                            (byte[]) _msg.get( PairingValueFactory.pkcs12Field ) );
                } catch ( Exception _ex ) {
                    // A failing callback is both reported locally and sent back to the sender as
                    // an exception reply, so the server sees the failure.
                    sessionNotify( _callback, _ex );
                    Message _reply = _msg.reply(
                            _msg.vf().get_mt__exception() );
                    _reply.put( PairingValueFactory._mf_result, _ex );
                    _returnTransport.transportMessage( _sender, _reply );
                }
            }
        } );

        // this is the pairingAborted business logic
        PairingValueFactory.pairingAbortedType.setStubHelper( new StubHelper()
        {
            public void run( DeliveryService transport, Object tail, Who sender,
                             Message msg ) throws Exception
            {
                handlePairingAborted( transport, (PairingCallback) tail, sender, msg );
            }

            private void handlePairingAborted( DeliveryService _returnTransport,
                                                PairingCallback _callback, Who _sender,
                                                Message _msg )
                    throws Exception
            {
                try {
                    // The abort reason was already turned into an AbortReason by the import helper
                    // in the value factory; an empty or unknown struct arrives here as null.
                    _callback.pairingAborted(
                            (String) _msg.get( PairingValueFactory.requestUuidField ),
                            (AbortReason) _msg.get( PairingValueFactory.abortReasonField ) );
                } catch ( Exception _ex ) {
                    // Same failure handling as pairingComplete: notify locally, then return the
                    // exception to the sender.
                    sessionNotify( _callback, _ex );
                    Message _reply = _msg.reply(
                            _msg.vf().get_mt__exception() );
                    _reply.put( PairingValueFactory._mf_result, _ex );
                    _returnTransport.transportMessage( _sender, _reply );
                }
            }
        } );

    }

}

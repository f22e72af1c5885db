package com.sysalio.pairing;

import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.StubBase;

/**
 * All the sub stubs extend this stub base.
 *
 * @param <T> the type of the underlying service stub
 */
public class PairingStubBase<T extends PairingDefinitions> extends StubBase<T>
{
    /**
     * Constructs PairingStubBase with specified params.
     *
     * @param transport transport to which returns will be sent
     *
     * @param tail delegate to which messages will be delivered
     *
     * @param queued_pool thread pool for thread processing
     *
     * @param free_pool thread pool for thread processing
     */
    public PairingStubBase( DeliveryService transport, T tail,
                             Pool queued_pool, Pool free_pool )
    {
        // The tail is the object that finally receives the incoming calls; the pools decide which
        // thread runs each call.
        super( transport, tail, queued_pool, free_pool );
    }

}

package com.sysalio.pairing;

import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.RemoteBase;

/**
 * Base class for all remote stubs of the security pairing service
 */
public class PairingRemoteBase extends RemoteBase implements PairingDefinitions
{
    /**
     * Constructs PairingRemoteBase with specified parameters
     *
     * @param client delivery service to which messages will be sent
     *
     * @param valueFactory value factory
     */
    public PairingRemoteBase( DeliveryService client, ValueFactory valueFactory )
    {
        // Every remote stub shares this delivery service and value factory, so messages it builds
        // use the pairing type map.
        super( client, valueFactory );
    }

    /**
     * The async call class used for building async calls.
     */
    public class AsyncCalls
    {
        // intentionally left blank
    }

    /**
     * PairingServiceApi async call class.
     */
    public final AsyncCalls asyncCalls = new AsyncCalls();

    /**
     * Deprecated PairingServiceApi async call class.
     *
     * @deprecated use {@link #asyncCalls}
     */
    @Deprecated
    public final AsyncCalls legacyAsyncCalls = asyncCalls;

}

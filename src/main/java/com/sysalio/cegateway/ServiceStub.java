/*
 * Passes incoming gateway messages to the object obj by way of the base stub, handing the
 * transport and both pools on unchanged.
 */
package com.sysalio.cegateway;

import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.StubBase;

/**
 * Base of the gateway's stubs: delivers incoming messages to the object of type T.
 */
public class ServiceStub<T extends Protocol> extends StubBase<T> {
    public ServiceStub(DeliveryService transport, T obj, Pool queuedPool, Pool freePool) {
        // Nothing is added to the base stub's behaviour.
        super(transport, obj, queuedPool, freePool);
    }
}

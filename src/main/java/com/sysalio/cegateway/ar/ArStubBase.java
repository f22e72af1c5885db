/*
 * Restricts StubBase targets to ArServiceTypes implementations and passes all four constructor
 * arguments straight through to StubBase.
 */
package com.sysalio.cegateway.ar;

import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.StubBase;

public class ArStubBase<T extends ArServiceTypes> extends StubBase<T> {
    public ArStubBase(DeliveryService transport, T obj, Pool queuedPool, Pool freePool) {
        super(transport, obj, queuedPool, freePool);
    }
}

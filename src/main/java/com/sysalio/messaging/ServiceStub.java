/*
 * Ties the generic TouchCommandStub to a TouchCommandListener, so the listener handed in at
 * construction is the stub's target for callbacks.
 */
package com.sysalio.messaging;

import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Pool;

/**
 * Delivers the touch-command service's callbacks to the client's {@link TouchCommandListener}
 * (each callback type runs through the helper that {@link MessageIds} gave it).
 */
public class ServiceStub extends TouchCommandStub<TouchCommandListener> {
    /**
     * Adds no state of its own; every argument goes unchanged to the superclass constructor.
     */
    public ServiceStub(DeliveryService transport, TouchCommandListener target, Pool queuedPool, Pool freePool) {
        super(transport, target, queuedPool, freePool);
    }
}

/*
 * Adds no behaviour of its own: the constructor hands the delivery service, the client
 * implementation and the two pools straight to StubBase, which does all the dispatching onto obj.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.StubBase;

/**
 * Runs the incoming calls of the remoting service on the local {@link BMWRemotingClient} (each
 * call type runs through the helper that {@link ValueFactoryBMWRemoting} gave it).
 */
public class StubBMWRemotingClient extends StubBase<BMWRemotingClient> {
    public StubBMWRemotingClient(DeliveryService svc, BMWRemotingClient obj, Pool queuedPool, Pool freePool) {
        super(svc, obj, queuedPool, freePool);
    }
}

/*
 * Builds RemoteServiceExecutor instances, either for a RemoteServiceType with an optional
 * TimeFactory or for a PreconditioningMode, and callers obtain executors only through this
 * contract.
 */
package de.torvatec.connected.lib.ae.b.executor;

import com.torvatec.remote.remoteCommunication.factory.TimeFactory;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

import de.torvatec.connected.lib.preconditioning.services.PreconditioningMode;

public interface ExecutorFactory {
    RemoteServiceExecutor createRemoteServiceExecutor(RemoteServiceType serviceType, TimeFactory timeFactory);

    RemoteServiceExecutor createPreconditioningExecutor(PreconditioningMode preconMode);
}

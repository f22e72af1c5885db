/*
 * Dagger factory for the door-lock RemoteServiceExecutor. Each get() takes an ExecutorFactory from
 * its provider and passes it to RemoteServiceModule.createDoorLockExecutor, which asks for a
 * DOOR_LOCK executor with no timer factory.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.ae.b.executor.ExecutorFactory;
import de.torvatec.connected.lib.ae.b.executor.RemoteServiceExecutor;
import javax.inject.Provider;

public final class DoorLockExecutorFactory implements Factory<RemoteServiceExecutor> {
    private final RemoteServiceModule module;
    private final Provider<ExecutorFactory> factoryProvider;

    public DoorLockExecutorFactory(final RemoteServiceModule module, final Provider<ExecutorFactory> factoryProvider) {
        assert module != null;
        this.module = module;
        assert factoryProvider != null;
        this.factoryProvider = factoryProvider;
    }

    @Override public RemoteServiceExecutor get() {
        // A fresh module call is made on every get(). A null executor from the module throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.createDoorLockExecutor(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RemoteServiceExecutor> create(final RemoteServiceModule module, final Provider<ExecutorFactory> factoryProvider) {
        return new DoorLockExecutorFactory(module, factoryProvider);
    }
}

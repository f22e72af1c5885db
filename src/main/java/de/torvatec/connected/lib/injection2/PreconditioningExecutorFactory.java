/*
 * Dagger factory for the primary preconditioning executor. Each get() fetches an ExecutorFactory
 * and lets RemoteServiceModule.createPreconditioningExecutor build an executor in the
 * AirConditioning mode.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.ae.b.executor.ExecutorFactory;
import de.torvatec.connected.lib.ae.b.executor.RemoteServiceExecutor;
import javax.inject.Provider;

public final class PreconditioningExecutorFactory implements Factory<RemoteServiceExecutor> {
    private final RemoteServiceModule module;
    private final Provider<ExecutorFactory> factoryProvider;

    public PreconditioningExecutorFactory(final RemoteServiceModule module, final Provider<ExecutorFactory> factoryProvider) {
        // The arguments are checked only when assertions are enabled at runtime, so a null module
        // or provider may otherwise surface only when get() runs.
        assert module != null;
        this.module = module;
        assert factoryProvider != null;
        this.factoryProvider = factoryProvider;
    }

    @Override public RemoteServiceExecutor get() {
        // A null result from the module becomes a NullPointerException with the message below, and
        // the module is called anew on each get().
        return Preconditions.checkNotNull(module.createPreconditioningExecutor(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RemoteServiceExecutor> create(final RemoteServiceModule module, final Provider<ExecutorFactory> factoryProvider) {
        return new PreconditioningExecutorFactory(module, factoryProvider);
    }
}

/*
 * Dagger factory for the tertiary preconditioning executor. Each get() fetches an ExecutorFactory
 * and passes it to RemoteServiceModule.createTertiaryPreconditioningExecutor, which requests an
 * executor in Ventilation mode. It differs from the primary and secondary factories only in that
 * module method.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.ae.b.executor.ExecutorFactory;
import de.torvatec.connected.lib.ae.b.executor.RemoteServiceExecutor;
import javax.inject.Provider;

public final class TertiaryPreconditioningExecutorFactory implements Factory<RemoteServiceExecutor> {
    private final RemoteServiceModule module;
    private final Provider<ExecutorFactory> factoryProvider;

    public TertiaryPreconditioningExecutorFactory(final RemoteServiceModule module, final Provider<ExecutorFactory> factoryProvider) {
        assert module != null;
        this.module = module;
        assert factoryProvider != null;
        this.factoryProvider = factoryProvider;
    }

    @Override public RemoteServiceExecutor get() {
        // The module is called again on every get(), and a null executor raises
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.createTertiaryPreconditioningExecutor(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RemoteServiceExecutor> create(final RemoteServiceModule module, final Provider<ExecutorFactory> factoryProvider) {
        return new TertiaryPreconditioningExecutorFactory(module, factoryProvider);
    }
}

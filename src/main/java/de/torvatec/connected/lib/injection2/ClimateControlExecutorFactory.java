/*
 * Dagger factory for the climate-control RemoteServiceExecutor. Each get() pulls an
 * ExecutorFactory and a TimeFactory from its providers and hands both to
 * RemoteServiceModule.createClimateControlExecutor, so every call goes through the module again.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.torvatec.remote.remoteCommunication.factory.TimeFactory;
import de.torvatec.connected.lib.ae.b.executor.ExecutorFactory;
import de.torvatec.connected.lib.ae.b.executor.RemoteServiceExecutor;
import javax.inject.Provider;

public final class ClimateControlExecutorFactory implements Factory<RemoteServiceExecutor> {
    private final RemoteServiceModule module;
    private final Provider<ExecutorFactory> factoryProvider;
    private final Provider<TimeFactory> timeFactoryProvider;

    public ClimateControlExecutorFactory(final RemoteServiceModule module, final Provider<ExecutorFactory> factoryProvider, final Provider<TimeFactory> timeFactoryProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
        // stored unchecked and fails later, at the first get().
        assert module != null;
        this.module = module;
        assert factoryProvider != null;
        this.factoryProvider = factoryProvider;
        assert timeFactoryProvider != null;
        this.timeFactoryProvider = timeFactoryProvider;
    }

    @Override public RemoteServiceExecutor get() {
        // The providers are queried in argument order, ExecutorFactory first. A null result from
        // the module raises a NullPointerException carrying this message instead of being
        // returned.
        return Preconditions.checkNotNull(module.createClimateControlExecutor(factoryProvider.get(), timeFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RemoteServiceExecutor> create(final RemoteServiceModule module, final Provider<ExecutorFactory> factoryProvider, final Provider<TimeFactory> timeFactoryProvider) {
        return new ClimateControlExecutorFactory(module, factoryProvider, timeFactoryProvider);
    }
}

/*
 * Hands out RemoteEngineStartPresenter instances. On each get(), a DisclaimerView and Analytics
 * are taken from the two stored providers and passed to
 * RemoteServicesFactories.createRemoteServiceInteractor, whose result must be non-null.
 */
package de.torvatec.connected.lib.injection2;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.remote_services.control.RemoteEngineStartPresenter;
import de.torvatec.connected.lib.remote_services.services.DisclaimerView;

import static dagger.internal.Preconditions.checkNotNull;

public final class RemoteServiceDataFactory implements Factory<RemoteEngineStartPresenter>
{
    private final Provider<DisclaimerView> disclaimerViewProvider;
    private final Provider<Analytics> analyticsProvider;

    public RemoteServiceDataFactory(Provider<DisclaimerView> disclaimerViewProvider, Provider<Analytics> analyticsProvider)
    {
        // These asserts only fire with assertions enabled. Otherwise a null provider surfaces
        // later, inside provideRemoteServiceData.
        assert disclaimerViewProvider != null;
        this.disclaimerViewProvider = disclaimerViewProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public RemoteEngineStartPresenter get()
    {
        return provideRemoteServiceData();
    }

    public RemoteEngineStartPresenter provideRemoteServiceData()
    {
        // The disclaimer provider is queried before the analytics provider. A null presenter makes
        // checkNotNull throw NullPointerException with the given message.
        return checkNotNull(RemoteServicesFactories.createRemoteServiceInteractor(disclaimerViewProvider.get(), analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RemoteEngineStartPresenter> create(Provider<DisclaimerView> disclaimerViewProvider, Provider<Analytics> analyticsProvider)
    {
        return new RemoteServiceDataFactory(disclaimerViewProvider, analyticsProvider);
    }
}

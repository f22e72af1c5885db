/*
 * Supplies ClimateTimerPresenter objects to Dagger. On each get(), a DateTimeFormatter, a
 * DisclaimerView, Analytics and a Long are drawn from their providers. They go to
 * RemoteServicesFactories.createRemoteServiceDataInteractor, and a null result is rejected.
 */
package de.torvatec.connected.lib.injection2;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.remote_services.control.ClimateTimerPresenter;
import de.torvatec.connected.lib.remote_services.services.DisclaimerView;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import static dagger.internal.Preconditions.checkNotNull;

public final class RemoteServiceFactory2 implements Factory<ClimateTimerPresenter>
{
    private final Provider<DateTimeFormatter> dateTimeFormatterProvider;
    private final Provider<DisclaimerView> disclaimerViewProvider;
    private final Provider<Analytics> analyticsProvider;
    /**
     * Provider of a boxed Long, read once per get() and passed as the last argument to the module
     * method.
     */
    private final Provider<Long> longProvider;

    public RemoteServiceFactory2(Provider<DateTimeFormatter> dateTimeFormatterProvider, Provider<DisclaimerView> disclaimerViewProvider, Provider<Analytics> analyticsProvider, Provider<Long> longProvider)
    {
        // Checked only when assertions are enabled. A null provider otherwise fails with
        // NullPointerException when provideRemoteService runs.
        assert dateTimeFormatterProvider != null;
        this.dateTimeFormatterProvider = dateTimeFormatterProvider;
        assert disclaimerViewProvider != null;
        this.disclaimerViewProvider = disclaimerViewProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert longProvider != null;
        this.longProvider = longProvider;
    }

    @Override
    public ClimateTimerPresenter get()
    {
        return provideRemoteService();
    }

    public ClimateTimerPresenter provideRemoteService()
    {
        // Arguments resolve left to right, so the Long is read last. A null presenter throws
        // NullPointerException with this message.
        return checkNotNull(RemoteServicesFactories.createRemoteServiceDataInteractor(dateTimeFormatterProvider.get(), disclaimerViewProvider.get(), analyticsProvider.get(), longProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ClimateTimerPresenter> create(Provider<DateTimeFormatter> dateTimeFormatterProvider, Provider<DisclaimerView> disclaimerViewProvider, Provider<Analytics> analyticsProvider, Provider<Long> longProvider)
    {
        return new RemoteServiceFactory2(dateTimeFormatterProvider, disclaimerViewProvider, analyticsProvider, longProvider);
    }
}

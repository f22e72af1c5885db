/*
 * Produces RemoteHistoryPresenter objects for Dagger from five injected providers: remote history
 * repository, vehicle repository, service display, date/time formatter and Android Resources.
 * Construction only stores the providers. get() forwards to provideRemoteHistory, which pulls one
 * value from each provider, calls RemoteServicesFactories.createRemoteHistoryInteractor and
 * rejects a null result.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.ae.display.ServiceDisplay;
import de.torvatec.connected.lib.remote_history.presenter.RemoteHistoryPresenter;
import de.torvatec.connected.lib.remote_history.repository2.RemoteHistoryRepository;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import static dagger.internal.Preconditions.checkNotNull;

public final class RemoteHistoryFactory2 implements Factory<RemoteHistoryPresenter>
{
    private final Provider<RemoteHistoryRepository> remoteHistoryProvider;
    private final Provider<VehicleRepository> vehicleProvider;
    private final Provider<ServiceDisplay> serviceDisplayProvider;
    private final Provider<DateTimeFormatter> dateTimeFormatterProvider;
    private final Provider<Resources> resourcesProvider;

    public RemoteHistoryFactory2(Provider<RemoteHistoryRepository> remoteHistoryProvider, Provider<VehicleRepository> vehicleProvider, Provider<ServiceDisplay> serviceDisplayProvider, Provider<DateTimeFormatter> dateTimeFormatterProvider, Provider<Resources> resourcesProvider)
    {
        // The asserts are checked only when assertions are enabled. Without them a null provider
        // is kept and only fails when provideRemoteHistory calls get() on it.
        assert remoteHistoryProvider != null;
        this.remoteHistoryProvider = remoteHistoryProvider;
        assert vehicleProvider != null;
        this.vehicleProvider = vehicleProvider;
        assert serviceDisplayProvider != null;
        this.serviceDisplayProvider = serviceDisplayProvider;
        assert dateTimeFormatterProvider != null;
        this.dateTimeFormatterProvider = dateTimeFormatterProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public RemoteHistoryPresenter get()
    {
        return provideRemoteHistory();
    }

    public RemoteHistoryPresenter provideRemoteHistory()
    {
        // Nothing is cached. Each get() resolves all five providers again, left to right, and asks
        // the module method for a presenter. A null return throws NullPointerException carrying
        // this message.
        return checkNotNull(RemoteServicesFactories.createRemoteHistoryInteractor(remoteHistoryProvider.get(), vehicleProvider.get(), serviceDisplayProvider.get(), dateTimeFormatterProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point for wiring code, equivalent to calling the constructor. A new factory is
     * returned each time.
     */
    public static Factory<RemoteHistoryPresenter> create(Provider<RemoteHistoryRepository> remoteHistoryProvider, Provider<VehicleRepository> vehicleProvider, Provider<ServiceDisplay> serviceDisplayProvider, Provider<DateTimeFormatter> dateTimeFormatterProvider, Provider<Resources> resourcesProvider)
    {
        return new RemoteHistoryFactory2(remoteHistoryProvider, vehicleProvider, serviceDisplayProvider, dateTimeFormatterProvider, resourcesProvider);
    }
}

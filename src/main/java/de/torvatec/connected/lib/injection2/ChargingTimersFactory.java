/*
 * Builds ChargingTimersViewModel instances for the Dagger graph from ten injected providers. The
 * constructor only records the providers. Each get() delegates to provideChargingTimers, which
 * draws one value from every provider and passes them all to
 * RemoteServicesFactories.createChargingTimersInteractor. The static create method is the entry
 * point for wiring code and returns a new factory on each call. Two factories built from the same
 * providers therefore share whatever those providers share and nothing more.
 */
package de.torvatec.connected.lib.injection2;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.cararea.remote.ServiceScheduleCalculator;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote_services.charging_timers.ChargingTimerFactory;
import de.torvatec.connected.lib.remote_services.charging_timers.presenter.ChargingTimersViewModel;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.vehicle.charging.ChargingProfileRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;

import static dagger.internal.Preconditions.checkNotNull;

public final class ChargingTimersFactory implements Factory<ChargingTimersViewModel>
{
    /**
     * Each field holds a provider, not a value, so every dependency is resolved again on each
     * get(). Whether that gives a fresh or a shared object is decided by the provider's own
     * binding.
     */
    private final Provider<ChargingProfileRepository> chargingProfileRepositoryProvider;
    private final Provider<VehicleRepository> vehicleFProvider;
    private final Provider<RemoteServiceCommands> remoteServicesProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    /**
     * Two subscription containers are kept side by side: one from RxJava 1 (rx.subscriptions) and
     * one from RxJava 2 (io.reactivex.disposables). They are unrelated types, and the module
     * method receives both.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;
    private final Provider<ServiceScheduleCalculator> serviceScheduleCalculatorProvider;
    private final Provider<ChargingTimerFactory> chargingTimersProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<VehicleStatusService> vehicleJProvider;

    public ChargingTimersFactory(
            Provider<ChargingProfileRepository> chargingProfileRepositoryProvider,
            Provider<VehicleRepository> vehicleFProvider,
            Provider<RemoteServiceCommands> remoteServicesProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
            Provider<ServiceScheduleCalculator> serviceScheduleCalculatorProvider,
            Provider<ChargingTimerFactory> chargingTimersProvider,
            Provider<Analytics> analyticsProvider,
            Provider<VehicleStatusService> vehicleJProvider)
    {
        // These asserts take effect only when assertions are enabled. In a normal run a null
        // provider is accepted here, and the failure moves to the first provideChargingTimers call
        // as a NullPointerException.
        assert chargingProfileRepositoryProvider != null;
        this.chargingProfileRepositoryProvider = chargingProfileRepositoryProvider;
        assert vehicleFProvider != null;
        this.vehicleFProvider = vehicleFProvider;
        assert remoteServicesProvider != null;
        this.remoteServicesProvider = remoteServicesProvider;
        assert schedulerProviderProvider != null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
        assert serviceScheduleCalculatorProvider != null;
        this.serviceScheduleCalculatorProvider = serviceScheduleCalculatorProvider;
        assert chargingTimersProvider != null;
        this.chargingTimersProvider = chargingTimersProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert vehicleJProvider != null;
        this.vehicleJProvider = vehicleJProvider;
    }

    @Override
    public ChargingTimersViewModel get()
    {
        // get() only delegates, so any change to how the view model is built belongs in
        // provideChargingTimers.
        return provideChargingTimers();
    }

    public ChargingTimersViewModel provideChargingTimers()
    {
        // Java evaluates arguments left to right, so the providers are queried in field order. If
        // one of them throws, the later ones are never asked and no view model is built. A null
        // return from createChargingTimersInteractor makes checkNotNull throw NullPointerException
        // with this message.
        return checkNotNull(RemoteServicesFactories.createChargingTimersInteractor(chargingProfileRepositoryProvider.get(), vehicleFProvider.get(), remoteServicesProvider.get(), schedulerProviderProvider.get(), compositeSubscriptionProvider.get(), compositeDisposableProvider.get(), serviceScheduleCalculatorProvider.get(), chargingTimersProvider.get(), analyticsProvider.get(), vehicleJProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new, uncached factory on every call. The providers are stored by reference in the
     * new instance.
     */
    public static Factory<ChargingTimersViewModel> create(
            Provider<ChargingProfileRepository> chargingProfileRepositoryProvider,
            Provider<VehicleRepository> vehicleFProvider,
            Provider<RemoteServiceCommands> remoteServicesProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
            Provider<ServiceScheduleCalculator> serviceScheduleCalculatorProvider,
            Provider<ChargingTimerFactory> chargingTimersProvider,
            Provider<Analytics> analyticsProvider,
            Provider<VehicleStatusService> vehicleJProvider)
    {
        return new ChargingTimersFactory(chargingProfileRepositoryProvider, vehicleFProvider, remoteServicesProvider, schedulerProviderProvider, compositeSubscriptionProvider, compositeDisposableProvider, serviceScheduleCalculatorProvider, chargingTimersProvider, analyticsProvider, vehicleJProvider);
    }
}

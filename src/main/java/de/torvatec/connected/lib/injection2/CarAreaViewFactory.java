/*
 * Wires twelve dependencies into the car-area presenter. The constructor and create() store one
 * Provider per dependency. Each provide() call then pulls a value from every provider and forwards
 * the values to CarAreaModule2.provideCarAreaViewModel, which builds a new presenter. Nothing is
 * cached here, so whether presenters share collaborators such as the CompositeDisposable or the
 * connectivity relay depends entirely on the providers passed in.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.cararea.remote.VehicleSecurityState;
import de.torvatec.connected.lib.cararea.presenter2.CarAreaPresenter;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

/**
 * Creates a CarAreaPresenter through CarAreaModule2.provideCarAreaViewModel.
 */
public final class CarAreaViewFactory implements Factory {
    /**
     * Module whose provideCarAreaViewModel performs the construction. Every provide() call goes
     * through this same module instance.
     */
    private final CarAreaModule2 module;

    private final Provider<VehicleRepository> vehicleProvider;

    private final Provider<LoginState> loginStateProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    private final Provider<EventBus<Object>> eventBusProvider;

    /**
     * Supplies FeatureFlags, which is passed as the sixth argument of the module call.
     */
    private final Provider<FeatureFlags> benderProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<VehicleSecurityState> vehicleSecurityStateProvider;

    private final Provider<ToggleRepository> toggleRepositoryProvider;

    private final Provider<Resources> resourcesProvider;

    /**
     * Supplies the BehaviorRelay<Boolean> that the module receives as connectivityCheck.
     */
    private final Provider<com.jakewharton.rxrelay2.BehaviorRelay<Boolean>> booleanProvider;

    private final Provider<PreferenceStore> preferenceStoreProvider;

    @Override
    public Object get() {
        return provide();
    }

    public CarAreaViewFactory(CarAreaModule2 module,
            Provider<VehicleRepository> vehicleProvider,
            Provider<LoginState> loginStateProvider,
            Provider<Analytics> analyticsProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
            Provider<EventBus<Object>> eventBusProvider,
            Provider<FeatureFlags> benderProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<VehicleSecurityState> vehicleSecurityStateProvider,
            Provider<ToggleRepository> toggleRepositoryProvider,
            Provider<Resources> resourcesProvider,
            Provider<com.jakewharton.rxrelay2.BehaviorRelay<Boolean>> booleanProvider,
            Provider<PreferenceStore> preferenceStoreProvider) {
        // Each assert fires only when assertions are enabled. When they are disabled, a null
        // provider is accepted here and the NullPointerException appears at the first provide().
        assert module != null;
        this.module = module;
        assert vehicleProvider != null;
        this.vehicleProvider = vehicleProvider;
        assert loginStateProvider != null;
        this.loginStateProvider = loginStateProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert benderProvider != null;
        this.benderProvider = benderProvider;
        assert schedulerProviderProvider != null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert vehicleSecurityStateProvider != null;
        this.vehicleSecurityStateProvider = vehicleSecurityStateProvider;
        assert toggleRepositoryProvider != null;
        this.toggleRepositoryProvider = toggleRepositoryProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert booleanProvider != null;
        this.booleanProvider = booleanProvider;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    /**
     * Arguments follow the module method's own parameter order, not the presenter constructor's.
     * Swapping benderProvider and schedulerProviderProvider here would break type checking, but same-typed
     * slots would not be caught.
     */
    public CarAreaPresenter provide() {
        // Java evaluates these arguments left to right, so the providers are queried in the listed
        // order. If one provider throws, the later ones are never asked. If the module returns
        // null, checkNotNull throws a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.provideCarAreaViewModel(vehicleProvider.get(), loginStateProvider.get(),
                        analyticsProvider.get(), compositeDisposableProvider.get(), eventBusProvider.get(),
                        benderProvider.get(), schedulerProviderProvider.get(), vehicleSecurityStateProvider.get(),
                        toggleRepositoryProvider.get(), resourcesProvider.get(),
                        booleanProvider.get(), preferenceStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the same arguments in the same order as the constructor and returns the new instance
     * typed as Factory<CarAreaPresenter>.
     */
    public static Factory<CarAreaPresenter> create(CarAreaModule2 module,
            Provider<VehicleRepository> vehicleProvider,
            Provider<LoginState> loginStateProvider,
            Provider<Analytics> analyticsProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
            Provider<EventBus<Object>> eventBusProvider,
            Provider<FeatureFlags> benderProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<VehicleSecurityState> vehicleSecurityStateProvider,
            Provider<ToggleRepository> toggleRepositoryProvider,
            Provider<Resources> resourcesProvider,
            Provider<com.jakewharton.rxrelay2.BehaviorRelay<Boolean>> booleanProvider,
            Provider<PreferenceStore> preferenceStoreProvider) {
        // Arguments are forwarded positionally and mirror the constructor parameter list one for
        // one.
        return new CarAreaViewFactory(module, vehicleProvider, loginStateProvider,
                analyticsProvider, compositeDisposableProvider, eventBusProvider, benderProvider,
                schedulerProviderProvider, vehicleSecurityStateProvider, toggleRepositoryProvider, resourcesProvider,
                booleanProvider, preferenceStoreProvider);
    }
}

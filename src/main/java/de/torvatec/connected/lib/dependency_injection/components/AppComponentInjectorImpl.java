/*
 * Supplies the proactive-car, weather-guard, theft-protection, achievement and IPA detail
 * fragments with their view models and schedulers, built from the parent AppComponent's providers
 * plus one ProactiveArguments value. The Builder collects that value, and build() creates the
 * injector. Its constructor wraps the value and then runs initialize() to wire every provider.
 * Bindings wrapped in DoubleCheck yield one shared object per injector, so every view model here
 * receives the same ProactiveCarSource.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The AppComponentInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class AppComponentInjectorImpl implements de.torvatec.connected.lib.injection.AppComponentInjector {
  // The parent component whose provider fields feed every binding here; several injectors built
  // from the same root read the same parent providers.
  final AppComponent root;
  // Holds the single ProactiveArguments passed to the constructor; every get() returns that
  // object, and four factories below receive it.
  Provider<de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments> argumentsProvider;
  // After initialize() this is memoised by DoubleCheck: the first get() builds the API from the
  // root's base URL, HTTP client, call-adapter and converter providers, and later calls reuse that
  // object.
  Provider<de.torvatec.connected.lib.apis.proactivecar.IProactiveCarApi> proactiveCarApiFactoryProvider;
  Provider<de.torvatec.connected.lib.activity_screen.proactive.ProactiveCarSource> dataServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.weatherguard.viewmodel.WeatherGuardViewModel> weatherGuardViewModelFactoryProvider;
  Provider<de.torvatec.connected.lib.carchange.viewmodel.CarChangeViewModel> activityModelFactoryProvider;
  Provider<de.torvatec.connected.lib.achievements.viewmodel.AchievementDetailsViewModel> rideHistoryViewModelFactoryProvider;
  Provider<de.torvatec.connected.lib.ae.b.executor.RemoteServiceExecutor> doorLockExecutorFactoryProvider;
  Provider<de.torvatec.connected.lib.remoteservice.viewmodel.RemoteServiceViewModel> doorLockViewModelFactoryProvider;
  // Each members injector keeps the providers it was created with and sets the fragment's fields
  // when injectMembers is called.
  private MembersInjector<de.torvatec.connected.lib.weatherguard.view.WeatherGuardDetailsFragment> weatherGuardDetailsFragmentMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.achievements.view.AchievementDetailsFragment> achievementDetailsFragmentMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.proactive.details.ProactiveCarDetailsFragment> proactiveCarDetailsFragmentMembersInjector;

  // The arguments are wrapped before initialize() runs, because initialize() passes
  // argumentsProvider into four factories and would otherwise hand them null.
  AppComponentInjectorImpl(AppComponent root, de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments arguments) {
    this.root = root;
    this.argumentsProvider = InstanceFactory.create(arguments);
    initialize();
  }

  // Order matters because each create call captures the current value of the fields it is given,
  // so a provider must be assigned before any line that passes it on. For example,
  // dataServiceFactoryProvider needs proactiveCarApiFactoryProvider, and
  // doorLockViewModelFactoryProvider needs both it and doorLockExecutorFactoryProvider.
  private void initialize() {
    this.proactiveCarApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProactiveCarApiFactory.create(root.gatewayBaseUrlFactoryProvider, root.secureHttpClientFactoryProvider, root.rxJava2CallAdapterFactoryProviderProvider, root.gsonConverterFactoryFactoryProvider));
    // One ProactiveCarSource per injector, shared by the weather-guard, car-change and
    // remote-service view models and by the IPA view model built in inject.
    this.dataServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DataServiceFactory.create(root.serviceModule, proactiveCarApiFactoryProvider));
    this.weatherGuardViewModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.WeatherGuardViewModelFactory.create(root.serviceModule, argumentsProvider, dataServiceFactoryProvider, root.settingsGatewayProviderProvider));
    this.activityModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ActivityModelFactory.create(root.serviceModule, argumentsProvider, dataServiceFactoryProvider, root.settingsGatewayProviderProvider, root.vehicleSessionFactoryProvider));
    this.rideHistoryViewModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RideHistoryViewModelFactory.create(root.serviceModule, argumentsProvider, root.rideHistoryDataServiceFactoryProvider, root.settingsGatewayProviderProvider));
    this.doorLockExecutorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DoorLockExecutorFactory.create(root.remoteServiceModule, root.remoteServiceExecutorFactoryProvider));
    this.doorLockViewModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DoorLockViewModelFactory.create(root.serviceModule, argumentsProvider, dataServiceFactoryProvider, root.settingsGatewayProviderProvider, root.vehicleSessionFactoryProvider, doorLockExecutorFactoryProvider));
    this.weatherGuardDetailsFragmentMembersInjector = de.torvatec.connected.lib.weatherguard.view.WeatherGuardDetailsFragmentMembersInjector.create(root.reactiveSchedulerProviderProvider, weatherGuardViewModelFactoryProvider);
    this.achievementDetailsFragmentMembersInjector = de.torvatec.connected.lib.achievements.view.AchievementDetailsFragment_MembersInjector.create(rideHistoryViewModelFactoryProvider, root.reactiveSchedulerProviderProvider);
    this.proactiveCarDetailsFragmentMembersInjector = de.torvatec.connected.lib.proactive.details.ProactiveCarDetailsFragmentInjector.create(root.reactiveSchedulerProviderProvider, doorLockViewModelFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.weatherguard.view.WeatherGuardDetailsFragment instance) {
    weatherGuardDetailsFragmentMembersInjector.injectMembers(instance);
  }

  // Sets the two fields directly rather than through a members injector. viewModel comes from a
  // DoubleCheck-wrapped provider, so repeated injections through one injector receive the same
  // CarChangeViewModel.
  @Override
  public void inject(de.torvatec.connected.lib.theftprotection.details.TheftProtectionDetailsFragment instance) {
    instance.disposable = root.reactiveSchedulerProviderProvider.get();
    instance.viewModel = activityModelFactoryProvider.get();
  }

  @Override
  public void inject(de.torvatec.connected.lib.achievements.view.AchievementDetailsFragment instance) {
    achievementDetailsFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.proactive.details.ProactiveCarDetailsFragment instance) {
    proactiveCarDetailsFragmentMembersInjector.injectMembers(instance);
  }

  // Unlike the other view models, this one is not cached here: createTripsViewModel is called
  // again on every inject, each time with the same arguments and the shared ProactiveCarSource.
  @Override
  public void inject(de.torvatec.connected.lib.ipa.view.IpaOnboardingDetailsFragment instance) {
    instance.disposable = root.reactiveSchedulerProviderProvider.get();
    instance.viewModel = root.serviceModule.createTripsViewModel(argumentsProvider.get(), dataServiceFactoryProvider.get(), root.settingsGatewayProviderProvider.get());
  }

  /**
   * Collects the values the AppComponentInjector binds before it is built.
   */
  static final class Builder implements de.torvatec.connected.lib.injection.AppComponentInjector.AppComponentBuilder {
    private final AppComponent root;
    /**
     * Stays null until arguments() is called; build() passes whatever value is held at that
     * moment.
     */
    private de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments arguments;

    Builder(AppComponent root) {
      this.root = root;
    }

    /**
     * Overwrites any earlier value, so the last call before build() wins, and returns this for
     * chaining.
     */
    @Override
    public de.torvatec.connected.lib.injection.AppComponentInjector.AppComponentBuilder arguments(de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments arguments) {
      this.arguments = arguments;
      return this;
    }

    /**
     * Each call constructs a fresh injector with its own DoubleCheck-scoped objects, even when
     * root and arguments are unchanged.
     */
    @Override
    public de.torvatec.connected.lib.injection.AppComponentInjector build() {
      return new AppComponentInjectorImpl(root, arguments);
    }
  }
}

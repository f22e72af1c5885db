/*
 * Injects DrivingSummaryActivity with ride history objects that depend on a url string supplied
 * when the injector is built. The nested Builder collects the url and build() creates this class.
 * The constructor wraps the url in a provider before initialize() chains the service, repository
 * and cache bindings, each cached per instance.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The DrivingSummaryInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class DrivingSummaryInjectorImpl implements de.torvatec.connected.lib.injection.DrivingSummaryInjector {
  final AppComponent root;
  // Provider around the constructor's url argument. Every get() returns that same string.
  Provider<java.lang.String> urlProvider;
  Provider<de.torvatec.connected.lib.ridehistory.remote.DrivingSummaryService> rideHistoryServiceFactory3Provider;
  Provider<de.torvatec.connected.lib.ridehistory.presenter.DeepLinkActionSource> rideHistoryRepositoryFactoryProvider;
  Provider<de.torvatec.connected.lib.ridehistory.util.ElementViewMapper> rideHistoryCacheFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.ridehistory.views.DrivingSummaryActivity> drivingSummaryActivityMembersInjector;

  DrivingSummaryInjectorImpl(AppComponent root, java.lang.String url) {
    this.root = root;
    // The url is wrapped before initialize() runs, because the repository factory there reads
    // urlProvider.
    this.urlProvider = InstanceFactory.create(url);
    initialize();
  }

  private void initialize() {
    // The service is built from root.rideHistoryModule3, the ride history API provider and the
    // device identity provider.
    this.rideHistoryServiceFactory3Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RideHistoryServiceFactory3.create(root.rideHistoryModule3, root.rideHistoryApiFactoryProvider, root.deviceIdentityFactoryProvider));
    // The repository depends on the cached service provider from the line above and on
    // urlProvider, so both must be assigned first.
    this.rideHistoryRepositoryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RideHistoryRepositoryFactory.create(root.rideHistoryModule3, urlProvider, rideHistoryServiceFactory3Provider));
    this.rideHistoryCacheFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RideHistoryCacheFactory.create(root.rideHistoryModule3));
    // The activity gets the five shared root providers, then the repository, the scheduler and the
    // cache.
    this.drivingSummaryActivityMembersInjector = de.torvatec.connected.lib.ridehistory.views.DrivingSummaryActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, rideHistoryRepositoryFactoryProvider, root.reactiveSchedulerProviderProvider, rideHistoryCacheFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.ridehistory.views.DrivingSummaryActivity instance) {
    drivingSummaryActivityMembersInjector.injectMembers(instance);
  }

  /**
   * Collects the values the DrivingSummaryInjector binds before it is built.
   */
  static final class Builder implements de.torvatec.connected.lib.injection.DrivingSummaryInjector.DrivingSummaryBuilder {
    private final AppComponent root;
    /**
     * Stays null until url() is called. build() passes whatever it holds to the constructor.
     */
    private java.lang.String url;

    Builder(AppComponent root) {
      this.root = root;
    }

    @Override
    public de.torvatec.connected.lib.injection.DrivingSummaryInjector.DrivingSummaryBuilder url(java.lang.String url) {
      // A later call overwrites an earlier one, and returning this lets calls be chained.
      this.url = url;
      return this;
    }

    @Override
    public de.torvatec.connected.lib.injection.DrivingSummaryInjector build() {
      // Each build() makes a new injector with its own cached objects, even when it is called
      // twice on the same builder.
      return new DrivingSummaryInjectorImpl(root, url);
    }
  }
}

/*
 * Fills seven injected fields of the filter activity from six providers. Five of the fields are
 * inherited, and two are the activity's own presenter and subscriptions. The providers are passed
 * to the constructor or the create factory and stored. Each injectMembers call asks every provider
 * for a fresh value, so whether values are shared between activities depends on each provider's
 * scoping.
 */
package de.torvatec.connected.lib.points_of_interest.charging_station_filters.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.presenter.ChargingFilterView;

import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Each instance holds one provider per injected type and can inject any number of activities.
 */
public final class ChargingStationsFilterActivityMembersInjector implements MembersInjector<ChargingStationsFilterActivity> {
  private final Provider<MainView> baseActivityViewModelProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;

  private final Provider<Observable<Boolean>> securedFlagObservableProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<LoggedInViewModel> loggedInViewModelProvider;

  private final Provider<ChargingFilterView> presenterProvider;

  public ChargingStationsFilterActivityMembersInjector(Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<ChargingFilterView> presenterProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later at get().
    assert baseActivityViewModelProvider != null;
    this.baseActivityViewModelProvider = baseActivityViewModelProvider;
    assert alertDialogConfigFactoryProvider != null;
    this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
    assert securedFlagObservableProvider != null;
    this.securedFlagObservableProvider = securedFlagObservableProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert loggedInViewModelProvider != null;
    this.loggedInViewModelProvider = loggedInViewModelProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that takes the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<ChargingStationsFilterActivity> create(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<ChargingFilterView> presenterProvider) {
    return new ChargingStationsFilterActivityMembersInjector(
        baseActivityViewModelProvider,
        alertDialogConfigFactoryProvider,
        securedFlagObservableProvider,
        subscriptionsProvider,
        loggedInViewModelProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(ChargingStationsFilterActivity instance) {
    // A null activity fails at once with a message, instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, then the activity's own presenter and subscriptions.
    instance.baseActivityViewModel = baseActivityViewModelProvider.get();
    instance.alertDialogInformationFactory = alertDialogConfigFactoryProvider.get();
    instance.securedFlagObservable = securedFlagObservableProvider.get();
    // subscriptionsProvider is asked twice, here and again for subscriptions below. Whether both
    // fields get the same CompositeSubscription depends on that provider.
    instance.baseActivitySubscriptions = subscriptionsProvider.get();
    instance.loggedInViewModel = loggedInViewModelProvider.get();
    instance.presenter = presenterProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}

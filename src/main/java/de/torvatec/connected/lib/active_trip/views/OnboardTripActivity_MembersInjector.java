package de.torvatec.connected.lib.active_trip.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.active_trip.presenter.TripEventSource;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Fills the activity's injected fields; the field names on the activity do not match the provider
 * names, so the mapping below is the one that counts.
 */
public final class OnboardTripActivity_MembersInjector implements MembersInjector<OnboardTripActivity> {
  private final Provider<MainView> trackerProvider;

  private final Provider<AlertDialogConfigFactory> settingsProvider;

  private final Provider<Observable<Boolean>> connectivityProvider;

  private final Provider<CompositeSubscription> schedulersProvider;

  private final Provider<LoggedInViewModel> userSessionProvider;

  private final Provider<IntentFactory> routeProvider;

  private final Provider<TripEventSource> viewModelProvider;

  public OnboardTripActivity_MembersInjector(
      Provider<MainView> trackerProvider,
      Provider<AlertDialogConfigFactory> settingsProvider,
      Provider<Observable<Boolean>> connectivityProvider,
      Provider<CompositeSubscription> schedulersProvider,
      Provider<LoggedInViewModel> userSessionProvider,
      Provider<IntentFactory> routeProvider,
      Provider<TripEventSource> viewModelProvider) {
    // These assertions only run when assertions are enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert routeProvider != null;
    this.routeProvider = routeProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnboardTripActivity> create(
      Provider<MainView> trackerProvider,
      Provider<AlertDialogConfigFactory> settingsProvider,
      Provider<Observable<Boolean>> connectivityProvider,
      Provider<CompositeSubscription> schedulersProvider,
      Provider<LoggedInViewModel> userSessionProvider,
      Provider<IntentFactory> routeProvider,
      Provider<TripEventSource> viewModelProvider) {
    return new OnboardTripActivity_MembersInjector(
        trackerProvider,
        settingsProvider,
        connectivityProvider,
        schedulersProvider,
        userSessionProvider,
        routeProvider,
        viewModelProvider);
  }

  @Override
  public void injectMembers(OnboardTripActivity instance) {
    // Fails fast with a clear message instead of a bare null dereference on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes a new value from its provider on every call, so injecting twice may replace
    // earlier instances.
    instance.baseActivityViewModel = trackerProvider.get();
    instance.alertDialogInformationFactory = settingsProvider.get();
    instance.securedFlagObservable = connectivityProvider.get();
    instance.baseActivitySubscriptions = schedulersProvider.get();
    instance.loggedInViewModel = userSessionProvider.get();
    instance.tripNavigator = routeProvider.get();
    instance.viewModel = viewModelProvider.get();
  }
}

package de.torvatec.connected.lib.navigation_drawer.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.clipboard.DestinationHandler;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.crash.CrashReporter;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.navigation_drawer.view.NavigationDrawerView;

import javax.inject.Provider;

/**
 * Dagger injector that fills the fields of NavigationDrawerActivity from providers. Every
 * injection calls get() again; whether that yields a new or shared object depends on each
 * provider's scope.
 */
@SuppressWarnings("all")
public final class NavigationDrawerActivityMembersInjector implements MembersInjector<NavigationDrawerActivity> {
    private final Provider<MainView> headProvider;
  private final Provider<AlertDialogConfigFactory> schedulerProvider;
  private final Provider<rx.Observable<Boolean>> loginProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> rxBusProvider;
  private final Provider<LoggedInViewModel> eventsProvider;
  private final Provider<NavigationDrawerView> navigationProvider;
  private final Provider<io.reactivex.disposables.CompositeDisposable> notificationProvider;
  private final Provider<CrashReporter> preferencesProvider;
  private final Provider<Analytics> trackerProvider;
  private final Provider<DestinationHandler> featureProvider;

  public NavigationDrawerActivityMembersInjector(Provider<MainView> headProvider, Provider<AlertDialogConfigFactory> schedulerProvider, Provider<rx.Observable<Boolean>> loginProvider, Provider<rx.subscriptions.CompositeSubscription> rxBusProvider, Provider<LoggedInViewModel> eventsProvider, Provider<NavigationDrawerView> navigationProvider, Provider<io.reactivex.disposables.CompositeDisposable> notificationProvider, Provider<CrashReporter> preferencesProvider, Provider<Analytics> trackerProvider, Provider<DestinationHandler> featureProvider) {  
    // Assertions run only when enabled. Without them, a null provider surfaces later as a
    // NullPointerException inside injectMembers.
    assert headProvider != null;
    this.headProvider = headProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert loginProvider != null;
    this.loginProvider = loginProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert eventsProvider != null;
    this.eventsProvider = eventsProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert featureProvider != null;
    this.featureProvider = featureProvider;
  }

  /**
   * Factory used by the component; it takes the same providers in the same order as the
   * constructor.
   */
  public static MembersInjector<NavigationDrawerActivity> create(Provider<MainView> headProvider, Provider<AlertDialogConfigFactory> schedulerProvider, Provider<rx.Observable<Boolean>> loginProvider, Provider<rx.subscriptions.CompositeSubscription> rxBusProvider, Provider<LoggedInViewModel> eventsProvider, Provider<NavigationDrawerView> navigationProvider, Provider<io.reactivex.disposables.CompositeDisposable> notificationProvider, Provider<CrashReporter> preferencesProvider, Provider<Analytics> trackerProvider, Provider<DestinationHandler> featureProvider) {  
      return new NavigationDrawerActivityMembersInjector(headProvider, schedulerProvider, loginProvider, rxBusProvider, eventsProvider, navigationProvider, notificationProvider, preferencesProvider, trackerProvider, featureProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerActivity instance) {  
    // Injecting into null is rejected explicitly rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Provider names do not match the field names. Each field gets the provider at the same
    // position in the constructor, so the two lists must be changed together.
    instance.baseActivityViewModel = headProvider.get();  
    instance.alertDialogInformationFactory = schedulerProvider.get();  
    instance.securedFlagObservable = loginProvider.get();  
    instance.baseActivitySubscriptions = rxBusProvider.get();  
    instance.loggedInViewModel = eventsProvider.get();  
    instance.viewModel = navigationProvider.get();  
    instance.disposables18 = notificationProvider.get();  
    instance.hockeyAppManager = preferencesProvider.get();  
    instance.analyticsSender = trackerProvider.get();
    instance.config = featureProvider.get();  
  }
}

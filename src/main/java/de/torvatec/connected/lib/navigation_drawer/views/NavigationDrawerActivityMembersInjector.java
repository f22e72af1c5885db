/*
 * Sets the dependency fields of a NavigationDrawerActivity from Dagger providers. The providers
 * are passed once to create or to the constructor and kept. Each call to injectMembers asks every
 * provider for a value again and writes it straight into the matching field of the given instance,
 * so those fields must be visible from this package. Whether each get returns a shared or a fresh
 * object depends on how the providers were bound, not on this class.
 */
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

@SuppressWarnings("all")
public final class NavigationDrawerActivityMembersInjector implements MembersInjector<NavigationDrawerActivity> {
    /**
     * The provider fields are final and set only in the constructor, so one injector can fill many
     * activity instances.
     */
    private final Provider<MainView> baseActivityViewModelProvider;
  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
  private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
  private final Provider<LoggedInViewModel> loggedInViewModelProvider;
  private final Provider<NavigationDrawerView> navigationProvider;
  private final Provider<io.reactivex.disposables.CompositeDisposable> disposables18Provider;
  private final Provider<CrashReporter> hockeyAppManagerProvider;
  private final Provider<Analytics> analyticsSenderProvider;
  private final Provider<DestinationHandler> configProvider;

  /**
   * Java assert statements only run when assertions are enabled; with them off, a null provider is
   * stored as it is and only fails with a NullPointerException once injectMembers calls get on it.
   */
  public NavigationDrawerActivityMembersInjector(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<NavigationDrawerView> navigationProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposables18Provider, Provider<CrashReporter> hockeyAppManagerProvider, Provider<Analytics> analyticsSenderProvider, Provider<DestinationHandler> configProvider) {  
    assert baseActivityViewModelProvider != null;
    this.baseActivityViewModelProvider = baseActivityViewModelProvider;
    assert alertDialogInformationFactoryProvider != null;
    this.alertDialogInformationFactoryProvider = alertDialogInformationFactoryProvider;
    assert securedFlagObservableProvider != null;
    this.securedFlagObservableProvider = securedFlagObservableProvider;
    assert baseActivitySubscriptionsProvider != null;
    this.baseActivitySubscriptionsProvider = baseActivitySubscriptionsProvider;
    assert loggedInViewModelProvider != null;
    this.loggedInViewModelProvider = loggedInViewModelProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert disposables18Provider != null;
    this.disposables18Provider = disposables18Provider;
    assert hockeyAppManagerProvider != null;
    this.hockeyAppManagerProvider = hockeyAppManagerProvider;
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  /**
   * Only forwards to the constructor, so it takes the same argument order, handles null the same
   * way, and hands back the injector as the MembersInjector interface type.
   */
  public static MembersInjector<NavigationDrawerActivity> create(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<NavigationDrawerView> navigationProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposables18Provider, Provider<CrashReporter> hockeyAppManagerProvider, Provider<Analytics> analyticsSenderProvider, Provider<DestinationHandler> configProvider) {  
      return new NavigationDrawerActivityMembersInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, navigationProvider, disposables18Provider, hockeyAppManagerProvider, analyticsSenderProvider, configProvider);
  }

  /**
   * Fills ten fields from ten providers in a fixed order; if a provider throws, injection stops
   * there and the later fields keep whatever they held before.
   */
  @Override
  public void injectMembers(NavigationDrawerActivity instance) {  
    // Unlike the constructor's asserts, this check always runs, so a null activity fails at once
    // with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Each field gets the provider at the same
    // position in the constructor, so the two lists must be changed together.
    instance.baseActivityViewModel = baseActivityViewModelProvider.get();  
    instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();  
    instance.securedFlagObservable = securedFlagObservableProvider.get();  
    instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();  
    instance.loggedInViewModel = loggedInViewModelProvider.get();  
    // The navigation provider fills the field named viewModel, so provider and field names differ
    // here.
    instance.viewModel = navigationProvider.get();  
    instance.disposables18 = disposables18Provider.get();  
    instance.hockeyAppManager = hockeyAppManagerProvider.get();  
    instance.analyticsSender = analyticsSenderProvider.get();
    // The DestinationHandler provider fills the field named config, just as the CrashReporter
    // provider above fills hockeyAppManager.
    instance.config = configProvider.get();  
  }
}

/*
 * Fills the injectable fields of a UnitsActivity from six providers. The providers are stored once
 * through create or the constructor. Each injectMembers call then queries them and assigns the
 * results directly to the activity's fields, in a fixed order. One provider feeds two fields. The
 * activity must already exist, and it must be injected before its fields are read.
 */
package de.torvatec.connected.lib.settings.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.settings.view_models.units.UnitSettings;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class UnitsActivity_MembersInjector implements MembersInjector<UnitsActivity> {
  private final Provider<MainView> baseActivityViewModelProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;

  private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

  private final Provider<LoggedInViewModel> loggedInViewModelProvider;

  private final Provider<UnitSettings> viewModelProvider;

  /**
   * The asserts reject null providers only when assertions are enabled; otherwise a null provider
   * fails at its first get.
   */
  public UnitsActivity_MembersInjector(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<UnitSettings> viewModelProvider) {  
    assert baseActivityViewModelProvider != null;
    this.baseActivityViewModelProvider = baseActivityViewModelProvider;
    assert alertDialogInformationFactoryProvider != null;
    this.alertDialogInformationFactoryProvider = alertDialogInformationFactoryProvider;
    assert securedFlagObservableProvider != null;
    this.securedFlagObservableProvider = securedFlagObservableProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert loggedInViewModelProvider != null;
    this.loggedInViewModelProvider = loggedInViewModelProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Only forwards to the constructor, with the same argument order.
   */
  public static MembersInjector<UnitsActivity> create(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<UnitSettings> viewModelProvider) {  
      return new UnitsActivity_MembersInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, subscriptionsProvider, loggedInViewModelProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(UnitsActivity instance) {  
    // A null activity throws before any provider is queried or any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.baseActivityViewModel = baseActivityViewModelProvider.get();
    instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
    instance.securedFlagObservable = securedFlagObservableProvider.get();
    instance.baseActivitySubscriptions = subscriptionsProvider.get();
    instance.loggedInViewModel = loggedInViewModelProvider.get();
    instance.viewModel = viewModelProvider.get();
    // subscriptionsProvider is asked a second time here, after baseActivitySubscriptions got its
    // value. Whether the two fields share one CompositeSubscription or hold two separate ones
    // depends on how that provider hands out objects.
    instance.subscriptions = subscriptionsProvider.get();
  }
}

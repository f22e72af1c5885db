package de.torvatec.connected.lib.settings.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.settings.view_models.units.UnitSettings;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class UnitsActivity_MembersInjector implements MembersInjector<UnitsActivity> {
  private final Provider<MainView> commonProvider;

  private final Provider<AlertDialogConfigFactory> analyticsProvider;

  private final Provider<rx.Observable<Boolean>> connectionStateProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

  private final Provider<LoggedInViewModel> settingsProvider;

  private final Provider<UnitSettings> viewModelProvider;

  /**
   * Provider names do not match the fields they fill; follow the assignments in injectMembers.
   */
  public UnitsActivity_MembersInjector(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> analyticsProvider, Provider<rx.Observable<Boolean>> connectionStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<LoggedInViewModel> settingsProvider, Provider<UnitSettings> viewModelProvider) {  
    assert commonProvider != null;
    this.commonProvider = commonProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert connectionStateProvider != null;
    this.connectionStateProvider = connectionStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<UnitsActivity> create(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> analyticsProvider, Provider<rx.Observable<Boolean>> connectionStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<LoggedInViewModel> settingsProvider, Provider<UnitSettings> viewModelProvider) {  
      return new UnitsActivity_MembersInjector(commonProvider, analyticsProvider, connectionStateProvider, subscriptionsProvider, settingsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(UnitsActivity instance) {  
    // A null activity is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.baseActivityViewModel = commonProvider.get();
    instance.alertDialogInformationFactory = analyticsProvider.get();
    instance.securedFlagObservable = connectionStateProvider.get();
    // The subscriptions provider is queried twice; whether both fields share one object depends on
    // the provider's scope.
    instance.baseActivitySubscriptions = subscriptionsProvider.get();
    instance.loggedInViewModel = settingsProvider.get();
    instance.viewModel = viewModelProvider.get();
    // The second get() fills the screen's own subscriptions field, separate from the base activity
    // field above.
    instance.subscriptions = subscriptionsProvider.get();
  }
}

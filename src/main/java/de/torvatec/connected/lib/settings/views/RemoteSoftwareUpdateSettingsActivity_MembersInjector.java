/*
 * Fills the injectable fields of a RemoteSoftwareUpdateSettingsActivity from seven providers. The
 * providers are handed over once, through create or the constructor, and kept in final fields.
 * Each later injectMembers call asks every provider for a value and writes it straight into the
 * matching activity field. The activity is not created here, so a caller must construct it first
 * and inject it before those fields are read.
 */
package de.torvatec.connected.lib.settings.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.settings.view_models.rsu.RsuViewModel;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class RemoteSoftwareUpdateSettingsActivity_MembersInjector implements MembersInjector<RemoteSoftwareUpdateSettingsActivity> {
  private final Provider<MainView> baseActivityViewModelProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;

  private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

  private final Provider<LoggedInViewModel> loggedInViewModelProvider;

  private final Provider<RsuViewModel> viewModelProvider;

  private final Provider<Analytics> analyticsSenderProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled; otherwise a null
   * provider is stored and fails with a NullPointerException at its first get in injectMembers.
   */
  public RemoteSoftwareUpdateSettingsActivity_MembersInjector(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<RsuViewModel> viewModelProvider, Provider<Analytics> analyticsSenderProvider) {  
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
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  /**
   * Static factory that only calls the constructor, so it keeps the same argument order and the
   * same null rules.
   */
  public static MembersInjector<RemoteSoftwareUpdateSettingsActivity> create(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<RsuViewModel> viewModelProvider, Provider<Analytics> analyticsSenderProvider) {  
      return new RemoteSoftwareUpdateSettingsActivity_MembersInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, subscriptionsProvider, loggedInViewModelProvider, viewModelProvider, analyticsSenderProvider);
  }

  @Override
  public void injectMembers(RemoteSoftwareUpdateSettingsActivity instance) {  
    // Checked first, so a null activity fails before any provider is queried or any field is
    // written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get on each provider, so whether the activity receives a shared or a
    // new object depends on how that provider hands out values. The fields are assigned directly,
    // so they must be visible to this package.
    instance.baseActivityViewModel = baseActivityViewModelProvider.get();
    instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
    instance.securedFlagObservable = securedFlagObservableProvider.get();
    instance.baseActivitySubscriptions = subscriptionsProvider.get();
    instance.loggedInViewModel = loggedInViewModelProvider.get();
    instance.viewModel = viewModelProvider.get();
    instance.analyticsSender = analyticsSenderProvider.get();
  }
}

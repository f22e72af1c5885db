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
  private final Provider<MainView> commonProvider;

  private final Provider<AlertDialogConfigFactory> analyticsProvider;

  private final Provider<rx.Observable<Boolean>> connectionStateProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

  private final Provider<LoggedInViewModel> settingsProvider;

  private final Provider<RsuViewModel> viewModelProvider;

  private final Provider<Analytics> userProvider;

  /**
   * Provider names do not match the fields they fill; the field assignments in injectMembers
   * define which provider feeds which member.
   */
  public RemoteSoftwareUpdateSettingsActivity_MembersInjector(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> analyticsProvider, Provider<rx.Observable<Boolean>> connectionStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<LoggedInViewModel> settingsProvider, Provider<RsuViewModel> viewModelProvider, Provider<Analytics> userProvider) {  
    // Asserts run only when assertions are enabled, so a null provider is otherwise stored and
    // fails later at get().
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
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<RemoteSoftwareUpdateSettingsActivity> create(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> analyticsProvider, Provider<rx.Observable<Boolean>> connectionStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<LoggedInViewModel> settingsProvider, Provider<RsuViewModel> viewModelProvider, Provider<Analytics> userProvider) {  
      return new RemoteSoftwareUpdateSettingsActivity_MembersInjector(commonProvider, analyticsProvider, connectionStateProvider, subscriptionsProvider, settingsProvider, viewModelProvider, userProvider);
  }

  @Override
  public void injectMembers(RemoteSoftwareUpdateSettingsActivity instance) {  
    // Injection into null fails immediately rather than partway through the field assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is called once per injection, so every activity receives whatever instance its
    // provider yields at that moment.
    instance.baseActivityViewModel = commonProvider.get();
    instance.alertDialogInformationFactory = analyticsProvider.get();
    instance.securedFlagObservable = connectionStateProvider.get();
    instance.baseActivitySubscriptions = subscriptionsProvider.get();
    instance.loggedInViewModel = settingsProvider.get();
    // The view model is injected after the base activity fields, but all seven fields are set
    // before injectMembers returns.
    instance.viewModel = viewModelProvider.get();
    instance.analyticsSender = userProvider.get();
  }
}

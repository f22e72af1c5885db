package de.torvatec.connected.lib.startup.views;

import c.b_2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.crash.CrashReporter;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.startup.route.StartupRouter;

import javax.a.a_2;

import rx.f_2;

/**
 * Fills the injectable fields of StartupActivity, including those declared in BaseActivity, from
 * providers given once at construction.
 */
public final class StartupActivityMembersInjector implements b_2<StartupActivity> {
  private final a_2<MainView> settingsProvider;

  private final a_2<AlertDialogConfigFactory> sessionProvider;

  private final a_2<f_2<Boolean>> connectivityProvider;

  private final a_2<rx.i.b_2> schedulerProvider;

  private final a_2<StartupRouter> viewModelProvider;

  private final a_2<io.a.b.b_2> disposableProvider;

  private final a_2<CrashReporter> crashListenerProvider;

  private final a_2<IntentFactory> externalRouterProvider;

  private final a_2<Analytics> analyticsSenderProvider;

  public StartupActivityMembersInjector(
      a_2<MainView> settingsProvider,
      a_2<AlertDialogConfigFactory> sessionProvider,
      a_2<f_2<Boolean>> connectivityProvider,
      a_2<rx.i.b_2> schedulerProvider,
      a_2<StartupRouter> viewModelProvider,
      a_2<io.a.b.b_2> disposableProvider,
      a_2<CrashReporter> crashListenerProvider,
      a_2<IntentFactory> externalRouterProvider,
      a_2<Analytics> analyticsSenderProvider) {
    // These asserts run only when assertions are enabled, so a null provider may otherwise get
    // through and fail later in injectMembers.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposableProvider != null;
    this.disposableProvider = disposableProvider;
    assert crashListenerProvider != null;
    this.crashListenerProvider = crashListenerProvider;
    assert externalRouterProvider != null;
    this.externalRouterProvider = externalRouterProvider;
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  public static b_2<StartupActivity> create(
      a_2<MainView> settingsProvider,
      a_2<AlertDialogConfigFactory> sessionProvider,
      a_2<f_2<Boolean>> connectivityProvider,
      a_2<rx.i.b_2> schedulerProvider,
      a_2<StartupRouter> viewModelProvider,
      a_2<io.a.b.b_2> disposableProvider,
      a_2<CrashReporter> crashListenerProvider,
      a_2<IntentFactory> externalRouterProvider,
      a_2<Analytics> analyticsSenderProvider) {
    return new StartupActivityMembersInjector(
        settingsProvider,
        sessionProvider,
        connectivityProvider,
        schedulerProvider,
        viewModelProvider,
        disposableProvider,
        crashListenerProvider,
        externalRouterProvider,
        analyticsSenderProvider);
  }

  @Override
  public void injectMembers(StartupActivity instance) {
    // Injecting into null fails at once, with a message, instead of failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A value is fetched from every provider on each call, so whether two activities share an
    // instance depends on the provider passed in.
    instance.baseActivityViewModel = settingsProvider.b();
    instance.alertDialogInformationFactory = sessionProvider.b();
    instance.securedFlagObservable = connectivityProvider.b();
    instance.baseActivitySubscriptions = schedulerProvider.b();
    // viewModel and disposable must be set before onCreate continues, because showSafetyDialog
    // uses both immediately.
    instance.viewModel = viewModelProvider.b();
    instance.disposable = disposableProvider.b();
    instance.crashManagerListener = crashListenerProvider.b();
    instance.externalRouter = externalRouterProvider.b();
    instance.analyticsSender = analyticsSenderProvider.b();
  }
}

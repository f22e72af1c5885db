/*
 * Wires the login screen's view model. On each get() it reads eleven providers, passes the values
 * in fixed order to the static LoginModule.provideLoginPresenter and returns the new
 * LoginPresenter as a LoginViewModel. Its first input is a LoginService, the type
 * LoginInteractorFactory produces, so the presenter depends on the interactor one level down. The
 * LoginState here is the account.state type, not the session type that flows into the interactor.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.account.store.EmailStore;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.first_time_use.visibility.TutorialVisibility;
import de.torvatec.connected.lib.gdpr.GdprConsentSource;
import de.torvatec.connected.lib.login.service.LoginService;
import de.torvatec.connected.lib.login.presenter.LoginViewModel;
import de.torvatec.connected.lib.marketingswitch.repository.MarketingSwitchRepository;
import javax.inject.Provider;

/**
 * Builds a LoginViewModel through the static LoginModule.provideLoginPresenter.
 */
public final class LoginPresenterFactory implements Factory<LoginViewModel> {
  /**
   * Holds the LoginService provider; its value becomes the loginService argument, first in the
   * call.
   */
  private final Provider<LoginService> loginInteractorProvider;

  private final Provider<TutorialVisibility> tutorialVisibilityProvider;

  private final Provider<GdprConsentSource> gdprConsentSourceProvider;

  /**
   * A provider of SchedulerProvider, hence the doubled name; it fills the fourth argument.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * The CompositeDisposable value is passed as the presenter's schedulers argument, separate from the
   * SchedulerProvider above.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  /**
   * The toggle repository goes in seventh, right after the CompositeDisposable value, which is the
   * sixth argument and maps to the compositeDisposable parameter.
   */
  private final Provider<ToggleRepository> toggleRepositoryProvider;

  private final Provider<Analytics> analyticsSenderProvider;

  private final Provider<EmailStore> emailStoreProvider;

  /**
   * Typed on account.state.LoginState as imported; it becomes the userProfile argument, tenth in
   * order.
   */
  private final Provider<LoginState> loginStateProvider;

  /**
   * Last argument; provides the MarketingSwitchRepository, the type that MarketingSwitchModule
   * builds.
   */
  private final Provider<MarketingSwitchRepository> marketingSwitchProvider;

  /**
   * Delegates to createLoginPresenter, so get() and the named method behave alike and both build a
   * new instance.
   */
  @Override
  public LoginViewModel get() {
    return createLoginPresenter();
  }

  public LoginPresenterFactory(
      Provider<LoginService> loginInteractorProvider,
      Provider<TutorialVisibility> tutorialVisibilityProvider,
      Provider<GdprConsentSource> gdprConsentSourceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<Resources> resourcesProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
      Provider<ToggleRepository> toggleRepositoryProvider,
      Provider<Analytics> analyticsSenderProvider,
      Provider<EmailStore> emailStoreProvider,
      Provider<LoginState> loginStateProvider,
      Provider<MarketingSwitchRepository> marketingSwitchProvider) {
    // With assertions disabled these eleven checks are skipped, and a null provider only shows up
    // as a NullPointerException when createLoginPresenter calls get() on it.
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
    assert tutorialVisibilityProvider != null;
    this.tutorialVisibilityProvider = tutorialVisibilityProvider;
    assert gdprConsentSourceProvider != null;
    this.gdprConsentSourceProvider = gdprConsentSourceProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert toggleRepositoryProvider != null;
    this.toggleRepositoryProvider = toggleRepositoryProvider;
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
    assert emailStoreProvider != null;
    this.emailStoreProvider = emailStoreProvider;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
    assert marketingSwitchProvider != null;
    this.marketingSwitchProvider = marketingSwitchProvider;
  }

  public LoginViewModel createLoginPresenter() {
    // All eleven parameter types differ, so a swapped pair fails to compile. Every call re-reads
    // all eleven providers, so the presenter gets whatever each binding returns at that moment; a
    // null presenter throws NullPointerException.
    return Preconditions.checkNotNull(
      LoginModule.provideLoginPresenter(loginInteractorProvider.get(), tutorialVisibilityProvider.get(), gdprConsentSourceProvider.get(), schedulerProviderProvider.get(), resourcesProvider.get(), compositeDisposableProvider.get(), toggleRepositoryProvider.get(), analyticsSenderProvider.get(), emailStoreProvider.get(), loginStateProvider.get(), marketingSwitchProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that forwards the same eleven providers to the constructor unchanged.
   */
  public static Factory<LoginViewModel> create(
      Provider<LoginService> loginInteractorProvider,
      Provider<TutorialVisibility> tutorialVisibilityProvider,
      Provider<GdprConsentSource> gdprConsentSourceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<Resources> resourcesProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
      Provider<ToggleRepository> toggleRepositoryProvider,
      Provider<Analytics> analyticsSenderProvider,
      Provider<EmailStore> emailStoreProvider,
      Provider<LoginState> loginStateProvider,
      Provider<MarketingSwitchRepository> marketingSwitchProvider) {
    return new LoginPresenterFactory(loginInteractorProvider,
        tutorialVisibilityProvider,
        gdprConsentSourceProvider,
        schedulerProviderProvider,
        resourcesProvider,
        compositeDisposableProvider,
        toggleRepositoryProvider,
        analyticsSenderProvider,
        emailStoreProvider,
        loginStateProvider,
        marketingSwitchProvider);
  }
}

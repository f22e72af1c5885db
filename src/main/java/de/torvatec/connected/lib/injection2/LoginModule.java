/*
 * Gathers static factory methods for the login feature. One turns eleven collaborators into a
 * LoginPresenter exposed as LoginViewModel; the other wraps authentication pieces into a
 * LoginServiceImpl exposed as LoginService. Because both are static, LoginPresenterFactory and
 * LoginInteractorFactory call them without holding a LoginModule. The LoginService returned by
 * provideLoginInteractor is the type provideLoginPresenter takes first, so the presenter depends
 * on the service.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.auth.service.AgentRepository;
import de.torvatec.connected.lib.auth.service.AuthService;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.account.store.EmailStore;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.first_time_use.visibility.TutorialVisibility;
import de.torvatec.connected.lib.gdpr.GdprConsentSource;
import de.torvatec.connected.lib.login.service.LoginService;
import de.torvatec.connected.lib.login.service.LoginServiceImpl;
import de.torvatec.connected.lib.login.presenter.LoginPresenter;
import de.torvatec.connected.lib.login.presenter.LoginViewModel;
import de.torvatec.connected.lib.marketingswitch.repository.MarketingSwitchRepository;
import de.torvatec.connected.lib.vehicle.sync.VehicleInfoLoader;

public class LoginModule {
  /**
   * Eleven collaborators go straight into LoginPresenter in the same order.
   */
  public static LoginViewModel provideLoginPresenter(
      LoginService loginService,
      TutorialVisibility tutorialVisibility,
      GdprConsentSource gdprConsentSource,
      SchedulerProvider schedulerProvider,
      Resources resources,
      io.reactivex.disposables.CompositeDisposable compositeDisposable,
      ToggleRepository toggleRepository,
      Analytics analyticsSender,
      EmailStore emailStore,
      LoginState userProfile,
      MarketingSwitchRepository marketingSwitch) {
    // The userProfile argument is account.state.LoginState, from the import, not the session
    // LoginState used by provideLoginInteractor.
    return new LoginPresenter(loginService, tutorialVisibility, gdprConsentSource, schedulerProvider, resources,
        compositeDisposable, toggleRepository, analyticsSender, emailStore, userProfile, marketingSwitch);
  }

  /**
   * Wraps the auth service, vehicle loader, agent repository and a de.torvatec.connected.lib.common.session.LoginState relay into a
   * LoginServiceImpl.
   */
  public static LoginService provideLoginInteractor(
      AuthService authService,
      VehicleInfoLoader vehicleInfoLoader,
      AgentRepository agentRepository,
      com.jakewharton.rxrelay2.Relay<de.torvatec.connected.lib.common.session.LoginState> eventRelay) {
    // A new object on each call; the module has no fields, so nothing is cached here.
    return new LoginServiceImpl(authService, vehicleInfoLoader, agentRepository, eventRelay);
  }

  public LoginModule() {
    super();
  }
}

/*
 * Performs login by calling the authentication service and then acting on the LoginEvent it emits.
 * A migration prompt is passed straight back. A successful login first loads vehicle info, where a
 * failure is only logged, then creates or updates the agent for a LOGIN session. It then re-emits
 * the same event and pushes LOGGED_IN into the user lifecycle relay. Any other event fails the
 * returned Single.
 */
package de.torvatec.connected.lib.login.service;

import com.jakewharton.rxrelay2.Relay;

import de.torvatec.connected.lib.auth.service.AgentRepository;
import de.torvatec.connected.lib.auth.service.AuthService;
import de.torvatec.connected.lib.auth.service.SessionAction;
import de.torvatec.connected.lib.account.state.LoginEvent;
import de.torvatec.connected.lib.common.session.LoginState;
import de.torvatec.connected.lib.vehicle.sync.VehicleInfoLoader;

import io.reactivex.SingleSource;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LoginServiceImpl implements LoginService {
  private final AuthService authenticationService;

  private final VehicleInfoLoader vehicleInfoLoaderService;

  private final AgentRepository agentsService;

  /**
   * Receives LOGGED_IN here only after the whole successful-login chain has completed.
   */
  private final Relay<LoginState> userLifeCycle;

  private final Logger logger;

  public LoginServiceImpl(AuthService authenticationService,
      VehicleInfoLoader vehicleInfoLoaderService, AgentRepository agentsService,
      Relay<LoginState> userLifeCycle) {
    Intrinsics.checkParameterIsNotNull(authenticationService, "authenticationService");
    Intrinsics.checkParameterIsNotNull(vehicleInfoLoaderService, "vehicleInfoLoaderService");
    Intrinsics.checkParameterIsNotNull(agentsService, "agentsService");
    Intrinsics.checkParameterIsNotNull(userLifeCycle, "userLifeCycle");
    this.authenticationService = authenticationService;
    this.vehicleInfoLoaderService = vehicleInfoLoaderService;
    this.agentsService = agentsService;
    this.userLifeCycle = userLifeCycle;
    logger = LoggerFactory.getLogger("auth");
  }

  @Override
  public Single<LoginEvent> login(String username, String password) {
    Intrinsics.checkParameterIsNotNull(username, "username");
    Intrinsics.checkParameterIsNotNull(password, "password");
    // The flatMap body runs for the event the auth Single emits; an authentication error bypasses
    // it and reaches the subscriber unchanged.
    final Single<LoginEvent> authResult = authenticationService.login(username, password).flatMap(new Function() {

      @Override
      public Object apply(Object o) {
        return handleLoginType((LoginEvent) o);
      }
      public final Single handleLoginType(final LoginEvent loginType) {
        Intrinsics.checkParameterIsNotNull(loginType, "loginType");
        logger.debug("Authentication call executed for login type: " + loginType);
        final Single loginResult;
        switch (loginType) {
          // The migration prompt skips vehicle loading, the agent update and the relay, so the
          // user is not marked as logged in.
          case SHOW_MINI_ACCOUNT_MIGRATION_PROMPT:
            loginResult = Single.just(loginType);
            break;
          case SUCCESSFUL_LOGIN_FROM_HOME_GCDM:
            // the bitmask 2 leaves the second argument at its default value
            loginResult =
                    vehicleInfoLoaderService.loadVehicleInfo().doOnError(new Consumer() {
                      public final void logError(Throwable throwable) {
                        logger.error("Error loading vehicle info " + throwable);
                      }
                      @Override
                      public void accept(Object o) {
                        logError((Throwable) o);
                      }
                    }).onErrorComplete().andThen((io.reactivex.CompletableSource) AgentRepository.DefaultImpls.createOrUpdateAgent(agentsService, SessionAction.LOGIN, null, 2,
                            null)).andThen((SingleSource) Single.just(loginType)).doOnSuccess(new Consumer() {
                      public final void onLoggedIn(LoginEvent loginEvent) {
                        logger.debug("User lifecycle event user logged in");
                        userLifeCycle.accept(LoginState.LOGGED_IN);
                      }

                      @Override
                      public void accept(Object o) {
                        onLoggedIn((LoginEvent) o);
                      }
                    });
            break;
          default:
            // Thrown inside the flatMap function, this becomes an onError of the returned Single
            // rather than escaping login().
            throw new NoWhenBranchMatchedException();
        }
        return loginResult;
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(authResult, "authenticationService.lo…          }\n            }");
    return authResult;
  }

}

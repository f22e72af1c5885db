/*
 * Logs a user in against GCDM and a gateway, and logs them out, as lazy RxJava chains. Login
 * clears stored tokens and posts a password grant. It then checks the error header, optionally
 * retrying against the migration endpoint, and requires an ACTIVATED account. Last it follows a
 * redirect-based external login that stores gateway tokens, registering the user when no user id
 * is stored. Once the GCDM token is stored, profile data are fetched in detached subscriptions
 * that write into the token store. The migrationPromptShown field carries the migration outcome
 * from the middle of the chain to the final LoginEvent.
 */
package de.torvatec.connected.lib.auth.service;

import android.annotation.SuppressLint;
import android.webkit.WebStorage;

import com.jakewharton.rxrelay2.Relay;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.user.UserSession;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.IMigrationGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.dto.TokenResponse;
import de.torvatec.connected.lib.apis.gcdm.businesspartner.Customer;
import de.torvatec.connected.lib.apis.gcdm.customer.ConnectedDriveProfile;
import de.torvatec.connected.lib.apis.gcdm.customer.ConnectedDriveProfileValidation;
import de.torvatec.connected.lib.apis.gcdm.errors.ErrorStatus;
import de.torvatec.connected.lib.apis.gcdm.dto.registration.BusinessPartner;
import de.torvatec.connected.lib.account.state.LoginEvent;
import de.torvatec.connected.lib.account.state.LogoutReason;
import de.torvatec.connected.lib.common.session.LoginState;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.extensions.UrlUtilsKt;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.errors.gcdm.GcdmCommandException;
import de.torvatec.connected.lib.errors.gcdm.GcdmDataException;
import de.torvatec.connected.lib.errors.gcdm.GcdmException;
import de.torvatec.connected.lib.errors.gcdm.GcdmFailureException;
import de.torvatec.connected.lib.errors.gcdm.GcdmSessionException;
import de.torvatec.connected.lib.errors.gcdm.GcdmStatusException;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Response;

public class AuthServiceImpl implements AuthService {
  private static final Logger logger = LoggerFactory.getLogger("auth");
  private IGcdmApi gcdmApi;
  private IMigrationGcdmApi migrationGcdmApi;
  private IGatewayApi gatewayApi;
  private IPublicGatewayApi publicGatewayApi;
  private AgentRepository agentRepository;
  /**
   * Holds the GCDM and gateway tokens, the user id and the profile fields; it is cleared at the
   * start of each login and on every logout.
   */
  private de.torvatec.connected.lib.account.state.LoginState tokenStore;
  private WebStorage webStorage;
  private String language;
  private String country;
  private Analytics eventTracker;
  /**
   * Only ever receives LOGGED_OUT from this class, after local logout has cleared tokens and web
   * storage.
   */
  private Relay<LoginState> loginStateRelay;
  private String redirectBaseUrl;
  /**
   * Gates only the profile validation request after login, not the gateway registration in the
   * external login flow.
   */
  private boolean registerExternal;
  /**
   * Built once in the constructor and sent to both the regular and the migration login endpoints.
   */
  private final String basicAuthHeader;
  /**
   * When false, a failed authentication is never retried against the migration endpoint and maps
   * straight to GcdmStatusException.
   */
  private boolean migrationEnabled;
  /**
   * Reset when each login response arrives, set by a successful migration login, and read when
   * choosing the final login event.
   */
  private boolean migrationPromptShown;

  public AuthServiceImpl(IGcdmApi gcdmApi,
    IMigrationGcdmApi migrationGcdmApi,
    IGatewayApi gatewayApi,
    IPublicGatewayApi publicGatewayApi,
    AgentRepository agentRepository,
    de.torvatec.connected.lib.account.state.LoginState tokenStore,
    WebStorage webStorage,
    String language,
    String country,
    Analytics eventTracker,
    Relay<LoginState> loginStateRelay,
    String redirectBaseUrl,
    String basicAuthToken,
    boolean registerExternal,
    boolean migrationEnabled
  ) {
    this.gcdmApi = gcdmApi;
    this.migrationGcdmApi = migrationGcdmApi;
    this.gatewayApi = gatewayApi;
    this.publicGatewayApi = publicGatewayApi;
    this.agentRepository = agentRepository;
    this.tokenStore = tokenStore;
    this.webStorage = webStorage;
    this.language = language;
    this.country = country;
    this.eventTracker = eventTracker;
    this.loginStateRelay = loginStateRelay;
    this.redirectBaseUrl = redirectBaseUrl;
    this.registerExternal = registerExternal;
    this.migrationEnabled = migrationEnabled;

    // The token is prefixed as given, with no encoding here; for example "xyz" becomes "Basic
    // xyz".
    this.basicAuthHeader = "Basic " + basicAuthToken;
  }

  @Override
  public Single<LoginEvent> login(final String username, final String password) {
    // Stored tokens are cleared before the credentials are sent, so a failed login leaves no
    // tokens from an earlier session behind.
    return clearSession()
      .andThen(gcdmApi.postLogin(this.basicAuthHeader, "password", username, password))
      .flatMapCompletable(
        new Function<Response<TokenResponse>, Completable>() {
          @Override
          public Completable apply(final Response<TokenResponse> response) throws Exception {
            // A non-null value names the GCDM error; null means the password grant succeeded and
            // the body holds the tokens.
            String exceptionName = response.headers().get("X-c2b-Exception");
            // Reset on each response so a prompt flag from an earlier login cannot leak into this
            // one's result.
            migrationPromptShown = false;

            if (exceptionName != null) {
              // With migration enabled, failed credentials are retried against the migration endpoint
              if (isAuthenticationFailed(exceptionName)) {
                // This branch completes without the activation check, the external login or any
                // token storage; only the prompt flag records its success. If the migration
                // endpoint also reports an error, that error is mapped and fails the whole login.
                return migrationLogin(username, password)
                  .flatMapCompletable(
                    new Function<LoginEvent, Completable>() {
                      @Override
                      public Completable apply(LoginEvent loginEvent) throws Exception {
                        // migrationLogin emits only the prompt event on success, so the flag
                        // becomes true whenever that call succeeds.
                        migrationPromptShown = loginEvent == LoginEvent.SHOW_MINI_ACCOUNT_MIGRATION_PROMPT;
                        return Completable.complete();
                      }
                    });
              }

              return mapGcdmError(exceptionName);
            }

            eventTracker.track(AnalyticsEvent.LOGIN_VALIDATED_BY_GCDM);

            // The account status is fetched with the new access token as bearer. Only "ACTIVATED"
            // continues to completeLogin; any other status fails with GcdmSessionException.
            return isAccountActivated(response.body())
              .flatMapCompletable(new Function<Boolean, Completable>() {
                @Override
                public Completable apply(Boolean activated) {
                  if (activated) {
                    return completeLogin(response);
                  }
                  return Completable.error(new GcdmSessionException("GCDM account is not activated"));
                }
              });
          }
        })
      .andThen(Single.fromCallable(new Callable<LoginEvent>() {
        @Override
        public LoginEvent call() throws Exception {
          // fromCallable runs only after the completable above has finished, so it reads the flag
          // as this login left it.
          if (migrationPromptShown) {
            return LoginEvent.SHOW_MINI_ACCOUNT_MIGRATION_PROMPT;
          } else {
            return LoginEvent.SUCCESSFUL_LOGIN_FROM_HOME_GCDM;
          }
        }
      }));
  }

  @Override
  public Completable logout(LogoutReason reason) {
    // Only a user-selected logout notifies the agent repository first; every other reason clears
    // local state alone.
    switch (reason) {
    case USER_SELECTED_LOGOUT:
      // syncLogout already swallows agent errors, so the logged error here can only come from the
      // local logout step.
      return syncLogout()
        .doOnError(
          new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
              logger.error("Logout sync error", throwable);
            }
          })
        .doOnComplete(
          new Action() {
            @Override
            public void run() throws Exception {
              logger.debug("Logout sync success");
            }
          });
    default:
      return performLocalLogout();
    }
  }

  /**
   * Clears tokens only; web storage and the login state relay are left untouched, unlike
   * performLocalLogout.
   */
  private Completable clearSession() {
    return Completable.fromAction(new Action() {
      @Override
      public void run() throws Exception {
        tokenStore.clear();
      }
    });
  }

  /**
   * onErrorComplete turns a failed agent update into completion, so a network failure never blocks
   * the local logout that follows.
   */
  private Completable syncLogout() {
    return agentRepository
      .createOrUpdateAgent(SessionAction.LOGOUT, null)
      .onErrorComplete()
      .andThen(performLocalLogout());
  }

  /**
   * Tokens and web storage are cleared before LOGGED_OUT is published, so observers reacting to
   * the state find an empty store. Nothing runs until the completable is subscribed.
   */
  private Completable performLocalLogout() {
    return Completable.fromAction(new Action() {
      @Override
      public void run() throws Exception {
        tokenStore.clear();
        clearWebStorage();
        loginStateRelay.accept(LoginState.LOGGED_OUT);
      }
    });
  }

  private void clearWebStorage() {
    webStorage.deleteAllData();
  }

  /**
   * Records the failure with the raw exception name, then returns an error completable in every
   * case. For example, "AccountLockedAppException" yields GcdmCommandException, and any unlisted
   * name falls to a plain GcdmException. Callers pass only non-null names, since a switch on a
   * null string throws.
   */
  private Completable mapGcdmError(String error) {
    eventTracker.track(
      AnalyticsEvent.GCDM_LOGIN_FAILED,
      new Pair<>(ParamKey.FAILURE_REASON, error)
    );

    switch (error) {
    case "NotFoundAppException":
      return Completable.error(new GcdmDataException("Gcid not found"));
    case "AuthenticationFailedAppException":
      return Completable.error(new GcdmStatusException("Failed to Authenticate"));
    case "AccountLockedAppException":
      return Completable.error(new GcdmCommandException("Account Locked"));
    case "ValidationAppException":
      return Completable.error(new GcdmFailureException("The provided authentication object is not valid"));
    default:
      return Completable.error(new GcdmException("No mapping for this Gcdm error"));
    }
  }

  /**
   * The comparison is exact and case-sensitive; a null status would throw inside map and fail the
   * login.
   */
  private Single<Boolean> isAccountActivated(TokenResponse tokenResponse) {
    return gcdmApi
      .getUserAccount(country, language, bearerToken(tokenResponse))
      .map(new Function<ErrorStatus, Boolean>() {
        @Override
        public Boolean apply(ErrorStatus errorStatus) {
          return errorStatus.getStatus().equals("ACTIVATED");
        }
      });
  }

  /**
   * The external login must succeed before the GCDM access token is stored and the profile loads
   * start. Those loads subscribe on their own, so this completable finishes without waiting for
   * them.
   */
  private Completable completeLogin(final Response<TokenResponse> response) {
    return fetchExternalLogin(response.body())
      .andThen(
        Completable.fromAction(new Action() {
          @Override
          public void run() throws Exception {
            tokenStore.setGcdmAccessToken(response.body().getAccessToken());
            loadConnectedDriveProfile(response.body());
            if (registerExternal) {
              loadProfileValidation(response.body());
            }
          }
        })
      );
  }

  /**
   * Expects a 302 redirect whose location query decides the path. Tokens are stored, with
   * registration if needed; a state value leads to the OAuth callback; anything else is an error.
   * Re-entries from registration and from the callback pass null, because only the state branch
   * reads the GCDM tokens.
   */
  private Completable fetchExternalLogin(final TokenResponse tokenResponse) {
    return publicGatewayApi
      .getExternalLogin(buildExternalLoginParams())
      .flatMapCompletable(
        new Function<Response<Void>, Completable>() {
          @Override
          public Completable apply(Response<Void> response) throws Exception {
            if (302 != response.code()) {
              return Completable.error(new Throwable("External Login Failure: " + response.code()));
            }

            String location = response.headers().get("location");
            Map<String, String> params = UrlUtilsKt.queryParams(StringUtils.toUri(location));
            // Guards the lookups below, and fetchOAuthCallback relies on the map having been
            // non-null here.
            if (params == null) {
              return Completable.error(new Throwable("Invalid Location URL"));
            }

            // Both tokens are required; a redirect carrying only one of them falls through to the
            // state check.
            if (params.containsKey("access_token") && params.containsKey("refresh_token")) {
              // tokens provided within the redirect URL
              tokenStore.setAccessToken(params.get("access_token"));
              tokenStore.setRefreshToken(params.get("refresh_token"));

              if (StringUtils.isNullOrEmpty(tokenStore.getUserId())) {
                // User has not yet been registered for the gateway
                return registerExternal();
              } else {
                return Completable.complete();
              }
            } else if (params.containsKey("state")) {
              return fetchOAuthCallback(location, tokenResponse);
            }

            // Reached for a 302 whose location has neither the token pair nor a state, so the
            // message reports code 302.
            return Completable.error(new Throwable("External Login Failure: " + response.code()));
          }
        });
  }

  /**
   * On 200 the user id is stored before the branch. A registered value of exactly "false" counts
   * as a new registration; any other value, including null, counts as existing. Any other status
   * code fails.
   */
  private Completable registerExternal() {
    return gatewayApi
      .postRegisterExternal()
      .flatMapCompletable(
        new Function<Response<UserSession>, Completable>() {
          @Override
          public Completable apply(Response<UserSession> response) throws Exception {
            if (200 == response.code()) {
              tokenStore.setUserId(response.body().getUserId());

              if ("false".equals(response.body().getRegistered())) {
                return handleNewRegistration(response);
              }

              return handleExistingRegistration(response);
            } else {
              return Completable.error(new Throwable("Register External Failure: " + response.code()));
            }
          }
        });
  }

  /**
   * After tracking, the external login runs again to get tokens for the newly registered user.
   * Because the user id is now stored, a token redirect in that second round completes without
   * registering again.
   */
  private Completable handleNewRegistration(Response<UserSession> response) {
    eventTracker.track(
      AnalyticsEvent.LOGIN_VALIDATED_BY_GATEWAY,
      Arrays.asList(
        new Pair<ParamKey, String>(ParamKey.REGISTRATION_TYPE, "new"),
        new Pair<>(ParamKey.USID, response.body().getUserId())
      )
    );

    return fetchExternalLogin(null);
  }

  private Completable handleExistingRegistration(Response<UserSession> response) {
    eventTracker.track(
      AnalyticsEvent.LOGIN_VALIDATED_BY_GATEWAY,
      Arrays.asList(
        new Pair<ParamKey, String>(ParamKey.REGISTRATION_TYPE, "existing"),
        new Pair<>(ParamKey.USID, response.body().getUserId())
      )
    );

    return Completable.complete();
  }

  /**
   * response_type "token" asks for the tokens in the redirect location. The redirect URI is the
   * base URL plus a slash, so "app" becomes "app/".
   */
  private HashMap<String, String> buildExternalLoginParams() {
    HashMap<String, String> headerQueryMap = new HashMap<>();
    headerQueryMap.put("provider", "GCDM");
    headerQueryMap.put("client_id", "self");
    headerQueryMap.put("redirect_uri", redirectBaseUrl + "/");
    headerQueryMap.put("response_type", "token");
    return headerQueryMap;
  }

  /**
   * When reached from fetchExternalLogin the map is non-null, so the empty-string fallbacks apply
   * only otherwise; scope is null if the location lacks it.
   */
  private Completable fetchOAuthCallback(String location, final TokenResponse tokenResponse) {
    Map<String, String> params = UrlUtilsKt.queryParams(StringUtils.toUri(location));
    String state = params != null ? params.get("state") : "";
    final String scope = params != null ? params.get("scope") : "";

    return publicGatewayApi
      .getOAuthCallback(buildOAuthParams(tokenResponse, state, scope))
      .flatMapCompletable(
        new Function<Response<Void>, Completable>() {
          @Override
          public Completable apply(Response<Void> response) throws Exception {
            // A 302 here means the gateway accepted the GCDM tokens, so the external login is
            // repeated, expecting the redirect to carry gateway tokens this time.
            if (302 == response.code()) {
              return fetchExternalLogin(null);
            }
            return Completable.error(new Throwable("OAuth Callback Failure: " + response.code()));
          }
        });
  }

  /**
   * Forwards the GCDM access and refresh tokens together with the state and scope taken from the
   * redirect.
   */
  private HashMap<String, String> buildOAuthParams(final TokenResponse tokenResponse,
    String state,
    String scope
  ) {
    HashMap<String, String> queryParams = new HashMap<>();
    queryParams.put("token", tokenResponse.getAccessToken());
    queryParams.put("refresh", tokenResponse.getRefreshToken());
    queryParams.put("state", state);
    queryParams.put("scope", scope);

    return queryParams;
  }

  /**
   * A detached subscription. A valid profile saves its customer fields. An invalid profile or a
   * failed request falls back to the GCDM customer lookup with the same bearer token.
   */
  @SuppressLint("RxLeakedSubscription")
  private void loadConnectedDriveProfile(TokenResponse tokenResponse) {
    final String bearerToken = bearerToken(tokenResponse);
    gcdmApi.getConnectedDriveProfile(bearerToken).subscribe(new Consumer<ConnectedDriveProfile>() {
      @Override
      public void accept(ConnectedDriveProfile profile) {
        if (isConnectedDriveProfileValid(profile)) {
          saveUserProfile(
            profile.getCustomer().getFirstName(),
            profile.getCustomer().getLastName(),
            profile.getCustomer().getSalutation(),
            profile.getCustomer().getCountry(),
            profile.getCustomer().getLanguage()
          );
        } else {
          logger.warn("ConnectedDriveProfile is not valid. Trying with GCDM...");
          loadGcdmSalutation(bearerToken);
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) {
        logger.error("Unable to retrieve user's Connected Drive profile", throwable);
        logger.warn("Trying with GCDM, since the CD profile might not exist");
        loadGcdmSalutation(bearerToken);
      }
    });
  }

  /**
   * A profile counts as valid only if it has a customer with a non-empty first name; other fields
   * may still be missing.
   */
  private boolean isConnectedDriveProfileValid(ConnectedDriveProfile profile) {
    return profile != null
      && profile.getCustomer() != null
      && StringUtils.isNotEmpty(profile.getCustomer().getFirstName());
  }

  /**
   * Uses only the first customer returned. An empty list makes get(0) throw inside map, and that
   * error reaches the consumer below, which only logs it.
   */
  @SuppressLint("RxLeakedSubscription")
  private void loadGcdmSalutation(String bearerToken) {
    gcdmApi
      .getCustomer(bearerToken, country, language)
      .map(
        new Function<List<Customer>, Customer>() {
          @Override
          public Customer apply(List<Customer> customers) throws Exception {
            return customers.get(0);
          }
        })
      .subscribe(new Consumer<Customer>() {
        @Override
        public void accept(Customer customer) {
          if (customer != null) {
            BusinessPartner businessPartner = customer.getBusinessPartner();
            // The resolved display name goes in as the first name, and the home market as the
            // country, which saveUserProfile skips when blank.
            saveUserProfile(
              resolveDisplayName(businessPartner),
              businessPartner.getSurname(),
              businessPartner.getSalutation(),
              businessPartner.getHomeMarket(),
              businessPartner.getCorrespondLanguageISO()
            );
          } else {
            logger.warn("Salutation response is NULL. There is no data to save for this user");
          }
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
          logger.error("Unable to retrieve user's GCDM salutation", throwable);
        }
      });
  }

  /**
   * The given name wins, then the nickname, else "". For example, given name empty and nickname
   * "Kim" gives "Kim". Because "" is non-null, saveUserProfile then overwrites any stored first
   * name with it.
   */
  private String resolveDisplayName(BusinessPartner businessPartner) {
    String fullName = "";
    String givenName = businessPartner.getGivenName();
    String nickname = businessPartner.getNickname();

    if (!StringUtils.isEmpty(givenName)) {
      fullName = givenName;
    } else if (!StringUtils.isEmpty(nickname)) {
      fullName = nickname;
    }

    return fullName;
  }

  /**
   * A null value leaves the earlier stored value unchanged.
   */
  private void saveUserProfile(
    String firstName, String lastName, String salutation, String country, String language
  ) {
    if (firstName != null) {
      tokenStore.setFirstName(firstName);
    }
    if (lastName != null) {
      tokenStore.setLastName(lastName);
    }
    if (salutation != null) {
      tokenStore.setHonorific(salutation);
    }
    // Country is skipped when blank, not only when null, unlike the other fields.
    if (StringUtils.isNotBlank(country)) {
      tokenStore.setCountry(country);
    }
    if (language != null) {
      tokenStore.setLanguage(language);
    }
  }

  /**
   * A detached subscription whose failure is only logged. Its country write has no blank check,
   * unlike saveUserProfile.
   */
  @SuppressLint("RxLeakedSubscription")
  private void loadProfileValidation(TokenResponse tokenResponse) {
    gcdmApi
      .getConnectedDriveProfileValidation(bearerToken(tokenResponse))
      .subscribe(new Consumer<ConnectedDriveProfileValidation>() {
        @Override
        public void accept(ConnectedDriveProfileValidation validation) {
          // Stores the home market as the country and overwrites any value set by the profile
          // load; the two requests race.
          tokenStore.setCountry(validation.getCustomer().getCountry());
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
          logger.warn("Unable to retrieve user's ConnectedDrive profile validation", throwable);
        }
      });
  }

  private String bearerToken(TokenResponse tokenResponse) {
    // For example, an access token "abc" becomes "Bearer abc"; it is used for the account,
    // profile, customer and validation requests.
    return "Bearer " + tokenResponse.getAccessToken();
  }

  /**
   * True only when migration is enabled and the name matches exactly; every other error name goes
   * straight to mapGcdmError.
   */
  private boolean isAuthenticationFailed(String exceptionName) {
    return migrationEnabled
      && exceptionName.equals("AuthenticationFailedAppException");
  }

  /**
   * Repeats the password grant against the migration API with the same basic auth header. An error
   * header is mapped, which also tracks the failure. On success the token body is discarded and
   * the prompt event is emitted once.
   */
  private Observable<LoginEvent> migrationLogin(String username, String password) {
    return migrationGcdmApi
      .postLogin(basicAuthHeader, "password", username, password)
      .flatMapCompletable(new Function<Response<TokenResponse>, Completable>() {
        @Override
        public Completable apply(Response<TokenResponse> tokenResponse) {
          String exceptionName = tokenResponse.headers().get("X-c2b-Exception");

          if (exceptionName != null) {
            return mapGcdmError(exceptionName);
          }

          return Completable.complete();
        }
      })
      .andThen(Observable.just(LoginEvent.SHOW_MINI_ACCOUNT_MIGRATION_PROMPT));
  }
}

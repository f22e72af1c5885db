/*
 * Adds a bearer token and client headers to every outgoing request, then checks the reply. A 401
 * leads to a token refresh and one retry, a 403 is buffered and checked for a forced-upgrade
 * payload, and any other code passes through unchanged. On a 401 the token the request carried is
 * compared with the stored one; if they differ, the request is simply rebuilt and sent again.
 * Otherwise the shared lock picks one thread to run the refresh while the others block on its
 * outcome. A failed refresh cancels every dispatcher call, and an unauthorized refresh also
 * publishes a logout reason.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth;

import com.jakewharton.rxrelay2.Relay;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.account.state.LogoutReason;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgrade;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgradeParser;
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource;
import de.torvatec.connected.lib.common.util.VehicleTextUtils;
import de.torvatec.connected.lib.errors.network.NetworkIoException;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.genericerrors.OperationException;
import de.torvatec.connected.lib.units.LocaleProvider;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Timeout;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.subjects.Subject;

/**
 * Interceptor for OkHttp that injects necessary
 * HTTP headers, and cares about token refresh.
 * <p>
 * Whenever a request returns with a 401 because of an invalid/expired token
 * this interceptor delegates the token refresh to
 * {@link TokenRefresher}.
 * After a successful refresh, the request is performed again with the new access token.
 */
public class TokenRefreshInterceptor implements AuthInterceptor, Interceptor {

    private static final Logger logger = LoggerFactory.getLogger("app");

    private final TokenRefresher tokenRefreshService;
    private final RequestHeaderSource headerFactory;
    private final LocaleProvider regionProvider;

    /**
     * Decides which thread performs a refresh; it is passed in, so every holder of the same
     * instance shares one refresh at a time.
     */
    private final ReentrantLock refreshLock;

    /**
     * Its queued and running calls are cancelled when a refresh fails or is rejected as
     * unauthorized.
     */
    private final Dispatcher dispatcher;
    private final ForcedUpgradeParser responseParser;
    /**
     * Read for every built request, and read again on a 401 to see whether the token changed in
     * the meantime.
     */
    private final LoginState accessTokenStore;
    /**
     * Receives any forced upgrade parsed from a 403 body.
     */
    private final Subject<ForcedUpgrade, ForcedUpgrade> responseSubject;
    /**
     * Receives USER_UNAUTHORIZED when the refresh itself is rejected.
     */
    private final Relay<LogoutReason> userEventRelay;
    /**
     * Read on every request; a true debug toggle adds the car cloud header.
     */
    private final ToggleRepository preferenceStore;

    public TokenRefreshInterceptor(
            TokenRefresher tokenRefreshService,
            RequestHeaderSource headerFactory,
            Dispatcher dispatcher,
            ForcedUpgradeParser responseParser,
            LoginState accessTokenStore,
            Subject<ForcedUpgrade, ForcedUpgrade> responseSubject,
            Relay<LogoutReason> userEventRelay,
            ReentrantLock refreshLock,
            ToggleRepository preferenceStore,
            LocaleProvider regionProvider
    ) {
        this.tokenRefreshService = tokenRefreshService;
        this.headerFactory = headerFactory;
        this.dispatcher = dispatcher;
        this.responseParser = responseParser;
        this.accessTokenStore = accessTokenStore;
        this.responseSubject = responseSubject;
        this.userEventRelay = userEventRelay;
        this.refreshLock = refreshLock;
        this.preferenceStore = preferenceStore;
        this.regionProvider = regionProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The response handler may proceed once more on the same chain, but the retry's response
        // is returned as it is, so a second 401 is not handled again.
        Request request = buildRequest(chain);
        Response response = chain.proceed(request);
        return handleResponse(chain, response);
    }

    private Request buildRequest(Chain chain) throws IOException {
        try {
            // The request is rebuilt from chain.request(), which is the request as it entered this
            // interceptor, so on a retry the appended headers don't pile up and the token is read
            // fresh from the store.
            String accessToken = accessTokenStore.getAccessToken();
            String authHeader = headerFactory.bearerAuthorization(accessToken);
            Request request = chain.request();

            logger.debug("Building " + request + " with access token " + VehicleTextUtils.shortenIdentifier(accessToken));
            Request.Builder builder = request.newBuilder();

            // header() replaces any existing value, while addHeader() appends, so the correlation
            // ID and region are added next to any values the caller already set.
            builder
                    .header("Authorization", authHeader)
                    .header("User-Agent", headerFactory.getUserAgent())
                    .header("Accept-Language", headerFactory.getDeviceLanguage())
                    .addHeader("X-BTC-CorrelationID", headerFactory.getRequestId())
                    .addHeader("ClientRegion", regionProvider.getCountryCode())
                    ;
            addCarCloudHeader(builder);
            com.appdynamics.eumagent.runtime.a.b_2.c_2.a_2.a_3.a(builder);
            return builder.build();

        } catch (OperationException e) {
            // With no stored token no request can be built; the store's OperationException is
            // turned into this network exception.
            throw new NetworkIoException("Attempted to build a request without having an access token");
        }
    }

    private void addCarCloudHeader(Request.Builder builder) {
        // The header is set only when the stored toggle value is true; otherwise it is left off.
        if(preferenceStore.store(FeatureToggle.DebugScreenToggle.INSTANCE).getValue()) {
            builder.header("X-BTC-CarCloudEnabled", "true");
        }
    }

    private Response handleResponse(Chain chain, Response response) throws IOException {
        switch (response.code()) {
            case 401:
                logger.error("ERROR RESPONSE: USER UNAUTHORIZED (" + response.request() + ")");
                return handleUnauthorized(chain, response);
            case 403:
                // The body is read and replaced here, so the caller still gets its content after
                // the check.
                return parseForbiddenResponse(response);

            default:
                return response;
        }
    }

    private Response handleUnauthorized(Chain chain, Response response) throws IOException {
        String tokenFromRequest = extractAccessToken(response);

        // This is an empty string when no token is stored, so the comparison below fails and the
        // retry's buildRequest then throws NetworkIoException.
        String currentToken = currentAccessToken();

        logger.debug("Access token used by request: " + VehicleTextUtils.shortenIdentifier(tokenFromRequest));
        logger.debug("Access token in user profile: " + VehicleTextUtils.shortenIdentifier(currentToken));
        // A different stored token means another thread refreshed while this request was in
        // flight, so sending it again with that token avoids a second refresh.
        if (!tokenFromRequest.equals(currentToken)) {
            logger.debug("Token has been updated since request was performed: performing request again with new token...");
            // Closing the 401 frees its connection before the chain proceeds again.
            response.close();
            return retryWithNewToken(chain);
        }

        // We should never enter here in case of 403s
        // After a 401 from the BTC, perform the token refresh
        boolean tokenRefreshSuccess;
        // Only the thread that wins the lock refreshes; a thread that finds the lock taken, or
        // already holds it, waits for the refresh in progress.
        if (tryAcquireRefreshLock()) {
            long t1 = System.currentTimeMillis();
            logger.debug("Performing token refresh...");
            try {
                tokenRefreshSuccess = refreshTokenSync(chain);
            } catch (Throwable e) {
                // Unlocking before rethrowing keeps a failed refresh from leaving the lock held;
                // otherwise every later 401 would fall into waiting.
                refreshLock.unlock();
                long took = System.currentTimeMillis() - t1;
                logger.debug("Performing token refresh completed, success: false (took " + took + " ms)");
                throw e;
            }

            refreshLock.unlock();
            long took = System.currentTimeMillis() - t1;
            logger.debug("Performing token refresh completed, success: " + tokenRefreshSuccess + " (took " + took + " ms)");
        } else {
            logger.debug("Token refresh in progress: waiting for new token...");
            // Waiting threads only check for Success; cancelling calls or logging out is left to
            // the thread that refreshes.
            tokenRefreshSuccess = waitForTokenRefresh(chain);
        }

        // If the refresh did not succeed, the original 401 response is returned unchanged.
        if (tokenRefreshSuccess) {
            // perform the request again with new token
            logger.debug("Performing request with new token...");
            response.close();
            response = retryWithNewToken(chain);
        }
        return response;
    }

    /**
     * synchronized makes the check and the lock one step for threads using this instance; the
     * isHeldByCurrentThread test stops the reentrant lock from being taken a second time by the
     * thread that already holds it.
     */
    private synchronized boolean tryAcquireRefreshLock() {
        return !refreshLock.isHeldByCurrentThread() && refreshLock.tryLock();
    }

    private boolean refreshTokenSync(Chain chain) {
        logger.warn("Performing token refresh sync. Blocking thread [" + Thread.currentThread().getName() + "]");
        // This is the call timeout in nanoseconds, or null when the call has none, and it is
        // passed on to limit the refresh.
        Long timeout = getTokenExpiry(chain);
        // Perform the token refresh blocking the current (OkHttp) thread
        return tokenRefreshService
                .performTokenRefresh(timeout)
                .map(new Function<TokenRefreshResult, Boolean>() {
                    @Override
                    public Boolean apply(TokenRefreshResult result) {
                        // blockingGet holds the OkHttp thread until the refresher emits, and this
                        // mapping both yields the boolean and runs the side effects for failures.
                        return handleRefreshResult(result);
                    }
                }).blockingGet();
    }

    private boolean waitForTokenRefresh(Chain chain) {
        logger.warn("Waiting for token refresh. Blocking thread [" + Thread.currentThread().getName() + "]");
        Long timeout = getTokenExpiry(chain);
        return tokenRefreshService
                .observeTokenRefresh(timeout)
                .map(new Function<TokenRefreshResult, Boolean>() {
                    @Override
                    public Boolean apply(TokenRefreshResult o) {
                        return isRefreshSuccessful(o);
                    }
                }).blockingGet();
    }

    private boolean isRefreshSuccessful(TokenRefreshResult o) {
        // Any result other than Success, including failed and unauthorized refreshes, counts as
        // false.
        return o instanceof TokenRefreshResult.Success;
    }

    /**
     * Result types other than the three checked here return false with no further action.
     */
    private boolean handleRefreshResult(TokenRefreshResult result) {
        boolean status = false;

        if (result instanceof TokenRefreshResult.Success) {

            status = true;

        } else if (result instanceof TokenRefreshResult.TokenRefreshFailed) {

            TokenRefreshResult.TokenRefreshFailed failure = (TokenRefreshResult.TokenRefreshFailed) result;

            logger.error("Cancelling " + dispatcher.queuedCallsCount() + " queued and " + dispatcher.runningCallsCount() +
                    " running requests because token refreshing failed: " + failure.getMessage(), failure.getError());
            // This cancels every queued and running call on this dispatcher, not only the calls
            // waiting for the refresh.
            dispatcher.cancelAll();

        } else if (result instanceof TokenRefreshResult.Unauthorized) {

            logger.warn("Token refresh unauthorized error: logging user out...");
            logoutUser();
        }

        return status;
    }

    /**
     * The request is rebuilt from the original, so the stored, now refreshed token is read; an
     * IOException is logged and rethrown to the caller.
     */
    private Response retryWithNewToken(Chain chain) throws IOException {
        Request request = buildRequest(chain);
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            logger.warn("Error occurred while processing a request with the new access token", e);
            throw e;
        }
    }

    private void logoutUser() {
        // cancel all queued and running requests
        dispatcher.cancelAll();

        // perform forced logout
        userEventRelay.accept(LogoutReason.USER_UNAUTHORIZED);
    }

    private Response parseForbiddenResponse(Response response) {
        // This stays the original response if reading the body fails; once the body has been read
        // it is the copy, even if parsing throws afterwards.
        Response result = response;
        try {

            // string() uses up the body, so a new in-memory body with the same content type and
            // text is built for the returned response.
            String forbiddenResponseJson = response.body().string();
            ResponseBody body = ResponseBody.create(response.body().contentType(), forbiddenResponseJson);
            result = response.newBuilder().body(body).build();

            // A null result means the 403 carried no forced upgrade, and nothing is emitted.
            ForcedUpgrade forcedUpgrade = responseParser.parse(forbiddenResponseJson);
            if (forcedUpgrade != null) {
                responseSubject.onNext(forcedUpgrade);
            }

        } catch (IOException e) {
            logger.debug("Failed to read response body of 403 response", e);

        } catch (Exception e) {
            logger.debug("Error cloning the response body", e);

        } finally {
            // Once the body was read this closes the rebuilt in-memory body; otherwise it closes
            // the original body.
            result.body().close();
        }
        return result;
    }

    private String extractAccessToken(Response response) {
        String authHeader = response.request().header("Authorization");
        // "Bearer ".length() is 7, so a header of "Bearer abc" gives "abc", which is the token
        // buildRequest put there.
        return authHeader.substring("Bearer ".length());
    }

    private String currentAccessToken() {
        try {

            return accessTokenStore.getAccessToken();

        } catch (OperationException e) {
            return "";
        }
    }

    /**
     * Reads the whole-call timeout from okio; for example, a 30 s call timeout gives 30000000000,
     * and 0, which okio uses for no timeout, becomes null.
     */
    private Long getTokenExpiry(Chain chain) {
        Call call = chain.call();
        Timeout timeout = call.timeout();
        if (timeout == null) {
            return null;
        }
        long r = timeout.timeoutNanos();
        if (r == 0) {
            return null;
        }
        return r;
    }
}

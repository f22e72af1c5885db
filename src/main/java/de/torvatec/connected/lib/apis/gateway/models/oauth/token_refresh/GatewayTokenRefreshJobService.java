/*
 * Runs a token refresh for each enqueued work item on the background thread that JobIntentService
 * provides. The caller's headers arrive as intent extras, the refresh token is read from the
 * injected login state, and the request runs synchronously. The HTTP outcome is sorted into
 * success, unauthorized or failed, and on success the new tokens are written back to the login
 * state. Each branch publishes a TokenRefreshResult to the injected relay. The refresh store is
 * marked requested when the call is subscribed and, for HTTP responses, successful or failed.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.util.VehicleTextUtils;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Response;

public class GatewayTokenRefreshJobService extends JobIntentService {

    private static final Logger LOG = LoggerFactory.getLogger("app");
    LoginState userProfile;
    IPublicGatewayApi gatewayApi;
    com.jakewharton.rxrelay2.PublishRelay<TokenRefreshResult> resultConsumer;
    TokenRefreshStore tokenRefreshStore;

    /**
     * The refresh token is not carried in the intent; onHandleWork reads it from the login state
     * when the work runs, so the token stored at that moment is used.
     */
    public static Intent createIntent(Context context, String oauthHeader, String uaHeader, String correlationIdHeader) {
        Intent intent = new Intent(context, GatewayTokenRefreshJobService.class);
        intent.putExtra("extraOauthHeader", oauthHeader);
        intent.putExtra("extraUaHeader", uaHeader);
        intent.putExtra("extraCorrelationIdHeader", correlationIdHeader);
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onHandleWork uses all four injected fields, so injection has to happen here before any
        // work is handled.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        try {
            String oauthHeader = intent.getStringExtra("extraOauthHeader");
            String uaHeader = intent.getStringExtra("extraUaHeader");
            String refreshToken = userProfile.getRefreshToken();
            String correlationIdHeader = intent.getStringExtra("extraCorrelationIdHeader");

            LOG.debug("Attempting token refresh with refresh token " + VehicleTextUtils.shortenIdentifier(refreshToken));

            // blockingGet waits for the HTTP call on this worker thread. doOnSubscribe marks the
            // store as requested as soon as the request is subscribed, before any response is
            // seen.
            Response<TokenRefreshResponse> response =
                    gatewayApi.refreshToken(oauthHeader, uaHeader, correlationIdHeader, "refresh_token", refreshToken)
                            .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                                @Override
                                public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                                    tokenRefreshStore.markRequested();
                                }
                            })
                            .blockingGet();

            // Only 200 counts as success: any other 2xx code, for example 201, falls to the last
            // branch and is reported as TokenRefreshFailed.
            if (response.code() == 200) {
                TokenRefreshResponse refreshResponse = response.body();

                // A 200 body still needs both tokens. A null body or an empty token is reported as
                // a failure, and the message embeds the body's toString, which runs each token
                // through shortenIdentifier.
                if (isValidResponse(refreshResponse)) {
                    handleValidResponse(refreshResponse);
                } else {
                    LOG.warn("Refresh token success but invalid response");
                    handleFailure(response, new TokenRefreshResult.TokenRefreshFailed("Invalid response in refresh response: " + refreshResponse, null));
                }

            } else if (response.code() == 400) {
                LOG.warn("400 response on a refresh token request");
                // 400 is the only code mapped to Unauthorized, and the HTTP reason phrase becomes
                // its message.
                handleFailure(response, new TokenRefreshResult.Unauthorized(response.message()));
            } else {
                LOG.warn("Non-400 error response on a refresh token request (" + response.code() + ")");
                handleFailure(response, new TokenRefreshResult.TokenRefreshFailed("Unexpected HTTP " +
                        "code in token refresh response: " + response.code() + " " + response.message(), null));
            }

        } catch (Exception e) {
            // Network errors from blockingGet and any other exception in the try block land here.
            // The result is published, but the store is not marked failed on this path because
            // there is no Response to pass to markFailed.
            LOG.warn("Error while refreshing token", e);
            resultConsumer.accept(new TokenRefreshResult.TokenRefreshFailed("Error while refreshing token", e));
        }
    }

    /**
     * The tokens are saved to the login state and the store is marked successful before Success is
     * published, so anyone reacting to Success finds the new tokens already stored. Success takes
     * the refresh token first, then the access token.
     */
    private void handleValidResponse(TokenRefreshResponse refreshResponse) {
        LOG.debug("Refresh token success and valid response");
        storeTokens(refreshResponse);
        tokenRefreshStore.markSuccessful();
        resultConsumer.accept(new TokenRefreshResult.Success(refreshResponse.getRefreshToken(), refreshResponse.getAccessToken()));
    }

    private void storeTokens(TokenRefreshResponse refreshResponse) {
        String accessToken = refreshResponse.getAccessToken();
        String refreshToken = refreshResponse.getRefreshToken();
        // This method writes both tokens or neither, never one without the other.
        if (accessToken != null && refreshToken != null) {
            userProfile.setAccessToken(accessToken);
            userProfile.setRefreshToken(refreshToken);
            LOG.debug("Stored new tokens in user profile: access token " +
                    VehicleTextUtils.shortenIdentifier(accessToken) +
                    ", refresh token " + VehicleTextUtils.shortenIdentifier(refreshToken));
        }
    }


    private void handleFailure(Response<TokenRefreshResponse> response, TokenRefreshResult result) {
        tokenRefreshStore.markFailed(response);
        resultConsumer.accept(result);
    }


    private Boolean isValidResponse(TokenRefreshResponse refreshResponse) {
        return refreshResponse != null && !StringUtils.isEmpty(refreshResponse.getAccessToken()) && !StringUtils.isEmpty(refreshResponse.getRefreshToken());
    }

}

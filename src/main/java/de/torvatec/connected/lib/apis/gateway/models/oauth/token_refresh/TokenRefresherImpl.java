/*
 * Starts token refreshes by enqueuing GatewayTokenRefreshJobService and waits for their outcome on
 * an injected stream of TokenRefreshResult. performTokenRefresh builds the basic-auth, user-agent
 * and correlation-id headers, then returns a Single that enqueues the job when it is subscribed.
 * observeTokenRefresh waits without enqueuing anything. Both methods use one wait pipeline that
 * caps the timeout and turns stream errors into TokenRefreshFailed values.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

import android.content.Intent;

import de.torvatec.connected.lib.common.service.ServiceJob;
import de.torvatec.connected.lib.common.service.ServiceLauncher;
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

public final class TokenRefresherImpl implements TokenRefresher {

    public static final Companion Companion = new Companion(null);
    private final ServiceLauncher jobEnqueuer;
    private final RequestHeaderSource headerFactory;
    private final Observable<TokenRefreshResult> gatewayTokenRefreshResult;
    private final String gatewayAppId;
    private final String gatewayAppSecret;

    public TokenRefresherImpl(ServiceLauncher jobIntentServiceEnqueuer, RequestHeaderSource headerFactory, Observable<TokenRefreshResult> gatewayTokenRefreshResult, String gatewayAppId, String gatewayAppSecret) {
        Intrinsics.checkParameterIsNotNull(jobIntentServiceEnqueuer, "jobIntentServiceEnqueuer");
        Intrinsics.checkParameterIsNotNull(headerFactory, "headerFactory");
        Intrinsics.checkParameterIsNotNull(gatewayTokenRefreshResult, "gatewayTokenRefreshResult");
        Intrinsics.checkParameterIsNotNull(gatewayAppId, "gatewayAppId");
        Intrinsics.checkParameterIsNotNull(gatewayAppSecret, "gatewayAppSecret");
        jobEnqueuer = jobIntentServiceEnqueuer;
        this.headerFactory = headerFactory;
        this.gatewayTokenRefreshResult = gatewayTokenRefreshResult;
        this.gatewayAppId = gatewayAppId;
        this.gatewayAppSecret = gatewayAppSecret;
    }

    @Override
    public Single<TokenRefreshResult> performTokenRefresh(Long timeout) {
        // Headers are built once per call, not per subscription, so subscribing twice to the same
        // returned Single enqueues two jobs with the same correlation id.
        String authorization = headerFactory.basicAuthorization(gatewayAppId, gatewayAppSecret);
        Intrinsics.checkExpressionValueIsNotNull(authorization, "headerFactory.createGate…yAppId, gatewayAppSecret)");
        String userAgent = headerFactory.getUserAgent();
        Intrinsics.checkExpressionValueIsNotNull(userAgent, "headerFactory.createUAHeaderValue()");
        String correlationId = headerFactory.getRequestId();
        Intrinsics.checkExpressionValueIsNotNull(correlationId, "headerFactory.createCorrelationIdHeaderValue()");

        // Nothing is enqueued until the Single is subscribed, and each subscription enqueues one
        // job under the TOKEN_REFRESH job value.
        Single<TokenRefreshResult> result = awaitTokenRefreshResult(timeout).doOnSubscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object disposable) {
                enqueueJob((io.reactivex.disposables.Disposable) disposable);
            }

            public final void enqueueJob(io.reactivex.disposables.Disposable disposable) {
                Intent intent = GatewayTokenRefreshJobService.createIntent(jobEnqueuer.getContext(), authorization, userAgent, correlationId);
                ServiceLauncher launcher = jobEnqueuer;
                int value = ServiceJob.TOKEN_REFRESH.getValue();
                Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
                launcher.startService(GatewayTokenRefreshJobService.class, value, intent);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "gatewayTokenRefreshResul…          )\n            }");
        return result;
    }

    @Override
    public Single<TokenRefreshResult> observeTokenRefresh(Long timeout) {
        return awaitTokenRefreshResult(timeout);
    }

    /**
     * A null timeout waits 120000 ms, and larger values are capped: 300000 becomes 120000, while
     * 5000 stays 5000. A timeout or stream error becomes TokenRefreshFailed through
     * ErrorToResultMapper, and firstOrError then takes the first item. Because the mapping sits
     * before firstOrError, a stream that completes with no item ends the Single with a
     * NoSuchElementException.
     */
    private final Single<TokenRefreshResult> awaitTokenRefreshResult(Long timeout) {
        Single<TokenRefreshResult> result = gatewayTokenRefreshResult.timeout(timeout != null ? kotlin.ranges.RangesKt.coerceAtMost(timeout.longValue(), 120000L) : 120000L, TimeUnit.MILLISECONDS)
                .onErrorReturn((io.reactivex.functions.Function) ErrorToResultMapper.INSTANCE).firstOrError();
        Intrinsics.checkExpressionValueIsNotNull(result, "gatewayTokenRefreshResul…          .firstOrError()");
        return result;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}

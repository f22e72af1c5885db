package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

import android.content.Intent;

import de.torvatec.connected.lib.common.service.ServiceJob;
import de.torvatec.connected.lib.common.service.ServiceLauncher;
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource;

import e.g.b.j;

import io.a.p;
import io.a.y;

import java.util.concurrent.TimeUnit;

/**
 * Starts or observes a token refresh and waits on the shared result stream for the first result.
 */
public final class TokenRefresherImpl implements TokenRefresher {

    public static final Companion Companion = new Companion(null);
    private final ServiceLauncher jobEnqueuer;
    private final RequestHeaderSource headerFactory;
    private final p<TokenRefreshResult> gatewayTokenRefreshResult;
    private final String gatewayAppId;
    private final String gatewayAppSecret;

    public TokenRefresherImpl(ServiceLauncher jobIntentServiceEnqueuer, RequestHeaderSource headerFactory, p<TokenRefreshResult> gatewayTokenRefreshResult, String gatewayAppId, String gatewayAppSecret) {
        j.b(jobIntentServiceEnqueuer, "jobIntentServiceEnqueuer");
        j.b(headerFactory, "headerFactory");
        j.b(gatewayTokenRefreshResult, "gatewayTokenRefreshResult");
        j.b(gatewayAppId, "gatewayAppId");
        j.b(gatewayAppSecret, "gatewayAppSecret");
        jobEnqueuer = jobIntentServiceEnqueuer;
        this.headerFactory = headerFactory;
        this.gatewayTokenRefreshResult = gatewayTokenRefreshResult;
        this.gatewayAppId = gatewayAppId;
        this.gatewayAppSecret = gatewayAppSecret;
    }

    @Override
    public y<TokenRefreshResult> performTokenRefresh(Long timeout) {
        // Headers are built once per call, outside the subscription callback, and captured by it.
        String authorization = headerFactory.basicAuthorization(gatewayAppId, gatewayAppSecret);
        j.a(authorization, "headerFactory.createGate…yAppId, gatewayAppSecret)");
        String userAgent = headerFactory.getUserAgent();
        j.a(userAgent, "headerFactory.createUAHeaderValue()");
        String correlationId = headerFactory.getRequestId();
        j.a(correlationId, "headerFactory.createCorrelationIdHeaderValue()");

        // The job is enqueued only when the caller subscribes, and after the wait on the result
        // stream has been set up, so a quickly delivered result is not missed.
        y<TokenRefreshResult> result = awaitTokenRefreshResult(timeout).a(new io.a.d.f_2() {
            @Override
            public void accept(Object obj) {
                enqueueJob((io.a.b.c_2) obj);
            }

            public final void enqueueJob(io.a.b.c_2 disposable) {
                Intent intent = GatewayTokenRefreshJobService.createIntent(jobEnqueuer.getContext(), authorization, userAgent, correlationId);
                ServiceLauncher launcher = jobEnqueuer;
                int value = ServiceJob.TOKEN_REFRESH.getValue();
                j.a(intent, "intent");
                launcher.startService(GatewayTokenRefreshJobService.class, value, intent);
            }
        });
        j.a(result, "gatewayTokenRefreshResul…          )\n            }");
        return result;
    }

    @Override
    public y<TokenRefreshResult> observeTokenRefresh(Long timeout) {
        // Waits for a result without starting a job; useful when another caller already triggered
        // the refresh.
        return awaitTokenRefreshResult(timeout);
    }

    private final y<TokenRefreshResult> awaitTokenRefreshResult(Long timeout) {
        // Timeout is capped at 120000 ms; null also means 120000. For example 300000 gives 120000
        // and 5000 stays 5000. A timeout or stream error becomes TokenRefreshFailed instead of an
        // error signal.
        y<TokenRefreshResult> result = gatewayTokenRefreshResult.timeout(timeout != null ? e.i.g_2.c(timeout.longValue(), 120000L) : 120000L, TimeUnit.MILLISECONDS)
                .onErrorReturn((io.a.d.g_2) ErrorToResultMapper.INSTANCE).firstOrError();
        j.a(result, "gatewayTokenRefreshResul…          .firstOrError()");
        return result;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(e.g.b.g_2 marker) {
            this();
        }
    }
}

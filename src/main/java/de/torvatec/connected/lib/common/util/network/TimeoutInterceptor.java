/*
 * Shortens a network call's timeout to the seconds declared by a Timeout annotation on the
 * Retrofit service method that made the request. That method is found through the Invocation tag
 * on the request. Requests without the tag, the method or the annotation pass straight to
 * chain.proceed unchanged.
 */
package de.torvatec.connected.lib.common.util.network;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Invocation;

/**
 * A {@link Interceptor} implementation that applies the timeout declared by a {@link Timeout}
 * annotation on the called API method, if it is shorter than the call's current timeout.
 */
public final class TimeoutInterceptor implements NetworkInterceptor {
    private final Logger log = LoggerFactory.getLogger("network");


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request request = chain.request();
        Invocation retrofitInvocation = request.tag(Invocation.class);

        if (retrofitInvocation != null) {
            Method method = retrofitInvocation.method();
            if (method != null) {
                Timeout timeoutDeclaration = method.getAnnotation(Timeout.class);
                if (timeoutDeclaration != null) {
                    okio.Timeout streamTimeout =
                            chain.call().timeout();
                    long existingTimeoutNanos = streamTimeout.timeoutNanos();
                    long newTimeoutNanos = TimeUnit.SECONDS.toNanos(timeoutDeclaration.seconds());

                    // Zero means no timeout in okio, so any declared value applies; otherwise only
                    // a shorter value wins, e.g. an existing 30 s with a declared 10 s becomes 10
                    // s, while a declared 60 s leaves 30 s.
                    if (existingTimeoutNanos == 0 || existingTimeoutNanos > newTimeoutNanos) {
                        streamTimeout.timeout(newTimeoutNanos, TimeUnit.NANOSECONDS);
                        if (streamTimeout instanceof okio.AsyncTimeout) {
                            okio.AsyncTimeout okTimeout = (okio.AsyncTimeout) streamTimeout;
                            // An AsyncTimeout that is already running keeps its old deadline, so
                            // it is exited and entered again to restart the watchdog with the new
                            // value, counted from now.
                            okTimeout.exit();
                            okTimeout.enter();
                        }
                        log.debug("Request to " + request.url() + " uses timeout of "
                                + timeoutDeclaration.seconds() + " seconds");
                    }
                }
            }
        }

        Response response = chain.proceed(request);
        Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(request)");
        return response;
    }
}

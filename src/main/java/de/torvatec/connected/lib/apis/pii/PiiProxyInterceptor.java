/*
 * OkHttp interceptor that sends a request to a rewritten URL when the Retrofit method behind it
 * carries ProxiedRequest. It finds that method through the Invocation tag that Retrofit attaches
 * to requests and asks the PiiProxyService for a new URL. It proceeds with a rebuilt request only
 * if the URL changed; every other request goes down the chain untouched.
 */
package de.torvatec.connected.lib.apis.pii;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Invocation;

/**
 * Implementation for intercepting requests from the app.
 * Requests will be intercepted if they are annotated with {@link ProxiedRequest}.
 */
public final class PiiProxyInterceptor implements PiiInterceptor {

    private final PiiProxyService service;
    private final Logger logger = LoggerFactory.getLogger("app");

    public PiiProxyInterceptor(PiiProxyService piiProxyService) {
        super();
        this.service = piiProxyService;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Invocation tag = request.tag(Invocation.class);
        // Requests not built by Retrofit have no Invocation tag, so method stays null and the
        // request passes through unchanged.
        Method method = tag != null ? tag.method() : null;
        ProxiedRequest proxiedRequestAnnotation = method != null ? method.getAnnotation(ProxiedRequest.class) : null;

        if (proxiedRequestAnnotation != null) {
            URL currentUrl = chain.request().url().url();
            // A MalformedURLException from rewrite is an IOException, so it propagates out of
            // intercept and fails the call.
            URL newUrl = service.rewrite(currentUrl);
            // Equal URLs mean the service declined to rewrite, so the original request is sent as
            // is.
            boolean needsProxy = !Intrinsics.areEqual(currentUrl, newUrl);

            logger.debug("Request should be proxied. Url replacement needed: " + needsProxy + ". " +
                    "CurrentUrl: " + currentUrl + ", NewUrl: " + newUrl);

            if (needsProxy) {
                // newBuilder keeps the method, headers, body and tags, so only the URL differs.
                Request.Builder builder = chain.request().newBuilder().url(newUrl);
                com.appdynamics.eumagent.runtime.a.b_2.c_2.a_2.a_3.a(builder);
                Request newRequest = builder.build();
                Response response = chain.proceed(newRequest);
                Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(newRequest)");
                return response;
            }
        }

        Response response = chain.proceed(request);
        Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(request)");
        return response;
    }

}

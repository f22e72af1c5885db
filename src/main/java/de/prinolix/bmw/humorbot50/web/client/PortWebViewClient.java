/*
 * Page client for Humorbot50WebView that ties navigation events to the view's loading state and to
 * the shared WebMessageLink, and fetches GET resources through OkHttp. Each page start resets the
 * message link and each page finish attaches it again, so setup is redone for every navigation.
 * Main-frame load errors, SSL errors and port setup failures reach the view as messages, while
 * HTTP errors are only logged. Intercepted GET requests are copied into OkHttp requests, and
 * successful responses that have a content type become WebResourceResponses. Anything else falls
 * back to the WebView's own loading.
 */
package de.prinolix.bmw.humorbot50.web.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.prinolix.bmw.humorbot50.R;
import de.prinolix.bmw.humorbot50.util.WebResourceRequestKt;
import de.prinolix.bmw.humorbot50.util.ContextUtilsKt;
import de.prinolix.bmw.humorbot50.util.SslErrorUtilsKt;
import de.prinolix.bmw.humorbot50.logging.LoggerKt;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50WebView;
import de.prinolix.bmw.humorbot50.messaging.WebMessageLink;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PortWebViewClient extends WebViewClient {
    /**
     * Shared with every other client the same factory creates; intercepted requests run on it
     * synchronously on the calling thread.
     */
    private final OkHttpClient okHttpClient;
    /**
     * Reset on every page start and attached on every page finish.
     */
    private final WebMessageLink webPortCommunicator;

    public PortWebViewClient(OkHttpClient okHttpClient, WebMessageLink webPortCommunicator) {
        super();
        this.okHttpClient = okHttpClient;
        this.webPortCommunicator = webPortCommunicator;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        super.onPageStarted(view, url, bitmap);
        LoggerKt.debug("On Page Started in Humorbot50WebViewClient");
        boolean isHumorbotView = view instanceof Humorbot50WebView;
        // Views of any other type are only logged, and the message link is left untouched.
        Humorbot50WebView humorbotView = (Humorbot50WebView) (isHumorbotView ? view : null);
        if (humorbotView != null) {
            humorbotView.onStartedLoading();
            // This reset pairs with the attach in onPageFinished, so each loaded page gets its own
            // setup.
            this.webPortCommunicator.reset();
        } else {
            LoggerKt.error("onPageStarted -> Not a Humorbot50WebView");
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
        super.onPageFinished(view, url);
        LoggerKt.debug("On Page Finished in Humorbot50WebViewClient");
        boolean isHumorbotView = view instanceof Humorbot50WebView;
        Humorbot50WebView humorbotView = (Humorbot50WebView) (isHumorbotView ? view : null);
        if (humorbotView != null) {
            humorbotView.onFinishedLoading();
            // Ports are set up only after the view has been told that loading finished.
            this.setUpWebPorts(humorbotView);
        } else {
            LoggerKt.error("onPageFinished -> Not a Humorbot50WebView");
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(view, webResourceRequest, webResourceError);
        boolean isHumorbotView = view instanceof Humorbot50WebView;
        Humorbot50WebView humorbotView = (Humorbot50WebView) (isHumorbotView ? view : null);
        if (humorbotView != null) {
            LoggerKt.error("On Received Error that Humorbot50 cannot handle: " + (webResourceError != null ? webResourceError.getDescription() : null));
            String str = null;
            if (webResourceError != null) {
                CharSequence description = webResourceError.getDescription();
                if (description != null) {
                    str = description.toString();
                }
            }

            // Only main-frame failures reach the view; a failed sub-resource is just logged. A
            // null request counts as main frame. The message is null when the error or its
            // description is null.
            if (webResourceRequest == null || webResourceRequest.isForMainFrame()) {
                humorbotView.onErrorReceived(str);
            }
        } else {
            LoggerKt.error("Could not report error to Humorbot50WebView, since it is not a valid Humorbot50WebView view");
        }

    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest webResourceRequest, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, webResourceRequest, errorResponse);
        // HTTP error statuses are only logged, and the view is not told.
        LoggerKt.error("On HTTP Received Error: and " + (errorResponse != null ? Integer.valueOf(errorResponse.getStatusCode()) : null) + ": " + (webResourceRequest != null ? webResourceRequest.getUrl() : null) + " - " + (errorResponse != null ? errorResponse.getReasonPhrase() : null));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        LoggerKt.error("On HTTP Received SSL Error: " + error.getUrl() + " - " + SslErrorUtilsKt.describeSslError(error));
        // Cancelling refuses the certificate, so the load stops instead of proceeding.
        handler.cancel();
        Humorbot50WebView humorbotView = (Humorbot50WebView) (view instanceof Humorbot50WebView ? view : null);
        if (humorbotView != null) {
            humorbotView.onErrorReceived(SslErrorUtilsKt.describeSslError(error));
        }

    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Only GET requests are fetched through OkHttp; a failed fetch yields an empty response.
        if (!StringsKt.equals(request.getMethod(), "GET", true)) return null;
        // A null result, as for non-GET methods above, lets the WebView perform the request
        // itself.
        WebResourceResponse webResourceResponse = null;

        try {
            Request okHttpRequest = buildOkHttpRequest(request);
            // execute() blocks until the response arrives; any exception, a network failure
            // included, is caught below.
            Response okHttpResponse = this.okHttpClient.newCall(okHttpRequest).execute();
            webResourceResponse = toWebResourceResponse(okHttpResponse);
        } catch (Exception e) {
            // An empty response with null MIME type, encoding and data is returned instead of
            // null, so the WebView uses it rather than loading the resource itself.
            webResourceResponse = new WebResourceResponse(null, null, null);
        }

        return webResourceResponse;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        boolean isPhoneNumber;
        // Phone-number links open the dialer intent and return true so the WebView does not
        // navigate; every other URL returns false and loads normally.
        if (WebResourceRequestKt.isPhoneNumber(request)) {
            Context context = view.getContext();
            Uri url = request.getUrl();
            ContextUtilsKt.openPhoneCallIntent(context, url);
            isPhoneNumber = true;
        } else {
            isPhoneNumber = false;
        }

        return isPhoneNumber;
    }

    /**
     * Attach failures are turned into the localized loading error on the view and are not
     * propagated; the message is null if the view has no context.
     */
    private void setUpWebPorts(Humorbot50WebView webView) {
        try {
            this.webPortCommunicator.attach(webView);
        } catch (IllegalStateException e) {
            LoggerKt.error("Received an IllegalStateException when setting up the web ports -> " + e);
            Context context = webView.getContext();
            webView.onErrorReceived(context != null ? context.getString(R.string.humorbot50_error_message_while_loading_web_app) : null);
        }

    }

    private Request buildOkHttpRequest(WebResourceRequest request) {
        // The copy keeps the WebView's headers and URL; only GET reaches this point, so the body
        // is null.
        Request.Builder builder = new Request.Builder().headers(Headers.of(request.getRequestHeaders())).method(request.getMethod(), (RequestBody) null).url(request.getUrl().toString());
        // AppDynamics instrumentation of the request builder
        com.appdynamics.eumagent.runtime.a.b_2.c_2.a_2.a_3.a(builder);
        Request okHttpRequest = builder.build();

        return okHttpRequest;
    }

    private WebResourceResponse toWebResourceResponse(Response okHttpResponse) {
        WebResourceResponse result;
        // Non-2xx responses are closed and mapped to null so that the WebView loads the resource
        // itself.
        if (!okHttpResponse.isSuccessful()) {
            okHttpResponse.close();
            result = null;
        } else {
            ResponseBody body = okHttpResponse.body();
            MediaType mediaType;
            if (body != null) {
                mediaType = body.contentType();
            } else {
                mediaType = null;
            }

            WebResourceResponse converted;
            // Without a body or a content type there is nothing to describe the stream with, so
            // null again falls back to the WebView.
            if (body != null && mediaType != null) {
                // For "text/html; charset=ISO-8859-1" this gives MIME type "text/html" and
                // encoding "ISO-8859-1"; with no charset parameter the encoding becomes "utf-8".
                String mimeType = mediaType.type() + "/" + mediaType.subtype();
                Charset charset = mediaType.charset();
                String encoding;
                if (charset == null || (encoding = charset.name()) == null) {
                    encoding = "utf-8";
                }

                // The body stream is not closed here; the WebView reads it from the returned
                // response.
                InputStream stream = body.byteStream();
                WebResourceResponse response = new WebResourceResponse(mimeType, encoding, stream);
                // Only 202 gets an explicit status and reason; other success codes keep the
                // response's defaults.
                if (okHttpResponse.code() == 202) {
                    response.setStatusCodeAndReasonPhrase(202, "Accepted");
                }

                response.setResponseHeaders(this.extractHeaders(okHttpResponse));
                converted = response;
            } else {
                converted = null;
            }

            result = converted;
        }


        return result;
    }

    /**
     * Headers are handed to the WebView as a single-valued map; for example, two Set-Cookie values
     * a and b end up as just a.
     */
    private Map<String, String> extractHeaders(Response okHttpResponse) {
        HashMap<String, String> map = new HashMap<String, String>();
        Map<String, List<String>> multimap = okHttpResponse.headers().toMultimap();

        // Only the first value of each header is kept
        for (Map.Entry<String, List<String>> entry : multimap.entrySet()) {
            String headerName = entry.getKey();
            List<String> headerValues = entry.getValue();
            map.put(headerName, CollectionsKt.first(headerValues));
        }

        return map;
    }
}

/*
 * Prepares a Humorbot50WebView to host a web app and starts loading it. The user agent comes from
 * UserSettings and a fixed set of WebSettings is applied. A WebViewClient and a WebChromeClient
 * built by the factory are installed, then the URL from DomainSource is loaded, with extra request
 * headers when the source supplies a map. Settings and clients are set before the load so the
 * first request already uses them.
 */
package de.prinolix.bmw.humorbot50.configuration;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import de.prinolix.bmw.humorbot50.logging.LoggerKt;
import de.prinolix.bmw.humorbot50.gateway.DomainSource;
import de.prinolix.bmw.humorbot50.session.UserSettings;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50WebView;
import de.prinolix.bmw.humorbot50.web.client.factory.WebKitComponentsFactory;

import java.util.Map;

public final class DefaultWebViewConfigurator implements WebViewConfigurator {
    private final WebKitComponentsFactory webKitComponentsFactory;
    private final DomainSource webAppUrlProvider;
    private final UserSettings webAppConfigurationProvider;

    public DefaultWebViewConfigurator(WebKitComponentsFactory webKitComponentsFactory, DomainSource webAppUrlProvider, UserSettings webAppConfigurationProvider) {
        this.webKitComponentsFactory = webKitComponentsFactory;
        this.webAppUrlProvider = webAppUrlProvider;
        this.webAppConfigurationProvider = webAppConfigurationProvider;
    }

    @SuppressLint("SetJavascriptEnabled")
    @Override
    public void configure(Humorbot50WebView webView) {
        WebSettings userAgentSettings = webView.getSettings();
        // The user agent string is read from the settings on each call, so a changed value takes
        // effect the next time configure runs.
        userAgentSettings.setUserAgentString(this.webAppConfigurationProvider.getUserAgent());
        WebSettings javaScriptSettings = webView.getSettings();
        javaScriptSettings.setJavaScriptEnabled(true);
        WebSettings domStorageSettings = webView.getSettings();
        domStorageSettings.setDomStorageEnabled(true);
        WebSettings mediaSettings = webView.getSettings();
        // Lets page media start playing without a tap on the view.
        mediaSettings.setMediaPlaybackRequiresUserGesture(false);
        // With this on, window.open requests are handed to the WebChromeClient set below instead
        // of reusing this view.
        webView.getSettings().setSupportMultipleWindows(true);
        WebSettings fileAccessSettings = webView.getSettings();
        fileAccessSettings.setAllowFileAccessFromFileURLs(false);
        WebSettings universalAccessSettings = webView.getSettings();
        universalAccessSettings.setAllowUniversalAccessFromFileURLs(false);
        // The factory's result is cast, so a return value of any other type fails here with a
        // ClassCastException.
        WebViewClient webViewClient = (WebViewClient) this.webKitComponentsFactory.createWebViewClient();
        webView.setWebViewClient(webViewClient);
        WebChromeClient webChromeClient = (WebChromeClient) this.webKitComponentsFactory.createWebChromeClient();
        webView.setWebChromeClient(webChromeClient);
        LoggerKt.debug("Loading URL: " + this.webAppUrlProvider.getWebAppUrl());
        // The URL is stored on the view before loading starts.
        webView.setWebAppUrl(this.webAppUrlProvider.getWebAppUrl());
        Map headers = this.webAppUrlProvider.getHeaders();
        String url;
        // A null map selects the plain loadUrl overload, and an empty map still takes the header
        // branch.
        if (headers != null) {
            LoggerKt.debug("Headers: " + headers);
            url = this.webAppUrlProvider.getWebAppUrl();
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.loadUrlCalled(webView);
            webView.loadUrl(url, headers);
        } else {
            url = this.webAppUrlProvider.getWebAppUrl();
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.loadUrlCalled(webView);
            webView.loadUrl(url);
        }

    }
}

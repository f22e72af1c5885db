package com.appdynamics.eumagent.runtime;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the analytics agent's instrumentation callbacks (the agent is not served by a
 * package registry). The agent only observes these calls; this stand-in records nothing and lets
 * the calling code go on unchanged.
 */
public final class InstrumentationCallbacks {

    private InstrumentationCallbacks() {
    }

    /** Called just before a web view loads a URL. */
    public static void loadUrlCalled(WebView webView) {
    }

    /** Called when a web view client's onPageFinished runs. */
    public static void onPageFinishedCalled(WebViewClient client, WebView webView, String url) {
    }
}

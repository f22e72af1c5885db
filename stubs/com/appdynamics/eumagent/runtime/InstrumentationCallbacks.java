package com.appdynamics.eumagent.runtime;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

/**
 * Stand-in for the callbacks of the AppDynamics mobile agent (not served on Maven Central), which
 * its build plugin weaves into the code: lifecycle and network hooks that report to the agent's
 * monitoring servers. No agent runs here: the hooks report nothing; the two that replace a call
 * (setting a click listener, opening the response stream) make that call; the others let the
 * calling code go on unchanged.
 */
public final class InstrumentationCallbacks {

    private InstrumentationCallbacks() {
    }

    /** Replaces view.setOnClickListener(listener). */
    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** Replaces view.setOnFocusChangeListener(listener). */
    public static void setOnFocusChangeListenerCalled(View view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }

    /** Replaces connection.getInputStream(). */
    public static InputStream getInputStream(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static void requestAboutToBeSent(URLConnection connection) {
    }

    public static void requestHarvestable(URLConnection connection) {
    }

    public static void networkError(URLConnection connection, IOException e) {
    }

    public static void onCreateCalled(Activity activity, Bundle savedInstanceState) {
    }

    public static void onStartCalled(Activity activity) {
    }

    public static void onResumeCalled(Activity activity) {
    }

    public static void onPauseCalled(Activity activity) {
    }

    public static void onStopCalled(Activity activity) {
    }

    public static void onDestroyCalled(Activity activity) {
    }

    public static void onRestartCalled(Activity activity) {
    }

    public static void dispatchTouchEventCalled(Activity activity, MotionEvent event) {
    }

    public static void onConfigurationChangedCalled(Activity activity, Configuration configuration) {
    }

    public static void onStartCalled(Fragment fragment) {
    }

    public static void onStopCalled(Fragment fragment) {
    }

    /** Called just before a web view loads a URL. */
    public static void loadUrlCalled(WebView webView) {
    }

    /** Called when a web view client's onPageFinished runs. */
    public static void onPageFinishedCalled(WebViewClient client, WebView webView, String url) {
    }
}

/*
 * Extends WebView with a single listener slot, and forwards loading events, title changes, host
 * actions and navigation requests made on this view to that listener. Humorbot50Fragment registers
 * itself as the listener in configureWebView. Every forwarding method dereferences the listener
 * directly, so setOnHostApplicationInteractionRequiredListener has to run before any of them is
 * called. The view also records the origin of the configured web app URL, derived in setWebAppUrl
 * and read back through getWebAppOrigin.
 */
package de.prinolix.bmw.humorbot50.user_interface.base;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import de.prinolix.bmw.humorbot50.bridge.model.ConditionResult;
import de.prinolix.bmw.humorbot50.logging.LoggerKt;

/**
 * Usage:
 *
 * 1) add a listener (fragment) via {@link Humorbot50WebView#setOnHostApplicationInteractionRequiredListener(WebViewListener)}
 */
public final class Humorbot50WebView
        extends WebView {

    private WebViewListener listener;

    /**
     * Origin of the web app this view was configured to load; only a page of that origin is
     * handed the message port.
     */
    private Uri webAppOrigin;

    public void onHostAction(ConditionResult hostAction) {
        listener.onHostAction(hostAction);
    }

    public void onOpenWebApp(String relativeUri) {
        listener.onOpenWebApp(relativeUri);
    }

    public void onNavigateToConnectedScreen(String screen,  String additionalInfo) {
        listener.onNavigateToConnectedScreen(screen, additionalInfo);
    }

    public void onStartedLoading() {
        LoggerKt.debug("Requested Humorbot50WebView to start loading");
        listener.onStartedLoading();
    }

    public void onFinishedLoading() {
        LoggerKt.debug("Requested Humorbot50WebView to finish loading");
        listener.onFinishedLoading();
    }

    /**
     * The error text is only logged. The listener is told just that an error happened, not what it
     * was.
     */
    public void onErrorReceived(String error) {
        LoggerKt.error("Requested Humorbot50WebView to show error: " + error);
        listener.onErrorReceived();
    }

    public void setPageTitle(String title) {
        listener.onPageTitleChanged(title);
    }

    public void setOnHostApplicationInteractionRequiredListener(WebViewListener listener) {
        this.listener = listener;
    }

    public void setWebAppUrl(String webAppUrl) {
        Uri uri = Uri.parse(webAppUrl);
        // Keeps only the scheme and encoded authority and drops path, query and fragment. For
        // example, a URL with scheme https, authority host:8443 and path /app?x=1 yields an origin
        // made of https and host:8443 alone.
        webAppOrigin = new Uri.Builder().scheme(uri.getScheme()).encodedAuthority(uri.getEncodedAuthority()).build();
    }

    public Uri getWebAppOrigin() {
        return webAppOrigin;
    }

    /**
     * These constructors chain to the three-argument form, using 0 as the default style attribute.
     */
    public Humorbot50WebView(Context context) {
        this(context, null, 0);
    }

    public Humorbot50WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Humorbot50WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface WebViewListener {

        void onHostAction(ConditionResult hostAction);

        void onNavigateToConnectedScreen(String screen, String additionalInfo);

        void onOpenWebApp(String relativeUri);

        void onStartedLoading();

        void onFinishedLoading();

        void onErrorReceived();

        void onPageTitleChanged(String pageTitle);
    }
}

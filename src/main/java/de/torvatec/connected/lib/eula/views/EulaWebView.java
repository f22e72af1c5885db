package de.torvatec.connected.lib.eula.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.actions.LegalScreen;
import de.torvatec.connected.lib.eula.legal.LegalUrlResolver;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Web view for displaying eula information.
 */
public class EulaWebView extends WebView {

    private static final Logger log = LoggerFactory.getLogger("app");

    LegalUrlResolver urlProvider;

    rx.subscriptions.CompositeSubscription subscriptions;

    private Integer titleResId;
    private com.jakewharton.rxrelay.BehaviorRelay<LegalScreen> routeRelay = com.jakewharton.rxrelay.BehaviorRelay.create();

    private TitleCallback titleCallback;

    public EulaWebView(Context context) {
        super(context);
        configure(context);
    }

    public EulaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure(context);
    }

    public EulaWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Injection happens on every attach, not in the constructor, so urlProvider and
        // subscriptions are null until the view is attached to a window.
        AppComponentHolder.getInstance().getEulaComponent().inject(this);
        // Subscribing here replays the latest route from routeRelay, so a route set before attach
        // is loaded as soon as injection is done.
        subscribeToRoute();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unsubscribing comes before releasing the component and before super, so no route event
        // reaches a view whose dependencies have been released.
        subscriptions.unsubscribe();
        AppComponentHolder.getInstance().releaseEulaComponent();
        super.onDetachedFromWindow();
    }

    public void setTitleCallback(TitleCallback titleCallback) {
        this.titleCallback = titleCallback;
        // Updating the title here covers a route that loaded before the callback was set.
        updateTitle();
    }

    public void setRoute(LegalScreen screen) {
        // The relay keeps the latest screen, so calling this before the view is attached is
        // allowed.
        routeRelay.call(screen);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configure(final Context context) {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Set the webviewclient override the default shouldOverrideUrlLoading to open links in new Activity(default browser).
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                // Local asset pages stay in the web view, all other links are opened externally.
                if (url.contains("android_asset")) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The context passed to the constructor starts the activity, so it must be able to
                // start an ACTION_VIEW activity.
                context.startActivity(intent);
                return true;
            }
        });
        setBackgroundColor(Color.TRANSPARENT);
    }

    private void subscribeToRoute() {
        subscriptions.add(routeRelay
            .distinctUntilChanged()
            .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object route) {
                        loadRoute((LegalScreen) route);
                    }
                },
                new rx.functions.Action1() {
                    @Override
                    public void call(Object e) {
                        // Errors from the route stream end the subscription, so after this no
                        // later route loads until the view is attached again.
                        log.error("Unable to handle privacy and terms route", (Throwable) e);
                    }
                }));
    }

    private void loadRoute(LegalScreen screen) {
        switch (screen) {
            case LICENSE_INFORMATION_SCREEN:
                titleResId = R.string.legal_license_information;
                String licenseInformationUrl = urlProvider.getUrl(screen);
                InstrumentationCallbacks.loadUrlCalled(this);
                loadUrl(licenseInformationUrl);
                break;
            case IMPRINT_SCREEN:
                titleResId = R.string.legal_imprint;
                String imprintUrl = urlProvider.getUrl(screen);
                InstrumentationCallbacks.loadUrlCalled(this);
                loadUrl(imprintUrl);
                break;
            // Only the license and imprint screens are supported; any other screen throws inside
            // the subscriber.
            default:
                throw new IllegalStateException("Unsupported route: " + screen);
        }
        // The title is set after loadUrl, and only if a callback is already present.
        updateTitle();
    }

    private void updateTitle() {
        if (titleCallback != null && titleResId != null) {
            titleCallback.setTitle(titleResId);
        }
    }

    /**
     * Title callback for EulaWebView.
     */
    public interface TitleCallback {
        void setTitle(int titleResId);
    }
}

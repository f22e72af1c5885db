/*
 * Opens the web-app host with one configuration (BMW, rest of the world, production) and the page
 * "chat". The tests check the URL the WebView loads, its JavaScript setting and user agent, the
 * error screen a page call brings up and its retry, and the origin a message port is posted for.
 * PostedPort replaces WebView.postWebMessage and keeps the origin it receives in a static field,
 * which the last test reads. Only that test installs the shadow, through @Config.
 */
package de.prinolix.bmw.humorbot50;

import static de.prinolix.bmw.humorbot50.WebAppHost.configuration;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebMessage;
import android.webkit.WebView;

import de.prinolix.bmw.humorbot50.config.Configuration.Brand;
import de.prinolix.bmw.humorbot50.config.Configuration.Environment;
import de.prinolix.bmw.humorbot50.config.Configuration.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebAppFragmentTest {

    @Implements(WebView.class)
    public static class PostedPort extends ShadowWebView {
        static Uri targetOrigin;

        @Implementation
        protected void postWebMessage(WebMessage message, Uri origin) {
            // Only the origin is kept and the message is not delivered; the field is static, so it
            // survives between tests and is read only where this shadow is installed.
            targetOrigin = origin;
        }
    }

    @Test
    public void opensTheWebViewOnTheConfiguredAddress() {
        WebAppHost host = WebAppHost.open(configuration(Brand.BMW, Region.REST_OF_THE_WORLD, Environment.PRODUCTION), "chat");

        assertEquals("http://localhost:8450/chat", shadowOf(host.webView).getLastLoadedUrl());
        assertTrue(host.webView.getSettings().getJavaScriptEnabled());
        assertTrue(host.webView.getSettings().getUserAgentString().startsWith("Android 35;35;brand1;ROW;de.torvatec.connected.brand1;1.0;1;"));
        View view = host.fragment.requireView();
        assertEquals(View.VISIBLE, host.webView.getVisibility());
        // After loading, the WebView shows and the loader's progress bar is hidden.
        assertEquals(View.GONE, view.findViewById(R.id.web_view_loader_progress_bar).getVisibility());
    }

    @Test
    public void errorScreenFromThePageShowsRetryThatReloads() {
        WebAppHost host = WebAppHost.open(configuration(Brand.BMW, Region.REST_OF_THE_WORLD, Environment.PRODUCTION), "chat");
        View view = host.fragment.requireView();

        // Calls the page-facing method as the web app would, with the argument "null"; the error
        // layout replaces the WebView.
        host.ask("showNetworkErrorScreen", "null");
        assertEquals(View.VISIBLE, view.findViewById(R.id.web_view_error_linear_layout).getVisibility());
        assertEquals(View.GONE, host.webView.getVisibility());

        view.findViewById(R.id.retry_loading_web_app_button).performClick();
        // One click on retry reloads the WebView exactly once.
        assertEquals(1, shadowOf(host.webView).getReloadInvocations());
    }

    @Test
    @Config(shadows = PostedPort.class)
    public void messagePortIsPostedForTheWebAppsOriginOnly() {
        WebAppHost.open(configuration(Brand.BMW, Region.REST_OF_THE_WORLD, Environment.PRODUCTION), "chat");

        // The port is posted for the origin only (scheme, host and port) and not for the full
        // "chat" URL.
        assertEquals(Uri.parse("http://localhost:8450"), PostedPort.targetOrigin);
    }
}

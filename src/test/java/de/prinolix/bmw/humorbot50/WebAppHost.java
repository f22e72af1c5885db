/*
 * Hosts the assistant's WebAppFragment in a Robolectric activity and plays the web page's side of
 * the message-port bridge, so tests can send requests as the page would and read the replies. open
 * initialises the HumorBot singleton, adds the fragment, and then calls the web view client's
 * page-start and page-finish callbacks by hand, because Robolectric's WebView runs no page. After
 * that, end 1 of the first created port pair serves as the page. ask posts on that end and runs
 * the main looper, so the reply can be read at once. The listener callbacks record host actions,
 * permission requests and log events in lists that tests inspect.
 */
package de.prinolix.bmw.humorbot50;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebMessage;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import de.prinolix.bmw.humorbot50.bridge.model.ConditionResult;
import de.prinolix.bmw.humorbot50.bridge.model.Coordinates;
import de.prinolix.bmw.humorbot50.config.Configuration;
import de.prinolix.bmw.humorbot50.logging.LogEvent;
import de.prinolix.bmw.humorbot50.user_interface.WebAppFragment;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;
import de.prinolix.bmw.humorbot50.web.client.PortWebViewClient;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboWebMessagePort;

/** Test host: the activity that shows a web app fragment, and the page's end of the bridge. */
public class WebAppHost extends FragmentActivity implements Humorbot50Fragment.Humorbot50FragmentListener {
    final List<ConditionResult> hostActions = new ArrayList<>();
    final List<String> pins = new ArrayList<>();
    final List<LogEvent> log = new ArrayList<>();
    /**
     * The answer requestPermissionFromHost gives; it is false unless a test sets it before the
     * request.
     */
    boolean pinAccepted;
    WebAppFragment fragment;
    WebView webView;
    /**
     * Set by open, so ask must not be called before open has returned.
     */
    RoboWebMessagePort page;

    /** The host app's dynamic values, in the order the listener declares them. */
    static Configuration configuration(Configuration.Brand brand, Configuration.Region region, Configuration.Environment environment) {
        // Every dynamic observer answers at once with a fixed value, so the assistant has the
        // token, user id, countries and location as soon as it starts observing.
        return new Configuration(brand, region, environment, "x-api-key", "api-key-value", "instrumentation-key", new OkHttpClient(),
                new Configuration.DynamicListener() {
                    public void observeGatewayToken(Function1<? super String, Unit> update) { update.invoke("gateway-token"); }
                    public void observeUserId(Function1<? super String, Unit> update) { update.invoke("user-42"); }
                    public void observeGeoCountry(Function1<? super String, Unit> update) { update.invoke("FR"); }
                    public void observeCurrentLocation(Function1<? super Coordinates, Unit> update) { update.invoke(new Coordinates(48.1, 11.5)); }
                    public void observeConnectedDriveCountry(Function1<? super String, Unit> update) { update.invoke("DE"); }
                });
    }

    /** Inits the web assistant as the app does (log sink included), opens a web app fragment and lets its page load. */
    static WebAppHost open(Configuration configuration, String relativeUri) {
        WebAppHost host = Robolectric.buildActivity(WebAppHost.class).setup().get();
        // Init runs on the singleton at every open, so the last open's configuration and listener
        // are the ones in effect; the log list gets every event from here on, init's included.
        HumorBot.instance.init(host.getApplicationContext(), configuration).setListener(host.log::add);
        host.fragment = WebAppFragment.Companion.newInstance(relativeUri);
        // commitNow creates the fragment's view before the next line looks up the web view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host.fragment).commitNow();
        host.webView = host.fragment.requireView().findViewById(R.id.humorbot_50_web_view);
        // The cast depends on the fragment having installed a PortWebViewClient.
        PortWebViewClient client = (PortWebViewClient) shadowOf(host.webView).getWebViewClient();
        String url = shadowOf(host.webView).getLastLoadedUrl();
        // Robolectric's WebView loads no page, so the client's page callbacks are called by hand;
        // the created ports are read only after both have run.
        client.onPageStarted(host.webView, url, null);
        client.onPageFinished(host.webView, url);
        // In the first created pair, end 1 is the one used as the page; the client keeps the
        // other.
        host.page = shadowOf(host.webView).getCreatedPorts().get(0)[1];
        return host;
    }

    /** Sends a bridge request from the page; returns the page's last answer. */
    String ask(String functionName, String paramsJson) {
        // The request is built by concatenation: functionName goes in unescaped, and paramsJson
        // must already be valid JSON, such as the literal null.
        page.postMessage(new WebMessage("{\"functionName\":\"" + functionName + "\",\"uuid\":\"u1\",\"params\":" + paramsJson + "}"));
        // Running the main looper lets the bridge handle the message and post its reply before the
        // received messages are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> answers = page.getReceivedMessages();
        // Received messages pile up over a test and only the last is returned. A request that gets
        // no reply therefore returns an earlier request's answer; null comes back only if nothing
        // has been received yet.
        return answers.isEmpty() ? null : answers.get(answers.size() - 1);
    }

    @Override
    public void onHostAction(ConditionResult hostAction) {
        hostActions.add(hostAction);
    }

    @Override
    public void onOpenWebApp(String relativeUri) {
    }

    @Override
    public void requestPermissionFromHost(String permission, Function1<? super Boolean, Unit> callback) {
        pins.add(permission);
        // The callback runs synchronously with whatever pinAccepted holds at that moment.
        callback.invoke(pinAccepted);
    }

    @Override
    public void onNavigateToConnectedScreen(String screen, String additionalInfo) {
    }

    /** Hands permission results on to the fragments, as the app's web activities do. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every fragment gets the result, so the web app fragment sees the results of requests it
        // made through the activity.
        for (Fragment child : getSupportFragmentManager().getFragments()) {
            child.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

package de.torvatec.connected.lib;

import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;

import device.keystore.AndroidKeyStoreStandIn;
import gateway.GatewayStandIn;

/**
 * The app's start, shared by the app's tests. A test class runs with
 * {@code @Config(application = ConnectedAppImpl.class)} and {@code @LazyApplication(LazyLoad.ON)}, so that
 * the device and the hosts are ready before the application is created: the device's keystore and id,
 * and the gateway stand-in at the address of the base-URL settings. Then the application starts as the
 * manifest names it.
 */
public final class AppStart {
    /** The address that GATEWAY_API_BASE_URL and the other base-URL settings name. */
    public static final String GATEWAY_BASE_URL = "http://localhost:8080";

    private AppStart() {
    }

    /** Starts the hosts and then the application; the gateway stand-in holds nothing yet. */
    public static GatewayStandIn gateway() {
        AndroidKeyStoreStandIn.install();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5d3c1a2b4e6f7081");
        try {
            return GatewayStandIn.start(GATEWAY_BASE_URL);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The application, created and started (onCreate run) on first call. */
    public static ConnectedAppImpl app() {
        return (ConnectedAppImpl) RuntimeEnvironment.getApplication();
    }
}

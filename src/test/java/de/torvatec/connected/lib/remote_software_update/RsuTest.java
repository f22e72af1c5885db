/*
 * Tests the software update flow that starts from the Info tab. carWithUpdate seeds the gateway
 * with an account, a car with the update service activated, an update record holding one
 * three-byte chunk, and that chunk's content. It then starts the app, sets the update flag and
 * registers the update service's binder; openUpdate logs in and opens the update screen. The
 * static service field links carWithUpdate to serviceStarted, so serviceStarted must follow
 * carWithUpdate in the same test. DeviceDownloads, named in @Config, serves the downloads, and
 * carGatewayAt must run before the app starts, which is why it is passed in as beforeStart.
 */
package de.torvatec.connected.lib.remote_software_update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.launchdarkly.android.LDClient;
import com.securepreferences.SecurePreferences;
import com.tozny.crypto.android.AesCbcWithIntegrity;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.cararea.VehicleOverviewTest;
import de.torvatec.connected.lib.injection2.AppModule2;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.remote_software_update.services.RsuService;
import de.torvatec.connected.lib.notifications.Push;
import de.torvatec.connected.lib.remote_software_update.views.RsuActivity;
import de.torvatec.connected.lib.remote_software_update.views.RsuReleaseNotesActivity;
import de.torvatec.connected.lib.settings.views.RemoteSoftwareUpdateSettingsActivity;

import gateway.GatewayStandIn;

import headunit.HeadUnitStandIn;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The remote software update. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = DeviceDownloads.class)
@LazyApplication(LazyLoad.ON)
public class RsuTest {

    @After
    public void tearDown() {
        // Runs after every test so AppStart.close is reached even when an assertion fails.
        AppStart.close();
    }

    /** The app's update service, bound as the platform binds it (and started, see {@link #serviceStarted()}). */
    static ServiceController<RsuService> service;

    /** The gateway holds an update for the car; the app's update service is bound as the platform binds it. */
    public static GatewayStandIn carWithUpdate() {
        // Runs no extra steps before the app starts.
        return carWithUpdate(() -> { });
    }

    /** As {@link #carWithUpdate()}, with what runs before the app starts (its preferences, flags). */
    static GatewayStandIn carWithUpdate(Runnable beforeStart) {
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "secret1", CarLink.VIN);
        VehicleOverviewTest.car(gateway, CarLink.VIN, "i3", 12345, 180, "SECURED");
        gateway.backend().vehicle(CarLink.VIN).getAsJsonObject("vehicle").addProperty("remoteSoftwareUpgrade", "ACTIVATED");
        // The chunk's volumeSize of 3 matches the three bytes served for c1 below, and the expiry
        // date lies far enough ahead that the update stays available.
        gateway.data("rsu").add(CarLink.VIN, JsonParser.parseString("{phase:'UpdateAvailable', updateResult:'Unknown', vin:'" + CarLink.VIN
                + "', requestID:'r1', expiryDate:'2099-01-01T00:00:00', currentSoftwareVersion:'19-07-520',"
                + " newSoftwareVersion:'20-03-530', releaseNotesURL:'" + AppStart.GATEWAY_BASE_URL + "/notes',"
                + " releaseNotesWebAppURL:'" + AppStart.GATEWAY_BASE_URL + "/notes/web?version=20-03-530', downloadA4A:true, updateChunks:["
                + "{url:'" + AppStart.GATEWAY_BASE_URL + "/rsu-files/c1', hashSum:'ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad', volumeSize:3}]}"));
        // The chunk's content is "abc"; the download and transfer tests read these bytes back.
        gateway.data("rsuFiles").addProperty("c1", "abc");
        // beforeStart runs after seeding but before AppStart.app, so preferences or flags it
        // writes are in place when the app starts.
        beforeStart.run();
        AppStart.app();
        LDClient.get().setFlag("remote-software-update", true);
        // The service is created once, and its binder is registered for RsuService's component, so
        // a bindService from the app to that component receives this instance's binder; onBind is
        // called with a null intent.
        service = Robolectric.buildService(RsuService.class).create();
        shadowOf(AppStart.app()).setComponentNameAndServiceForBindService(new ComponentName(AppStart.app(), RsuService.class),
                service.get().onBind(null));
        return gateway;
    }

    /** Logged in, the Info tab shows the car's update; its details open the update screen. */
    static RsuActivity openUpdate() {
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "secret1");
        VehicleOverviewTest.header(drawer);
        ((TabLayout) drawer.findViewById(R.id.caw__tab_overview__tabs)).getTabAt(1).select();
        RecyclerView list = drawer.findViewById(R.id.info_list_recycler_view);
        // the update's row, the list scrolled to it once it shows
        AppStart.await(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                // RecyclerView lays out only nearby rows, so each position is scrolled to and the
                // looper advanced 20 ms before looking for the headline; await retries while the
                // list is still loading.
                if (list.findViewById(R.id.rsu_headline) != null) {
                    return true;
                }
            }
            return false;
        });
        // The headline is formatted with the new version, 20-03-530.
        assertEquals(drawer.getString(R.string.rsu_title_new_version, "20-03-530"),
                ((TextView) list.findViewById(R.id.rsu_headline)).getText().toString());
        list.findViewById(R.id.view_details_button).performClick();
        return AppStart.next();
    }

    /** The phone on the given network; the storage permission allowed. */
    static void network(int type) {
        // Every caller of network also gets the write-storage permission.
        shadowOf(AppStart.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The network is reported as connected and available, with the given type and subtype 0;
        // the Wi-Fi-only setting is judged against this type.
        shadowOf(AppStart.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * The update found on the gateway opens from the Info tab; on Wi-Fi its download starts: the device's download
     * manager gets the chunk's address and loads it; the app keeps the chunk and asks to connect to the car.
     */
    @Test
    public void checksForTheUpdateAndDownloadsIt() throws Exception {
        carWithUpdate();
        RsuActivity rsu = openUpdate();
        assertTrue(AppStart.screen(rsu), AppStart.texts(rsu.findViewById(R.id.headline_text_view_download)).get(0).contains("20-03-530"));
        // the phone has the space for it: no disk space error
        assertFalse(AppStart.screen(rsu), AppStart.screen(rsu).contains(rsu.getString(R.string.rsu_insufficient_disk_space_error_message)));
        network(ConnectivityManager.TYPE_WIFI);

        rsu.findViewById(R.id.transfer_button).performClick();

        DownloadManager downloads = AppStart.app().getSystemService(DownloadManager.class);
        // The request is enqueued asynchronously, so its count is awaited rather than read at
        // once.
        AppStart.await(() -> shadowOf(downloads).getRequestCount() == 1);
        assertEquals(AppStart.GATEWAY_BASE_URL + "/rsu-files/c1", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        // The destination ends in rsu/<VIN>/c1, the same path that is later read under
        // getFilesDir.
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getDestination().getPath().endsWith("/rsu/" + CarLink.VIN + "/c1"));

        // the device's download service loads the chunk: the app keeps it in its own folder, and the update screen
        // moves on to connecting to the car
        AppStart.await(() -> rsu.findViewById(R.id.headline_text_view_connect_to_vehicle) != null);
        assertTrue(AppStart.screen(rsu), AppStart.texts(rsu.findViewById(R.id.headline_text_view_connect_to_vehicle)).get(0).contains("20-03-530"));
        // The file holds the three bytes the gateway served for c1, read back as a string.
        assertEquals("abc", new String(Files.readAllBytes(new File(AppStart.app().getFilesDir(), "rsu/" + CarLink.VIN + "/c1").toPath())));
    }

    /**
     * Before the app starts, the update toggle is on (the flag server serves it) and the debug settings point the
     * car connection (the MGU mock connection, over tcp) at the car's gateway on this machine.
     */
    static void carGatewayAt(int port) {
        LDClient.init(null, null, null, 0).setFlag("remote-software-update", true);
        try {
            // The app's preferences file is written straight into the data directory Robolectric
            // gives the package, under shared_prefs, before any Context exists.
            File file = new File(RuntimeEnvironment.getTempDirectory().createIfNotExists("de.torvatec.connected.lib-dataDir").toFile(),
                    "shared_prefs/AppPreferences.xml");
            file.getParentFile().mkdirs();
            // SharedPreferencesImpl is a hidden platform class, reached by reflection, that reads
            // and writes that XML file; it is opened with mode 0.
            Constructor<?> opened = Class.forName("android.app.SharedPreferencesImpl").getDeclaredConstructor(File.class, int.class);
            opened.setAccessible(true);
            SharedPreferences preferences = (SharedPreferences) opened.newInstance(file, 0);
            // A ContextWrapper with a null base hands SecurePreferences the preferences object;
            // getContentResolver is overridden to return null rather than reach the null base.
            Context device = new ContextWrapper(null) {
                @Override
                public SharedPreferences getSharedPreferences(String name, int mode) {
                    return preferences;
                }

                @Override
                public ContentResolver getContentResolver() {
                    return null;
                }
            };
            // The app's own createDeviceIdentifier derives the keys from this context, so the
            // values are written with the keys the app derives itself.
            Method key = AppModule2.class.getDeclaredMethod("createDeviceIdentifier", Context.class);
            key.setAccessible(true);
            // commit writes synchronously, so the file is complete before the app starts.
            new SecurePreferences(device, (AesCbcWithIntegrity.SecretKeys) key.invoke(null, device), "AppPreferences").edit()
                    .putBoolean(FeatureFlags.KEY_FEATURE_FLAG_MGU_MOCK_CONNECTION_ENABLED, true)
                    .putString(FeatureFlags.KEY_MGU_MOCK_CONNECTION_IP, "127.0.0.1")
                    .putInt(FeatureFlags.KEY_FEATURE_FLAG_MGU_MOCK_CONNECTION_PORT, port).commit();
        } catch (ReflectiveOperationException e) {
            // Any reflection failure is rethrown unchecked and fails the test.
            throw new IllegalStateException(e);
        }
    }

    /** The app starts its update service (in the foreground): it runs the start, as the platform does. */
    static void serviceStarted() {
        AppStart.await(() -> {
            Intent started;
            // Drains the started-service intents until the update service's is found, then runs
            // its start on the bound instance. Other services' intents are consumed and skipped,
            // and await polls again if none has started yet.
            while ((started = shadowOf(AppStart.app()).getNextStartedService()) != null) {
                if (started.getComponent().getClassName().equals(RsuService.class.getName())) {
                    service.withIntent(started).startCommand(0, 1);
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * The car's gateway is reached over tcp (the debug MGU connection; the cars' own mgu:// scheme is refused): once
     * the update is downloaded, the app offers it to the car, which asks for the chunk by its address and gets its
     * bytes; the car reports it received and prepared, and the update screen says so.
     */
    @Test
    public void transfersTheDownloadedUpdateToTheCar() throws Exception {
        HeadUnitStandIn car = new HeadUnitStandIn("127.0.0.1");
        car.start();
        String chunk = AppStart.GATEWAY_BASE_URL + "/rsu-files/c1";
        // The car's gateway is told to ask for the chunk by its address, with size 3, the chunk's
        // volumeSize.
        car.ceGateway.wantFile(chunk, 3);
        try {
            // The CE gateway's port goes into the app's preferences before the app starts.
            carWithUpdate(() -> carGatewayAt(car.port(HeadUnitStandIn.CE_GATEWAY)));
            RsuActivity rsu = openUpdate();
            // The update service is started as well as bound before the transfer is tapped.
            serviceStarted();
            network(ConnectivityManager.TYPE_WIFI);
            rsu.findViewById(R.id.transfer_button).performClick();

            AppStart.await(() -> AppStart.texts(rsu.getWindow().getDecorView()).containsAll(List.of(
                    rsu.getString(R.string.rsu_upload_complete_text), rsu.getString(R.string.rsu_state_preparation_completed))));
            // The car received exactly the chunk's three bytes.
            assertEquals("abc", new String(car.ceGateway.file(chunk)));
        } finally {
            // The head unit is stopped in finally, even when an assertion fails.
            car.stop();
        }
    }

    /**
     * On mobile data the download is refused while the settings allow Wi-Fi only (the dialog says so); the user
     * opens the update settings from the update screen, turns Wi-Fi only off (confirming the warning), and the
     * download starts over mobile data.
     */
    @Test
    public void wifiOnlyTurnedOffInTheSettingsLetsTheDownloadStartOnMobileData() {
        carWithUpdate();
        RsuActivity rsu = openUpdate();
        network(ConnectivityManager.TYPE_MOBILE);
        rsu.findViewById(R.id.transfer_button).performClick();
        AppStart.idle();
        // On mobile data the tap opens the no-Wi-Fi dialog instead of a download.
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(rsu.getString(R.string.rsu_dialog_no_wifi_text)));
        ShadowDialog.getLatestDialog().dismiss();
        DownloadManager downloads = AppStart.app().getSystemService(DownloadManager.class);
        // No request has reached the download manager.
        assertEquals(0, shadowOf(downloads).getRequestCount());

        rsu.findViewById(R.id.edit_download_settings_button).performClick();
        RemoteSoftwareUpdateSettingsActivity settings = AppStart.next();
        SwitchCompat wifiOnly = settings.findViewById(R.id.rsu_settings_wifi_only_switch);
        // Wi-Fi only starts switched on; await waits for the settings screen to load its state.
        AppStart.await(wifiOnly::isChecked);
        wifiOnly.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        // Finishing the settings screen puts the update screen back in front for the second tap.
        settings.finish();

        rsu.findViewById(R.id.transfer_button).performClick();
        AppStart.await(() -> shadowOf(downloads).getRequestCount() == 1);
    }

    /**
     * The update screen's release notes open the update's release notes page; when the car reports the update
     * failed, the push's notification opens roadside assistance.
     */
    @Test
    public void releaseNotesAndRoadsideAssistanceWhenTheUpdateFailed() {
        carWithUpdate();
        RsuActivity rsu = openUpdate();

        rsu.findViewById(R.id.view_release_notes_button).performClick();
        RsuReleaseNotesActivity notes = AppStart.next();
        // The web release notes address is shown with a target parameter appended using &.
        assertTrue(AppStart.screen(notes), AppStart.texts(notes.getWindow().getDecorView()).contains("web page " + AppStart.GATEWAY_BASE_URL + "/notes/web?version=20-03-530&target=android-bmw"));

        // The push reports a failed FinishInstallation with a CriticalError result for this car
        // and request r1.
        Notification failed = Push.deliver("type", "remoteSoftwareUpdate", "message", "The update failed", "customProperties",
                "{\"vin\":\"" + CarLink.VIN + "\",\"phase\":\"FinishInstallation\",\"requestId\":\"r1\",\"updateResult\":\"CriticalError\",\"IsA4A\":\"true\"}");
        Activity roadside = Push.tap(failed);
        // The roadside screen's texts include the roadside-assistance page address.
        AppStart.await(() -> AppStart.texts(roadside.getWindow().getDecorView()).toString().contains("/roadside-assistance"));
    }
}

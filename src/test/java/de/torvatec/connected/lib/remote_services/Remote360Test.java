/*
 * A single Robolectric test that drives the Remote tab's 360° feature from start to finish:
 * prepare, refresh, transmission, the view, the gallery, the details and a single picture. The
 * test generates an RSA key pair for the car and puts its public key in the vehicle status. It
 * then reads the events the app sends to the gateway's back-end. carUploads acts as the car: it
 * decrypts the package key from event "2" and stores the encrypted videos and plain files the app
 * downloads. tearDown resets AppStart after the test.
 */
package de.torvatec.connected.lib.remote_services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import gateway.GatewayStandIn;

import java.io.File;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The Remote tab's 3D button: the car captures a 360° view of its surroundings, and the app shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class Remote360Test {

    @After
    public void tearDown() {
        AppStart.close();
    }

    @Test
    public void capturesAndShowsThe360View() throws Exception {
        GatewayStandIn gateway = AppStart.gateway();
        // remoteTab logs in on the Remote tab with capabilities that activate remote360.
        NavigationDrawerActivity drawer = RemoteServicesTest.remoteTab(gateway, "{remote360:'ACTIVATED', bodytype:'I01'}", "SECURED");
        // the car's key pair: the back-end holds its public key
        KeyPair carKeys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // getEncoded on an RSA public key gives its X.509 encoding, which is stored in Base64 as
        // the vehicle status publicKey.
        String carKey = Base64.getEncoder().encodeToString(carKeys.getPublic().getEncoded());
        gateway.backend().vehicle(RemoteServicesTest.VIN).getAsJsonObject("status").addProperty("publicKey", carKey);

        drawer.findViewById(R.id.remote_remote_360_button).performClick();
        AppStart.idle();
        Activity view = AppStart.next();
        // The camera error is looked for with a leading newline, because its presence marks a
        // camera whose video is missing.
        String camera = view.getString(R.string.remote_360_error_camera);
        // no capture yet: the view has no camera's video; Prepare has the car upload its key
        AppStart.await(() -> AppStart.screen(view).contains(view.getString(R.string.remote_360_prepare_button))
                && AppStart.screen(view).contains("\n" + camera));
        // the driver's car settings allow the view: their notice is hidden
        assertFalse(AppStart.screen(view), AppStart.screen(view).contains(view.getString(R.string.remote_360_car_settings_driver_disabled)));
        // The first click is Prepare: it must record event "1" with the atmUploadPrivateKey action
        // and turn the button into Refresh.
        view.findViewById(R.id.remote_360_refresh_view_animated_button_layout).performClick();
        AppStart.await(() -> AppStart.screen(view).contains(view.getString(R.string.remote_360_refresh_button)));
        assertEquals(JsonParser.parseString("{action:'atmUploadPrivateKey'}"),
                gateway.backend().event("1").getAsJsonObject("data").get("remote360"));

        // Refresh: the capture starts with the car's key; while it runs, the button shows the transmission
        view.findViewById(R.id.remote_360_refresh_view_animated_button_layout).performClick();
        // The second click starts the capture as event "2"; the third click, made while the
        // capture runs, opens the transmission activity.
        AppStart.await(() -> gateway.backend().event("2") != null);
        view.findViewById(R.id.remote_360_refresh_view_animated_button_layout).performClick();
        AppStart.idle();
        Activity transmission = AppStart.next();
        JsonObject sent = gateway.backend().event("2").getAsJsonObject("data").getAsJsonObject("remote360");
        // The capture request must carry exactly the car's public key from the status.
        assertEquals(carKey, sent.get("publicKey").getAsString());
        // The car's files are uploaded only now, after event "2" carries the package key the app
        // generated.
        carUploads(gateway, carKeys, sent.get("encryptedPackageKey").getAsString());
        // the packages are downloaded; the transmission closes a moment after it shows them received
        AppStart.await(() -> {
            // Each poll advances the main looper's clock by 100 ms, so the delayed close of the
            // transmission runs.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return transmission.isFinishing();
        });
        AppStart.back(transmission);
        // the view shows the capture's videos: no camera's is missing
        AppStart.await(() -> AppStart.screen(view).contains(view.getString(R.string.remote_360_refresh_button)));
        // Every camera's video was downloaded, so the missing-camera error no longer appears.
        assertFalse(AppStart.screen(view), AppStart.screen(view).contains(camera));

        // Gallery: the capture; its details show the cameras' pictures, and one opens on its own
        Shadows.shadowOf(view).clickMenuItem(R.id.remote_360_gallery_menu_item);
        AppStart.idle();
        Activity gallery = AppStart.next();
        AppStart.await(() -> ((RecyclerView) gallery.findViewById(R.id.remote_360_gallery_list_active_view)).getAdapter() != null);
        gallery.findViewById(R.id.remote_360_gallery_view_details_layout).performClick();
        AppStart.idle();
        Activity details = AppStart.next();
        RecyclerView pictures = details.findViewById(R.id.remote_360_details_recycler_view);
        // Four pictures are expected, one for each uploaded video; getChildCount > 0 makes sure a
        // row is laid out before getChildAt(0) is used.
        AppStart.await(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 4 && pictures.getChildCount() > 0);
        pictures.getChildAt(0).findViewById(R.id.remote_360_details_card_view).performClick();
        AppStart.idle();
        Activity picture = AppStart.next();
        // the page shows the picture's file, saved in the capture's folder
        String page = Shadows.shadowOf((WebView) picture.findViewById(R.id.remote360_single_picture_webview)).getLastLoadDataWithBaseURL().data;
        String file = page.substring(page.indexOf("src=\"file:////") + 14, page.indexOf('"', page.indexOf("src=\"") + 5));
        // The picture's file must lie in a folder named after the VIN and must exist on disk.
        assertTrue(file, file.contains("/" + RemoteServicesTest.VIN + "/") && new File(file).isFile());
    }

    /** The car takes its cameras' videos and the calibration and uploads them, the videos encrypted with the package key the app sent. */
    private static void carUploads(GatewayStandIn gateway, KeyPair carKeys, String encryptedPackageKey) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, carKeys.getPrivate());
        // The package key is RSA-decrypted with the car's private key; the result holds the AES
        // key followed by the IV.
        byte[] keyAndIv = rsa.doFinal(Base64.getDecoder().decode(encryptedPackageKey));
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Bytes 0–31 are the AES-256 key and bytes 32–47 the IV. SecretKeySpec throws if fewer
        // than 32 bytes are available.
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyAndIv, 0, 32, "AES"), new IvParameterSpec(Arrays.copyOfRange(keyAndIv, 32, 48)));
        String packages = "package/" + RemoteServicesTest.VIN + "/2/";
        String[] videos = {"fr.mp4", "ri.mp4", "le.mp4", "re.mp4"};
        // Folders 1 to 4 get fr, ri, le and re in that order. doFinal resets the cipher to its
        // initialised state, so each video is encrypted on its own with the same key and IV.
        for (int i = 0; i < videos.length; i++) {
            gateway.backend().putFile(packages + (i + 1) + "/" + videos[i], aes.doFinal(("video " + videos[i]).getBytes()));
        }
        // The calibration file (folder 5) and config file (folder 6) are stored unencrypted.
        gateway.backend().putFile(packages + "5/Mei-Calibration.xml", "<calibration/>".getBytes());
        gateway.backend().putFile(packages + "6/config.xml", "<config/>".getBytes());
    }
}

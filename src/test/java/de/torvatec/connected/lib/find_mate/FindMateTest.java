/*
 * Drives the Find Mate screens over the Bluetooth library and Robolectric's Bluetooth shadows.
 * login sets up a phone with Bluetooth LE and binds the library's service, start opens the
 * registration screen, and register walks a FakeTag through scan, connection and confirmation.
 * Tests then act on the drawer's tag list and check the tag's characteristics and the tags stored
 * through FindMateSettingsImpl. The library runs on its own loopers and a one-second clock, so
 * settle idles every live looper several times and poll advances the clock. newProcess wipes the
 * library's static state before and after each test.
 */
package de.torvatec.connected.lib.find_mate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyletro.findmate.BluetoothLeService;
import com.cyletro.findmate.FakeTag;
import com.cyletro.findmate.FindMateManager;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.find_mate.settings.FindMateSettingsImpl;
import de.torvatec.connected.lib.find_mate.tag.DefaultTagFactory;
import de.torvatec.connected.lib.find_mate.tag.Tag;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Find Mate: the drawer's tag list, registering a Bluetooth tag, locating and ringing it, its settings
 * and removal, and locating in the background, through com/cyletro/findmate on Robolectric's Bluetooth
 * shadows, where a {@link FakeTag} plays the tag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class FindMateTest {
    /**
     * The tag's Bluetooth address, which becomes the stored tag's identifier.
     */
    private static final String ADDRESS = "AA:BB:CC:DD:EE:01";

    /**
     * app, bluetooth and drawer are set by login and used by the helpers; they stay null in a test
     * until login runs.
     */
    private ConnectedAppImpl app;
    private BluetoothManager bluetooth;
    private NavigationDrawerActivity drawer;

    /** Every test runs as a new process: the library keeps no manager, command queue or tags from the last. */
    @Before
    @After
    public void newProcess() throws Exception {
        // The library keeps its manager and command queue in static fields that outlive a test, so
        // they are reached by reflection. A running manager is shut down before its field is
        // emptied.
        Field manager = FindMateManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        if (manager.get(null) != null) {
            ((FindMateManager) manager.get(null)).shutdown();
        }
        manager.set(null, null);
        Field queue = Class.forName("com.cyletro.findmate.CommandQueue").getDeclaredField("instance");
        queue.setAccessible(true);
        queue.set(null, null);
        com.cyletro.findmate.TagRegistry.getTags().clear();
    }

    @Test
    public void theListShowsEachTagWithItsRange() {
        FakeTag tag = register(start(), ADDRESS, "Keys");
        // A row's texts in order: the tag's name, then its range label.
        assertEquals("[Keys, Findmate label connection state in range]", row(0).toString());

        // the tag moves away: the library's RSSI polls take it out of range, then out of connection
        tag.setRssi(-100);
        // At an RSSI of -100, three polls move the row from in range to out of range.
        poll(3);
        assertEquals("[Keys, Findmate label connection state out of range]", row(0).toString());
    }

    @Test
    public void registersANewTagThroughTheLibrary() {
        Activity register = start();

        FakeTag tag = register(register, ADDRESS, "Keys of Max");

        // Registration writes the library's device id to the tag's phoneId characteristic, and
        // saving finishes the screen. The stored tag keeps the address, the name and the keys icon
        // that register chooses.
        assertArrayEquals(BluetoothLeService.deviceIdBytes, tag.phoneId.getValue());
        assertTrue(register.isFinishing());
        Tag stored = new FindMateSettingsImpl().loadTags().get(0);
        // The three stored values are joined into one string so a single comparison checks them
        // all.
        assertEquals(ADDRESS + " Keys of Max KEY", stored.getIdentifier() + " " + stored.getTagName() + " " + stored.getTagIconType());
        assertEquals("[Keys of Max, Findmate label connection state in range]", row(0).toString());
    }

    @Test
    public void locatesATagAndRingsIt() {
        FakeTag tag = register(start(), ADDRESS, "Wallet");

        Activity details = tapRow();
        // The first three texts of the details window are the find button, the name and the range.
        assertEquals("[Findmate detail find tag button, Wallet, Findmate label connection state in range]",
                AppStart.texts(details.findViewById(R.id.activity_find_mate_details_parent_layout).getRootView())
                        .subList(0, 3).toString());
        details.findViewById(R.id.button_find_tag).performClick();
        // The write reaches the FakeTag on the library's threads, so await settles the loopers
        // before each check.
        await(() -> tag.alarm.getValue() != null);
        // The alarm characteristic receives exactly the bytes {1, 0}, and the window shows Cancel
        // while the tag rings.
        assertArrayEquals(new byte[] {1, 0}, tag.alarm.getValue());
        assertTrue(AppStart.texts(details.getWindow().getDecorView()).contains("Cancel"));

        // a second press stops the ringing
        details.findViewById(R.id.button_find_tag).performClick();
        // Stopping writes a value whose first byte is 0.
        await(() -> tag.alarm.getValue()[0] == 0);
    }

    @Test
    public void changesATagsNamePictureAndAlarmAndRemovesIt() throws Exception {
        FakeTag tag = register(start(), ADDRESS, "Keys");

        Activity settings = openSettings();
        ((EditText) settings.findViewById(R.id.find_mate_settings_tag_name_edit_text)).setText("Wallet of Max");
        // Storage permissions are granted first so the gallery choice can start the picker, which
        // the test takes as the next started activity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(settings.findViewById(R.id.find_mate_settings_custom_icon_image_view));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.findmate_select_from_gallery_textview));
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked photo is a real file in the cache dir, returned as a file URI through
        // receiveResult on the pick intent, so the stored image path can be checked to exist.
        File photo = new File(app.getCacheDir(), "wallet.jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(settings.findViewById(R.id.find_mate_settings_with_sound_switch));
        click(settings.findViewById(R.id.find_mate_settings_save_button));

        assertTrue(settings.isFinishing());
        Tag stored = new FindMateSettingsImpl().loadTags().get(0);
        // The icon type is CUSTOM after the picked photo, and sound reads true after one click on
        // its switch.
        assertEquals("Wallet of Max CUSTOM true", stored.getTagName() + " " + stored.getTagIconType() + " " + stored.isPhoneNotificationSoundEnabled());
        assertTrue(new File(stored.getTagImageUrl()).exists());
        assertEquals("Wallet of Max", row(0).get(0));

        settings = openSettings();
        click(settings.findViewById(R.id.find_mate_settings_delete_button));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertArrayEquals(new byte[] {2}, tag.registerCmd.getValue()); // the tag is told to forget the phone
        assertTrue(new FindMateSettingsImpl().loadTags().isEmpty());
        // The tag is gone from storage and from the list's adapter.
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void goesOnLocatingInTheBackgroundAndNotifiesWhenATagIsLeftBehind() {
        FakeTag tag = register(start(), ADDRESS, "Keys");
        // Opening the Vehicle item leaves Find Mate, so what follows runs with the tag list off
        // screen.
        AppStart.openDrawerItem(drawer, R.id.vehicle_drawer_item);

        tag.setRssi(-100);
        poll(3);
        // The tag first falls out of range, then loses its GATT connection, each followed by three
        // polls; together these lead to the left-behind notification.
        shadowOf(tag.gatt).notifyDisconnection(ADDRESS);
        poll(3);

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Notification left = shadowOf(notifications).getAllNotifications().stream()
                .filter(n -> String.valueOf(n.extras.get(Notification.EXTRA_TEXT)).contains("Keys")).findFirst().get();
        assertEquals("Findmate notification text forgot tag Keys", left.extras.get(Notification.EXTRA_TEXT));
        // The notification's PendingIntent is opened through its saved intent and must land on the
        // tag's details.
        Activity details = AppStart.open(shadowOf(left.contentIntent).getSavedIntent());
        assertTrue(AppStart.screen(details).contains("Findmate label connection state out of connection"));
    }

    @Test
    public void reconnectsATagThatWasPairedToAnotherPhone() {
        FakeTag tag = register(start(), ADDRESS, "Keys");
        // meanwhile paired to another phone, the tag comes back and refuses this phone's id
        shadowOf(tag.gatt).notifyDisconnection(ADDRESS);
        poll(3);
        // acceptConnection lets the tag take the library's next connect at RSSI -60. Register
        // state 3 here leads to PAIRED_TO_OTHER_PHONE in storage, while state 2, as in register,
        // later leads back to CONNECTED.
        tag.acceptConnection(bluetooth, -60);
        settle();
        tag.notify(tag.registerState, (byte) 3);
        settle();
        assertEquals(Tag.ReconnectionState.PAIRED_TO_OTHER_PHONE, new FindMateSettingsImpl().loadTags().get(0).getReconnectionState());

        // For a tag paired elsewhere, a tap shows the already-paired alert. Its positive button
        // starts the reconnection screen, which closes once the tag confirms this phone.
        tapRow();
        AlertDialog paired = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppStart.texts(paired.getWindow().getDecorView()).contains("Findmate info alert already paired text Keys"));
        paired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Activity reconnection = AppStart.next();
        // the user presses the tag's button: it takes this phone again
        tag.acceptConnection(bluetooth, -60);
        settle();
        tag.notify(tag.registerState, (byte) 2);
        settle();

        assertTrue(reconnection.isFinishing());
        assertEquals(Tag.ReconnectionState.CONNECTED, new FindMateSettingsImpl().loadTags().get(0).getReconnectionState());
    }

    @Test
    public void registeringNeedsBluetooth() {
        openList(false);

        click(drawer.findViewById(R.id.find_mate_add_new_tag_button));

        // With Bluetooth off, no registration screen starts; the alert's positive button opens the
        // system Bluetooth settings instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppStart.texts(dialog.getWindow().getDecorView()).contains("Findmate bluetooth off confirmation"));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void afterABootTheLibraryStartsOnlyWhenTagsAreStored() {
        login();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        app.sendBroadcast(boot);
        settle();
        // getNextStartedService takes from the queue, so null means this boot started no service
        // at all.
        assertNull(shadowOf(app).getNextStartedService());

        // One stored tag from DefaultTagFactory is enough for the next boot to start
        // BluetoothLeService.
        new FindMateSettingsImpl().saveTag(new DefaultTagFactory().create(ADDRESS));
        app.sendBroadcast(boot);
        settle();

        assertEquals(BluetoothLeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** The user logs in, opens Find Mate in the drawer and taps "+": the registration screen opens. */
    private Activity start() {
        openList(true);
        click(drawer.findViewById(R.id.find_mate_add_new_tag_button));
        return AppStart.next();
    }

    /** The user logs in on a phone with Bluetooth LE, on or off, and opens Find Mate in the drawer. */
    private void openList(boolean bluetoothOn) {
        login();
        // login turned the adapter on, so this call decides its final state before the list opens.
        shadowOf(bluetooth.getAdapter()).setEnabled(bluetoothOn);
        AppStart.openDrawerItem(drawer, R.id.find_mate_drawer_item);
        settle();
    }

    /** The user logs in; the phone has Bluetooth LE, with the library's service bound as the system binds it. */
    private void login() {
        AppStart.account(AppStart.gateway(), "max@example.com", "secret1", "WBT9H84063A272414");
        app = AppStart.app();
        drawer = AppStart.login("max@example.com", "secret1");
        // Scan and connect permissions and the LE feature let the library scan. The service is
        // created by hand and its binder registered, so the app's bindService to that component
        // gets the real service's binder.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        bluetooth = app.getSystemService(BluetoothManager.class);
        shadowOf(bluetooth.getAdapter()).setEnabled(true);
        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class),
                service.onBind(new Intent()));
    }

    /** The new tag answers the scan, accepts the connection and confirms the phone; the user names it and saves. */
    private FakeTag register(Activity register, String address, String name) {
        settle();
        // register relies on the screen having started exactly one scan. The tag takes that scan's
        // first filter name, so the result carries the name the screen scans for.
        ShadowBluetoothLeScanner scanner = shadowOf(bluetooth.getAdapter().getBluetoothLeScanner());
        FakeTag tag = new FakeTag(bluetooth, address);
        tag.battery.setValue(new byte[] {0x30, 40});
        shadowOf(tag.device).setName(scanner.getActiveScans().get(0).scanFilters().get(0).getDeviceName());
        // The result goes straight to the active scan's callback, with RSSI -60 and no scan
        // record.
        scanner.getActiveScans().get(0).scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
                new ScanResult(tag.device, null, -60, 0));
        settle();
        tag.acceptConnection(bluetooth, -60);
        settle();
        tag.notify(tag.registerState, (byte) 2);
        settle();
        ((EditText) register.findViewById(R.id.find_mate_settings_tag_name_edit_text)).setText(name);
        click(register.findViewById(R.id.find_mate_settings_keys_icon_fab));
        click(register.findViewById(R.id.find_mate_settings_save_button));
        return tag;
    }

    private RecyclerView list() {
        return drawer.findViewById(R.id.find_mate_rv_tag_list);
    }

    /** The texts of the tag list's row. */
    private List<String> row(int position) {
        settle();
        // Children are the laid-out rows, so position counts shown rows, not adapter items. settle
        // runs first so the row shows the latest state.
        return AppStart.texts(list().getChildAt(position));
    }

    /** A tap on the first row of the tag list opens the tag's details. */
    private Activity tapRow() {
        View row = list().getChildAt(0).findViewById(R.id.find_mate_swipe);
        // The tap is sent as raw DOWN and UP events 50 ms apart at (10, 10), so the row's own
        // touch handling sees it. Idling 500 ms of main-looper time lets the tap complete before
        // the details are taken.
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return AppStart.next();
    }

    private Activity openSettings() {
        click(list().getChildAt(0).findViewById(R.id.find_mate_settings_ic));
        Activity settings = AppStart.next();
        settle();
        return settings;
    }

    private static void click(View view) {
        // Every click settles, so whatever the library does in answer is done before the next
        // step.
        view.performClick();
        settle();
    }

    /** The library's one-second RSSI polls, the given number of times. */
    private static void poll(int times) {
        for (int i = 0; i < times; i++) {
            // Each poll moves the system clock one second and settles, so the library's timed RSSI
            // reads come due; poll(3) runs three of them.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            settle();
        }
    }

    private static void await(java.util.function.BooleanSupplier condition) {
        AppStart.await(() -> {
            // Settling inside the condition lets each check see the library's latest work.
            settle();
            return condition.getAsBoolean();
        });
    }

    /** Runs what the main thread and the library's threads have to do. */
    private static void settle() {
        // Six rounds let work bounce between loopers, posted from one to another and back, before
        // the step ends. Each round idles the main looper through AppStart.idle, then every other
        // looper whose thread is still alive.
        for (int round = 0; round < 6; round++) {
            AppStart.idle();
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
        }
    }
}

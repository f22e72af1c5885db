/*
 * Drives FindMateManager end to end under Robolectric: a real BluetoothLeService bound through the
 * shadow application, the shadow scanner and GATT as the radio, and a FakeTag as the tag. The
 * listener is a proxy that records each callback as "method [args]" in events, and tests assert on
 * those strings. Work is posted to loopers, so tests call settle after every step that sends work
 * to the service. setUp clears the static command queue and tag registry, so no test sees state
 * left by another.
 */
package com.cyletro.findmate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.cyletro.findmate.errors.AppException;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The library's jobs through FindMateManager, with Robolectric's Bluetooth shadows as the radio
 * and a {@link FakeTag} as the tag. Events reach the listener through FindMateReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class FindMateManagerTest {
    private static final String TAG_ADDRESS = "AA:BB:CC:DD:EE:01";

    /**
     * Copy-on-write because callbacks may add events from service threads while a test reads the
     * list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Records every FindMateListener call without needing an implementation. A call with no
     * arguments has null args, and Arrays.toString(null) prints "null", which gives strings like
     * "onServiceReady null".
     */
    private final FindMateListener listener = (FindMateListener) Proxy.newProxyInstance(
            FindMateListener.class.getClassLoader(), new Class<?>[] {FindMateListener.class},
            (proxy, method, args) -> {
                // Answers equals, hashCode and toString itself, so the manager can store or
                // compare the listener without those calls appearing as events.
                if (method.getDeclaringClass() == Object.class) {
                    return method.getName().equals("equals") ? proxy == args[0]
                            : method.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy) : "listener";
                }
                events.add(method.getName() + " " + Arrays.toString(args));
                return null;
            });

    private Application app;
    private BluetoothManager bluetoothManager;
    private ServiceController<BluetoothLeService> serviceController;
    private FindMateManager manager;

    @Before
    public void setUp() throws Exception {
        // every test starts as a new process: no command queue or tag list is left from the last
        Field queue = CommandQueue.class.getDeclaredField("instance");
        queue.setAccessible(true);
        // The field is static, so the object passed is null, and the next use of the queue creates
        // a new one.
        queue.set(null, null);
        TagRegistry.getTags().clear();

        app = RuntimeEnvironment.getApplication();
        // Grants the scan and connect permissions that the manager's checks need.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // Bluetooth LE is on by default; initializeRefusesWithoutBluetoothLowEnergy switches it
        // off.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        bluetoothManager = app.getSystemService(BluetoothManager.class);
        shadowOf(bluetoothManager.getAdapter()).setEnabled(true);

        // the system binds the service that the manager asks for
        serviceController = Robolectric.buildService(BluetoothLeService.class).create();
        // The service is created once here, so the binder the manager receives belongs to the same
        // instance that tearDown destroys.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class),
                serviceController.get().onBind(new Intent()));
    }

    @After
    public void tearDown() {
        // Manager is null when the test never called start.
        if (manager != null) {
            manager.shutdown();
        }
        serviceController.destroy();
        // Runs what shutdown and destroy posted before the next test resets the static state.
        settle();
    }

    @Test
    public void initializeStartsAndBindsTheServiceWhichReportsReady() throws Exception {
        start();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BluetoothLeService.class.getName(), started.getComponent().getClassName());
        // 7 is the notification id that start() passes to initialize.
        assertEquals(7, shadowOf(serviceController.get()).getLastForegroundNotificationId());
        assertTrue(events.contains("onServiceReady null"));
    }

    @Test
    public void initializeRefusesWithoutBluetoothLowEnergy() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);

        AppException error = assertThrows(AppException.class, () -> FindMateManager.initialize(app, 7, notification()));
        assertEquals("Bluetooth Low Energy not supported", error.getMessage());
    }

    @Test
    public void startScanningScansForTagsUntilStopScanning() throws Exception {
        start();
        ShadowBluetoothLeScanner scanner = shadowOf(bluetoothManager.getAdapter().getBluetoothLeScanner());

        manager.startScanning();
        assertEquals(1, scanner.getActiveScans().size());
        // registerTag names its tag after the first of these two filters.
        assertEquals(2, scanner.getActiveScans().get(0).scanFilters().size());

        manager.stopScanning();
        assertTrue(scanner.getActiveScans().isEmpty());

        // with Bluetooth off no scan can start
        shadowOf(bluetoothManager.getAdapter()).setEnabled(false);
        assertThrows(RuntimeException.class, manager::startScanning);
    }

    @Test
    public void scannedTagIsConnectedAndRegistered() throws Exception {
        start();

        FakeTag tag = registerTag();

        // During registration the phone wrote its device id to the tag.
        assertArrayEquals(BluetoothLeService.deviceIdBytes, tag.phoneId.getValue());
        // A null first argument marks success; failures put an error status there, as in the
        // invalid-address test.
        assertTrue(events.contains("onTagRegistered [null, " + TAG_ADDRESS + "]"));
        assertTrue(events.contains("onSoftwareVersionRead [" + TAG_ADDRESS + ", 2, 7, null]"));
        assertEquals(Arrays.asList(TAG_ADDRESS), manager.getDevices());
    }

    @Test
    public void registerDeviceReconnectsARegisteredTagOnly() throws Exception {
        start();
        FakeTag tag = registerTag();
        events.clear();

        // An address that was never registered is refused at once and opens no connection.
        assertFalse(manager.registerDevice("AA:BB:CC:DD:EE:02"));
        assertTrue(manager.registerDevice(TAG_ADDRESS));
        settle();
        // Accepts the manager's second GATT connection to the tag.
        tag.acceptConnection(bluetoothManager, -60);
        settle();
        tag.notify(tag.registerState, (byte) 2);
        settle();

        // One connection from the first registration and one from the reconnect.
        assertEquals(2, shadowOf(tag.device).getBluetoothGatts().size());
        assertTrue(events.contains("onTagRegistered [null, " + TAG_ADDRESS + "]"));
    }

    @Test
    public void invalidRegisteredAddressIsReportedWithItsErrorCode() throws Exception {
        start();

        manager.setAddresses(new ArrayList<>(Arrays.asList("not an address")));
        settle();

        // The error status comes first, then an empty message, then the address exactly as it was
        // given.
        assertTrue(events.contains("onTagRegistered [status: INVALID_BT_ADDRESS, , not an address]"));
    }

    @Test
    public void registeredTagReportsRssiStateAndBattery() throws Exception {
        start();
        FakeTag tag = registerTag();
        tag.battery.setValue(new byte[] {0x30, 40}); // 1800 mV + 40 * 10 mV: battery OK

        assertTrue(events.contains("onRssiValue [" + TAG_ADDRESS + ", -60]"));
        assertTrue(events.contains("onStateChanged [" + TAG_ADDRESS + ", OUT_OF_CONNECTION, IN_RANGE, 0]"));

        // Queues state and battery reads, which run only when the loopers are settled.
        manager.checkConnection(TAG_ADDRESS);
        // Before the queued reads have run, the device status is null.
        assertNull(manager.getDeviceStatus(TAG_ADDRESS));
        settle();

        assertTrue(events.contains("onStateRead [null, " + TAG_ADDRESS + ", IN_RANGE, 0]"));
        // The battery value set above is reported as 100.
        assertTrue(events.contains("onBatteryStateRead [null, " + TAG_ADDRESS + ", 100]"));
    }

    @Test
    public void configureDeviceStartsTheAlarmAndReadDataStopsIt() throws Exception {
        start();
        FakeTag tag = registerTag();

        manager.configureDevice(TAG_ADDRESS, FindMateManager.Profile.PROFILE_3);
        settle();
        // PROFILE_3 is written to the alarm as {1, 3}, and readData then writes {0, 0}.
        assertArrayEquals(new byte[] {1, 3}, tag.alarm.getValue());
        assertTrue(events.contains("onAlarmStarted [null, " + TAG_ADDRESS + "]"));

        manager.readData(TAG_ADDRESS);
        settle();
        assertArrayEquals(new byte[] {0, 0}, tag.alarm.getValue());
        assertTrue(events.contains("onAlarmStopped [null, " + TAG_ADDRESS + "]"));

        // a tag that is not registered gets no command
        manager.configureDevice("AA:BB:CC:DD:EE:02", FindMateManager.Profile.DEFAULT);
        // The failure is reported through onAlarmStarted with INCORRECT_PARAMETER, and the tag's
        // alarm is left untouched.
        assertTrue(events.contains("onAlarmStarted [status: INCORRECT_PARAMETER, AA:BB:CC:DD:EE:02 not registered, "
                + "AA:BB:CC:DD:EE:02]"));
    }

    @Test
    public void disconnectDeviceDeregistersTheTag() throws Exception {
        start();
        FakeTag tag = registerTag();

        manager.disconnectDevice(TAG_ADDRESS);
        settle();

        // Deregistering writes the single byte 2 to the register command.
        assertArrayEquals(new byte[] {2}, tag.registerCmd.getValue());
        assertTrue(events.contains("onTagUnregistered [" + TAG_ADDRESS + ", 0]"));
        assertTrue(manager.getDevices().isEmpty());
    }

    @Test
    public void distanceFromRssiSwitchesRangeWithHysteresis() throws Exception {
        start();
        FakeTag tag = registerTag(); // first reading -60: in range
        String outOfRange = "onStateChanged [" + TAG_ADDRESS + ", IN_RANGE, OUT_OF_RANGE, 0]";

        tag.setRssi(-100);
        // Each poll advances the clock one second and takes one RSSI reading.
        poll(1);
        assertFalse(events.contains(outOfRange)); // the mean of -60 and -100 is still above -83
        poll(1);
        // Another -100 reading pulls the mean below -83, so the tag moves out of range.
        assertTrue(events.contains(outOfRange));

        // -80 would be in range for a tag without a range yet, but going back needs -77
        events.clear();
        tag.setRssi(-80);
        // Ten readings of -80 keep the mean at -80, which is under -77, so the tag stays out of
        // range.
        poll(10);
        assertFalse(events.toString().contains("onStateChanged"));
    }

    private void start() throws AppException {
        // 7 is the foreground notification id, checked in
        // initializeStartsAndBindsTheServiceWhichReportsReady.
        manager = FindMateManager.initialize(app, 7, notification());
        manager.setListener(listener);
        settle();
    }

    private Notification notification() {
        // A minimal notification on the "findmate" channel for the foreground service.
        return new Notification.Builder(app, "findmate").setSmallIcon(android.R.drawable.stat_sys_data_bluetooth).build();
    }

    /** Scans the tag, which accepts the connection and confirms the phone's id. */
    private FakeTag registerTag() {
        FakeTag tag = new FakeTag(bluetoothManager, TAG_ADDRESS);
        // Scanning must be active so that the scanner holds the callback and filters used below.
        manager.startScanning();
        ShadowBluetoothLeScanner scanner = shadowOf(bluetoothManager.getAdapter().getBluetoothLeScanner());
        // the tag advertises the name of the first filter
        shadowOf(tag.device).setName(scanner.getActiveScans().get(0).scanFilters().get(0).getDeviceName());
        ScanCallback callback = scanner.getActiveScans().get(0).scanCallback();
        // The scan result is delivered by calling the registered callback directly, with an RSSI
        // of -60.
        callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
                new ScanResult(tag.device, null, -60, 0));
        settle();
        // Accepts the connection that the scan result led to.
        tag.acceptConnection(bluetoothManager, -60);
        settle();
        // Notifying 2 on registerState is what completes registration in these tests.
        tag.notify(tag.registerState, (byte) 2);
        settle();
        return tag;
    }

    /** Lets the given number of one-second RSSI polls run. */
    private void poll(int times) {
        for (int i = 0; i < times; i++) {
            // Moving the clock one second lets the next RSSI poll become due before the loopers
            // are idled.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            settle();
        }
    }

    /** Runs what the main and the service's threads have to do, until they are idle. */
    private static void settle() {
        // Six rounds, because work run on one looper can post more work to another, and a single
        // pass would leave that work queued.
        for (int round = 0; round < 6; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                // The main looper was idled already, and loopers whose thread has ended are
                // skipped.
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
        }
    }
}

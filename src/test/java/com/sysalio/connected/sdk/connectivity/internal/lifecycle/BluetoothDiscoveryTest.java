/*
 * Exercises Bluetooth discovery of a bonded car with Robolectric shadows. bondedCar makes the car
 * the adapter's single bonded device, and the tests start CoexService with a car brand. A
 * broadcast of ACTION_UUID carrying the app profile's UUID plays the system's answer to the
 * service query. The first test also connects the hands-free profile, serves a device manager on
 * the car's RFCOMM socket and activates the SDK's coex client. It then checks the head unit type
 * stored for the car address and the first message the device manager received. The second test
 * checks the brand on the connected broadcast.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.sysalio.connected.coex.CoexConstants;
import com.sysalio.connected.coex.CoexService;
import com.sysalio.connected.coex.client.BluetoothCoexClient;
import com.sysalio.connected.coex.discovery.MacAddressDBStore;
import com.sysalio.connected.coex.statemachine.BtStateMachine;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.ThreadPoolEventAggregatorProvider;
import com.sysalio.connected.sdk.internal.connectivity.protocol.DeviceHelloMessage;
import com.sysalio.connected.sdk.internal.connectivity.protocol.HeadUnitHelloMessage;
import com.sysalio.connected.sdk.internal.connectivity.transport.TransportServiceProvider;

import headunit.devicemanager.DeviceManagerHeadUnit;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;

/**
 * A bonded car that the phone is connected to over Bluetooth is found by the coex service and
 * handed to the SDK's head-unit component, which logs in to the car's device manager over SPP.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothDiscoveryTest {

    /**
     * The single bonded device's address, and the key under which the head unit type is stored and
     * read.
     */
    private static final String CAR_ADDRESS = "00:11:22:33:44:55";

    @Test
    public void connectedCarWithTheAppProfileIsDiscoveredAndLoggedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothDevice car = bondedCar(app);
        BluetoothAdapter adapter =
                ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The proxy's device list and the adapter's connection state are both set, each reporting
        // the car as connected on the headset profile.
        shadowOf(adapter).setEnabled(true);
        // the phone is on the car's hands-free profile
        BluetoothHeadset handsFree = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(handsFree).addConnectedDevice(car);
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.HEADSET,
                BluetoothProfile.STATE_CONNECTED);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, handsFree);
        // The socket for the app profile's UUID. The device manager reads what the phone writes
        // through the shadow's output sink and answers through its input feeder.
        BluetoothSocket spp = car.createRfcommSocketToServiceRecord(
                TransportServiceProvider.Companion.getAPP_UUID());
        DeviceManagerHeadUnit headUnit =
                new DeviceManagerHeadUnit("TESTVIN0000000001", HeadUnitHelloMessage.CAPABILITY_A4A);
        headUnit.serve(shadowOf(spp).getOutputStreamSink(), shadowOf(spp).getInputStreamFeeder());

        // The SDK component is activated before the coex service starts.
        BluetoothCoexClient headUnitComponent = BaseCarConnectionProvider.getBluetoothCoexClient(app,
                ThreadPoolEventAggregatorProvider.Companion.createInstance());
        headUnitComponent.activate();
        CoexService coex = Robolectric.buildService(CoexService.class,
                new Intent(app, CoexService.class).putExtra(CoexConstants.EXTRA_CAR_BRAND, "ACME"))
                .create().startCommand(0, 1).get();
        // the coex service asks the connected car for its services, and takes the component on
        // (at once, or at its next query of the components, 20 s on, if the registration raced)
        BtStateMachine coexStates = (BtStateMachine) field(field(coex, "mCoexServer"), "mBtStateMachine");
        // Waits up to 2 s for the SDP fetch and a current component. If none is held yet, the main
        // looper is advanced 20 s, the re-query interval, and the test then waits up to 10 s more.
        waitFor(() -> shadowOf(car).getFetchUuidsWithSdpCount() > 0
                && coexStates.getCurrentComponent() != null, 2000);
        if (coexStates.getCurrentComponent() == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        }
        waitFor(() -> coexStates.getCurrentComponent() != null, 10000);
        // The condition never holds, so this only idles the main looper for about 200 ms before
        // the car's answer is sent.
        waitFor(() -> false, 200);
        // the car answers with the app profile among its services
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_UUID)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, car)
                .putExtra(BluetoothDevice.EXTRA_UUID, new Parcelable[] {
                        new ParcelUuid(TransportServiceProvider.Companion.getAPP_UUID())})
                .putExtra(CoexConstants.EXTRA_CAR_BRAND, "ACME"));

        MacAddressDBStore knownCars = new MacAddressDBStore(app);
        // Waits up to 20 s for the type stored for the car's address; the assertion after it fails
        // if none arrived.
        waitFor(() -> "MGU".equals(knownCars.getHuType(CAR_ADDRESS)), 20000);
        assertEquals("MGU", knownCars.getHuType(CAR_ADDRESS));
        // The first message the device manager received is the phone's hello, so the login over
        // SPP began.
        assertTrue(headUnit.getReceived().get(0) instanceof DeviceHelloMessage);
        // the local broadcast manager outlives the test's application
        headUnitComponent.deactivate();
    }

    @Test
    public void connectedCarIsReportedWithTheBrandTheCoexServiceWasStartedWith() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothDevice car = bondedCar(app);
        // No SDK component is activated here; only the coex service runs, started with the brand
        // "ACME".
        ServiceController<CoexService> coex = Robolectric.buildService(CoexService.class,
                new Intent(app, CoexService.class).putExtra(CoexConstants.EXTRA_CAR_BRAND, "ACME"))
                .create().startCommand(0, 1);
        // the system's answer with the car's services carries no brand
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_UUID)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, car)
                .putExtra(BluetoothDevice.EXTRA_UUID, new Parcelable[] {
                        new ParcelUuid(TransportServiceProvider.Companion.getAPP_UUID())}));

        waitFor(() -> connectedBroadcast(app) != null, 5000);
        // The UUID broadcast carried no brand, so "ACME" on the connected broadcast can only come
        // from the service's start intent.
        assertEquals("ACME", connectedBroadcast(app).getStringExtra(CoexConstants.EXTRA_CAR_BRAND));
        // Destroys the service so it does not outlast the test.
        coex.destroy();
    }

    /** The car, bonded to the phone, which may connect to it. */
    private static BluetoothDevice bondedCar(Application app) {
        // Grants BLUETOOTH_CONNECT so the Bluetooth calls that need it are permitted.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter =
                ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothDevice car = adapter.getRemoteDevice(CAR_ADDRESS);
        shadowOf(car).setName("ACME 42");
        // The car becomes the adapter's only bonded device.
        shadowOf(adapter).setBondedDevices(Collections.singleton(car));
        return car;
    }

    private static Intent connectedBroadcast(Application app) {
        // Returns the first broadcast sent so far with ON_BT_CONNECTED_ACTION, or null if there is
        // none.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (CoexConstants.ON_BT_CONNECTED_ACTION.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own class, not its superclasses, so the
        // field must be declared there; setAccessible opens private fields.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Polls every 20 ms, idling the main looper each round. It returns at the deadline without
     * failing, leaving the check to the caller.
     */
    private static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}

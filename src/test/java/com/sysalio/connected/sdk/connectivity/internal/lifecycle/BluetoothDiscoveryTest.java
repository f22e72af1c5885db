package com.sysalio.connected.sdk.connectivity.internal.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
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
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.ThreadPoolEventAggregatorProvider;
import com.sysalio.connected.sdk.internal.connectivity.protocol.DeviceHelloMessage;
import com.sysalio.connected.sdk.internal.connectivity.protocol.HeadUnitHelloMessage;
import com.sysalio.connected.sdk.internal.connectivity.transport.TransportServiceProvider;

import headunit.devicemanager.DeviceManagerHeadUnit;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A bonded car that comes up on Bluetooth is found by the coex service and handed to the SDK's
 * head-unit component, which logs in to the car's device manager over SPP.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothDiscoveryTest {

    private static final String CAR_ADDRESS = "00:11:22:33:44:55";

    @Test
    public void bondedCarWithTheAppProfileIsDiscoveredAndLoggedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter =
                ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice car = adapter.getRemoteDevice(CAR_ADDRESS);
        shadowOf(car).setName("ACME 42");
        shadowOf(adapter).setBondedDevices(Collections.singleton(car));
        BluetoothSocket spp = car.createRfcommSocketToServiceRecord(
                TransportServiceProvider.Companion.getAPP_UUID());
        DeviceManagerHeadUnit headUnit =
                new DeviceManagerHeadUnit("TESTVIN0000000001", HeadUnitHelloMessage.CAPABILITY_A4A);
        headUnit.serve(shadowOf(spp).getOutputStreamSink(), shadowOf(spp).getInputStreamFeeder());

        BluetoothCoexClient headUnitComponent = BaseCarConnectionProvider.getBluetoothCoexClient(app,
                ThreadPoolEventAggregatorProvider.Companion.createInstance());
        headUnitComponent.activate();
        Robolectric.buildService(CoexService.class,
                new Intent(app, CoexService.class).putExtra(CoexConstants.EXTRA_CAR_BRAND, "ACME"))
                .create().startCommand(0, 1);

        // the link comes up: the manifest's receiver asks the car for its services
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, car));
        waitFor(() -> shadowOf(car).getFetchUuidsWithSdpCount() > 0);
        // the car answers with the app profile among its services
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_UUID)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, car)
                .putExtra(BluetoothDevice.EXTRA_UUID, new Parcelable[] {
                        new ParcelUuid(TransportServiceProvider.Companion.getAPP_UUID())})
                .putExtra(CoexConstants.EXTRA_CAR_BRAND, "ACME"));

        MacAddressDBStore knownCars = new MacAddressDBStore(app);
        waitFor(() -> "MGU".equals(knownCars.getHuType(CAR_ADDRESS)));
        assertEquals("MGU", knownCars.getHuType(CAR_ADDRESS));
        assertTrue(headUnit.getReceived().get(0) instanceof DeviceHelloMessage);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}

/*
 * Sends A2DP connection-state broadcasts for a named Bluetooth device to the app, then reads from
 * Robolectric's record of started services which EXTRA_COMMAND FixedBtService got. A device named
 * "Headset 3000" starts nothing. The device named "BMW 45678" gets COMMAND_START_FOREGROUND when
 * it connects and COMMAND_STOP_FOREGROUND when it disconnects.
 */
package de.torvatec.connected.lib.a4a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** The car's Bluetooth audio link starts and stops the app's Bluetooth service; other devices don't. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class BluetoothCarTest {

    @After
    public void tearDown() {
        AppStart.close();
    }

    private static Intent a2dp(String name, int state) {
        // Both devices share one address, so only the name tells them apart.
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName(name);
        // setPackage limits the broadcast to the app's own receivers.
        return new Intent(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED).setPackage(AppStart.app().getPackageName())
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothProfile.EXTRA_STATE, state);
    }

    /** The command the app's Bluetooth service was started with, or null when none was started. */
    private static String btServiceCommand() {
        Intent started;
        // Drains the queue of started services up to the first FixedBtService start; starts before
        // it are dropped, and starts after it stay for the next call.
        while ((started = shadowOf(AppStart.app()).getNextStartedService()) != null) {
            if (started.getComponent().getClassName().equals(FixedBtService.class.getName())) {
                return started.getStringExtra("EXTRA_COMMAND");
            }
        }
        return null;
    }

    @Test
    public void theCarsAudioLinkStartsAndStopsTheServiceAHeadsetDoesNot() {
        AppStart.gateway();
        AppStart.app();
        AppStart.idle();
        // Drains whatever the app started at launch, so the first assertion sees only what the
        // headset broadcast caused.
        btServiceCommand();

        AppStart.app().sendBroadcast(a2dp("Headset 3000", BluetoothProfile.STATE_CONNECTED));
        AppStart.idle();
        assertNull(btServiceCommand());

        AppStart.app().sendBroadcast(a2dp("BMW 45678", BluetoothProfile.STATE_CONNECTED));
        AppStart.idle();
        // Each idle() runs the broadcast and the service start before the queue is read.
        assertEquals("COMMAND_START_FOREGROUND", btServiceCommand());

        AppStart.app().sendBroadcast(a2dp("BMW 45678", BluetoothProfile.STATE_DISCONNECTED));
        AppStart.idle();
        assertEquals("COMMAND_STOP_FOREGROUND", btServiceCommand());
    }
}

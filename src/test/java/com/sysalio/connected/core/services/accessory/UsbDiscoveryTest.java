/*
 * Tests the USB path with a loopback socket pair as the accessory link. The shadowed UsbManager
 * hands out the phone's end held in sAccessory, while the car's end is either served by a BCL head
 * unit or left unread. The first test starts UsbService and follows its attach broadcast to a
 * remoting connection, then waits for its detach broadcast once the link is closed. The second
 * checks that a BclConnection write blocked on an ack goes on when the ack arrives after the
 * simulated clock passes the wait. waitFor idles the main looper between polls so broadcasts get
 * delivered.
 */
package com.sysalio.connected.core.services.accessory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.accessory.CarAccessoryConstants;
import com.sysalio.connected.core.services.accessory.bcl.BclConnection;

import de.torvatec.idrive.BMWRemotingHelper;
import de.torvatec.idrive.RemoteBMWRemotingServer;

import headunit.BclHeadUnit;
import headunit.HeadUnitStandIn;

import java.io.FileDescriptor;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowUsbManager;

/**
 * The car attached over USB is found by the USB service, which starts a BCL session with it over
 * the accessory and announces where the car's services are reached: through it, on this phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UsbDiscoveryTest.AccessoryUsbManager.class)
public class UsbDiscoveryTest {

    /** The phone's end of the accessory link. */
    private static ParcelFileDescriptor sAccessory;

    /** Opens the accessory as the phone's end of the link. */
    @Implements(UsbManager.class)
    public static class AccessoryUsbManager extends ShadowUsbManager {
        /**
         * Returns the same descriptor for any accessory, so sAccessory must be set before the
         * service opens the accessory. The field is static because the framework creates the
         * shadow.
         */
        @Implementation
        protected ParcelFileDescriptor openAccessory(UsbAccessory accessory) {
            return sAccessory;
        }
    }

    /** The file descriptor of the phone's end of the link. */
    private static FileDescriptor descriptorOf(SocketChannel channel) throws Exception {
        // Calls getFD on the channel through the JDK-internal SelChImpl interface by reflection,
        // since SocketChannel's public API gives no file descriptor.
        Method fd = Class.forName("sun.nio.ch.SelChImpl").getMethod("getFD");
        fd.setAccessible(true);
        return (FileDescriptor) fd.invoke(channel);
    }

    @Test
    public void attachedCarIsFoundAndItsRemotingServiceReachedThroughTheAccessory() throws Exception {
        // The head unit's services listen on the loopback address; its remoting port is the target
        // the BCL head unit maps to.
        HeadUnitStandIn headUnit = new HeadUnitStandIn("127.0.0.1");
        headUnit.start();
        // the USB link: a socket pair, the phone's end as a file descriptor
        ServerSocketChannel usb = ServerSocketChannel.open()
                .bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        // Binding to port 0 lets the system pick a free port. The phone end connects to it and
        // accept yields the car end.
        SocketChannel phoneEnd = SocketChannel.open(usb.getLocalAddress());
        Socket carEnd = usb.accept().socket();
        sAccessory = new ParcelFileDescriptor(descriptorOf(phoneEnd));
        // The 42 given here must come back as the instance id in the attach broadcast.
        BclHeadUnit car = new BclHeadUnit(4, 42,
                Collections.singletonMap(4004, headUnit.port(HeadUnitStandIn.REMOTING)));
        car.serve(carEnd.getInputStream(), carEnd.getOutputStream());

        Application app = RuntimeEnvironment.getApplication();
        // The accessory is attached and sAccessory set before the service is started.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).setAttachedUsbAccessory(
                new UsbAccessory(CarBrand.BMW.name(), "ACME", "head unit", "1", null, "1"));
        List<Intent> events = new ArrayList<>();
        IntentFilter filter = new IntentFilter(CarAccessoryConstants.ACTION_CAR_ACCESSORY_ATTACHED);
        filter.addAction(CarAccessoryConstants.ACTION_CAR_ACCESSORY_DETACHED);
        // Records attach and detach broadcasts in order; the first must be the attach, the second
        // the detach.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                events.add(intent);
            }
        }, filter);
        Robolectric.buildService(UsbService.class).create().startCommand(0, 1);

        // waitFor returns after 20 s without failing; if nothing came by then, events.get(0)
        // throws.
        waitFor(() -> !events.isEmpty(), 20000);
        Intent found = events.get(0);
        assertEquals(CarAccessoryConstants.ACTION_CAR_ACCESSORY_ATTACHED, found.getAction());
        assertEquals(42, found.getIntExtra(CarAccessoryConstants.EXTRA_INSTANCE_ID, -1));
        // Connects to the host and port from the broadcast. Getting major version 5 back shows the
        // calls pass through the BCL session to the head unit's remoting.
        RemoteBMWRemotingServer remoting = BMWRemotingHelper.newServer(String.format("tcp://%s:%d",
                found.getStringExtra(CarAccessoryConstants.EXTRA_HOST),
                found.getIntExtra(CarAccessoryConstants.EXTRA_PORT, 0)), null, server -> null);
        remoting._startAndWaitUp(4000);
        assertEquals(Integer.valueOf(5), remoting.ver_getVersion().major);

        remoting._stopAndWaitDown(4000);
        headUnit.stop();
        // the link breaks: the service lets go of the accessory
        phoneEnd.close();
        carEnd.close();
        usb.close();
        waitFor(() -> events.size() > 1, 10000);
        assertEquals(CarAccessoryConstants.ACTION_CAR_ACCESSORY_DETACHED, events.get(1).getAction());
    }

    @Test
    public void writeWaitingForAcksGoesOnWhenTheAckComesAtItsDeadline() throws Exception {
        ServerSocketChannel usb = ServerSocketChannel.open()
                .bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        SocketChannel phoneEnd = SocketChannel.open(usb.getLocalAddress());
        Socket carEnd = usb.accept().socket();
        // Nothing reads the car end in this test, so acks come only from reportDataAck.
        UsbAccessorySocket accessory = new UsbAccessorySocket(
                new ParcelFileDescriptor(descriptorOf(phoneEnd)));
        accessory.connectAccessory();
        // a head unit of BCL version 2 takes 20 kB before it acks: the next 1 kB waits for an ack
        BclConnection bcl = new BclConnection(RuntimeEnvironment.getApplication(), accessory,
                null, null, 0);
        bcl.data((short) 5001, (short) 5001, new byte[20000], 20000);
        AtomicReference<Exception> failure = new AtomicReference<>();
        // The second write runs on its own thread because it blocks until an ack; any exception it
        // throws is kept for the assertion on the test thread.
        Thread writer = new Thread(() -> {
            try {
                bcl.data((short) 5001, (short) 5001, new byte[1000], 1000);
            } catch (Exception e) {
                failure.set(e);
            }
        });
        writer.start();
        // Polls until the writer is in a timed wait, blocked on the ack with a deadline, so the
        // clock is advanced only after it has started waiting.
        while (writer.getState() != Thread.State.TIMED_WAITING) {
            Thread.sleep(10);
        }
        // the ack comes as the writer's 10 s run out
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        bcl.reportDataAck(20008);
        writer.join(5000);

        // No exception recorded means the write went on rather than failing at its deadline.
        assertNull(failure.get());
        phoneEnd.close();
        carEnd.close();
        usb.close();
    }

    /**
     * Polls every 20 ms, idling the main looper each round so posted broadcasts and handlers run.
     * It returns at the deadline without failing, leaving the check to the caller.
     */
    private static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}

/*
 * Hangs a car HandlerThread and checks that CarApplicationThreadWatchdog reports it through
 * CarApplicationHealthMonitor's listeners. The watchdog watches the handler's thread under the
 * application id. An RhmiActionDispatcher provider is registered for that id beforehand. The test
 * posts a 7-second sleep, polls up to 10 s for an event, and then checks the app id and the
 * captured stack.
 */
package com.sysalio.connected.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.HandlerThread;

import com.sysalio.connected.internal.ui.RhmiActionDispatcherProvider;
import com.sysalio.connected.internal.ui.Services;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class CarApplicationThreadWatchdogTest {

    @Test
    public void blockedCarThreadIsReportedToTheHealthMonitor() throws Exception {
        HandlerThread carThread = new HandlerThread("car");
        carThread.start();
        Handler handler = new Handler(carThread.getLooper());
        Services.registerProvider("hangingapp", "RhmiActionDispatcher", new RhmiActionDispatcherProvider());
        // Copy-on-write, because the listener adds from the watchdog's side while the test thread
        // reads.
        final List<CarApplicationNotRespondingEvent> events = new CopyOnWriteArrayList<CarApplicationNotRespondingEvent>();
        CarApplicationNotRespondingEventListener listener = events::add;
        CarApplicationHealthMonitor.INSTANCE.registerNotRespondingEventListener(listener);
        CarApplicationThreadWatchdog watchdog = new CarApplicationThreadWatchdog("hangingapp", handler,
                CarApplicationHealthMonitor.INSTANCE.getAnrNotifier());
        watchdog.startWatchdog();
        try {
            // the car thread hangs longer than the watchdog accepts (50 samples of 100 ms)
            handler.post(() -> {
                try {
                    // 7 s is longer than the watchdog's 5 s limit (50 × 100 ms) and shorter than
                    // the 10 s wait, so the report fits in the window.
                    Thread.sleep(7000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
            long end = System.currentTimeMillis() + 10000;
            while (events.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
        } finally {
            // Cleanup runs before the asserts, so a failure never leaves a listener on the shared
            // INSTANCE or a watchdog running.
            watchdog.stopWatchdog();
            CarApplicationHealthMonitor.INSTANCE.unregisterNotRespondingEventListener(listener);
            carThread.quit();
        }
        // Exactly one report for the single hang, under the watched application id.
        assertEquals(1, events.size());
        assertEquals("hangingapp", events.get(0).getAppId());
        // the report shows where the car thread hangs
        assertTrue(Arrays.toString(events.get(0).getStacktrace()).contains("sleep"));
    }
}

/*
 * Sets up a CarApplication against a HeadUnitStandIn inside Robolectric and lets tests run code on
 * the application's own looper thread. connect starts the head unit and binds the SDK's
 * CarSecurityService so the login can reach it. It then starts the car HandlerThread and builds
 * and connects the application on it. onCarThread posts later work to that thread and blocks until
 * it finishes, while waitFor keeps idling the main looper so that broadcasts sent by that work are
 * delivered. connect must come before onCarThread or create, because it makes mCarHandler and app.
 */
package com.sysalio.connected;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.sysalio.connected.car.internal.remoting.SyncBroadcaster;
import com.sysalio.connected.core.services.security.CarSecurityService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import headunit.HeadUnitStandIn;

/**
 * A car application connected to the head-unit stand-in on a car thread of its own. The login is
 * refused by the certificate check (no key can be had): a test begins behind it, with the
 * connection that the login left open.
 */
public final class TestCar {

    /**
     * connect reads this instance's remoting port and passes it to the application.
     */
    public final HeadUnitStandIn headUnit = new HeadUnitStandIn("127.0.0.1");

    private HandlerThread mCarThread;

    /**
     * Stays null until connect runs, so onCarThread and create work only after connect.
     */
    private Handler mCarHandler;

    /**
     * Assigned on the car thread inside connect, and read by tests afterwards.
     */
    public CarApplication app;

    /** Makes the application on the car thread. */
    public interface Factory {
        CarApplication create(Context context);
    }

    /** Starts the head unit and connects an application of the id (its assets, if any, apply). */
    public CarApplication connect(final String appId) throws Exception {
        return connect(appId, new Factory() {
            @Override
            public CarApplication create(Context context) {
                return new CarApplication(appId, "v4", null, null, context, null);
            }
        });
    }

    /** Starts the head unit and connects the application the factory makes. */
    public CarApplication connect(final String appId, final Factory factory) throws Exception {
        headUnit.start();
        final Application context = RuntimeEnvironment.getApplication();
        CarSecurityService security = Robolectric.setupService(CarSecurityService.class);
        // With this registration, Robolectric hands the service's binder to the application's
        // bindService for CarSecurityService.
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context, CarSecurityService.class), security.onBind(null));
        mCarThread = new HandlerThread("car-" + appId);
        mCarThread.start();
        mCarHandler = new Handler(mCarThread.getLooper());
        // The application is built and connected on the car thread, since every later call reaches
        // it through the same looper.
        String cause = onCarThread(new Callable<String>() {
            @Override
            public String call() {
                app = factory.create(context);
                return app.connect("127.0.0.1", headUnit.port(HeadUnitStandIn.REMOTING), -1, 4000);
            }
        });
        // Any cause other than this one means the connection or the login went differently, and
        // connect fails.
        assertEquals("CAUSE_CANNOT_AUTH", cause);
        return app;
    }

    /** Answers the car core's initialization request as the car application's SDK side does. */
    public void answerInitRequest(String appId) {
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Answers the broadcast with the action appId + "#init" by replying "success"
                // under the initialization extra through SyncBroadcaster.
                SyncBroadcaster.reply(context, intent, "EXTRA_REMOTING_INITIALIZATION", "success");
            }
        }, new IntentFilter(appId + "#init"));
    }

    /** Creates the application as its launcher does after the login: RHMI application, onCreate. */
    public void create() throws Exception {
        onCarThread(() -> {
            app.beforeOnCreate();
            app.create();
            return null;
        });
    }

    /** Runs the call on the car thread and returns its result, delivering broadcasts meanwhile. */
    public <T> T onCarThread(final Callable<T> call) throws Exception {
        // The sentinel none marks a call that has not finished, because the call itself may return
        // null. The AtomicReference carries the result from the car thread to the waiting thread.
        final AtomicReference<Object> result = new AtomicReference<Object>();
        final Object none = new Object();
        result.set(none);
        mCarHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    result.set(call.call());
                } catch (Throwable e) {
                    result.set(e);
                }
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result.get() != none;
            }
        });
        // Exceptions and Errors are checked apart because Error is not an Exception. Both are
        // rethrown as they are, so the test sees the original failure.
        if (result.get() instanceof Exception) {
            throw (Exception) result.get();
        }
        if (result.get() instanceof Error) {
            throw (Error) result.get();
        }
        @SuppressWarnings("unchecked")
        T value = (T) result.get();
        return value;
    }

    /** Waits up to 10 s for the condition, running the main looper (broadcasts) meanwhile. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each idle, every 10 ms for up to 10 s. Running out of
        // time does not throw, so the caller's asserts decide. The final idle delivers broadcasts
        // posted by the last step; if the condition already holds, that is the only idle.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void close() throws Exception {
        // HandlerThread.quit drops any messages still queued on the car thread.
        mCarThread.quit();
        headUnit.stop();
    }
}

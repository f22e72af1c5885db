/*
 * Builds a car for the tests around a HeadUnitStandIn. start() seeds the car's CDS properties and
 * starts the head unit. plugIn() joins a connected loopback TCP pair that acts as the USB
 * accessory link, then drives the app's services until the launcher has sent two cannot-start
 * broadcasts. The Usb shadow gives the app the phone end's descriptor when it opens the accessory,
 * while BclHeadUnit serves the car end. carApplication() then creates each car application on a
 * HandlerThread of its own, and onCarThread() carries results and throwables back to the test.
 * close() quits those threads, closes the sockets and waits for the detach broadcast before it
 * stops the head unit.
 */
package de.torvatec.connected.lib;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.app.CarApplicationLauncher;
import com.sysalio.connected.core.services.accessory.UsbService;
import com.sysalio.connected.core.services.security.CarSecurityService;
import com.sysalio.connected.internal.ui.resource.CarAssetManagerAndroid;

import de.torvatec.connected.lib.a4a.A4aUsbConnectionActivity;
import de.torvatec.connected.lib.a4a.application.A4AApplication;
import de.torvatec.idrive.BMWRemoting;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowUsbManager;

import java.io.FileDescriptor;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import headunit.BclHeadUnit;
import headunit.HeadUnitStandIn;

/**
 * The car for the app's tests: the head-unit stand-in at the far end of a USB link. {@link #start()} comes
 * before {@link AppStart#gateway()}: the phone is a device (not the unit-test runtime), so the app sets up its
 * car connection. {@link #plugIn()} attaches the car as the user plugs the phone in: the app starts its car
 * applications (the SDK's application and audio managers, which the certificate check refuses), and behind
 * that check the app's own car application, as assets/carapplications/{@value #APP_ID} registers it, is
 * created on the connection the check leaves open. A test class names {@link Usb} among its shadows.
 */
public final class CarLink {
    /** The app's car application (A4AApplication) in assets/carapplications. */
    public static final String APP_ID = "a4a";

    /** The car's VIN (the car tells the app its last seven characters). */
    public static final String VIN = "WBY1Z21000V123456";

    /** The head unit: its CDS properties, RHMI resources, ... */
    public final HeadUnitStandIn headUnit = new HeadUnitStandIn("127.0.0.1");

    /** The launcher's "cannot start" broadcasts: the car applications the certificate check refused. */
    public final List<Intent> refused = Collections.synchronizedList(new ArrayList<>());

    /** The accessory-attached broadcast: where the car's services are reached through the USB link. */
    public Intent attached;

    /** The app's car application, created behind the certificate check. */
    public A4AApplication app;

    /**
     * Set by the detach receiver that plugIn() registers and polled by close(); volatile keeps the
     * write visible to whichever thread reads it.
     */
    private volatile boolean detached;
    /**
     * Every HandlerThread that carApplication() started, kept so that close() can quit all of
     * them.
     */
    private final List<HandlerThread> carThreads = new ArrayList<>();
    /**
     * Handler of the car thread created last, and null until carApplication() first runs;
     * onCarThread() posts to it, so after a second carApplication() all work goes to the newer
     * application's thread.
     */
    private Handler carHandler;
    /**
     * The listening loopback socket and the two ends it joined: the descriptor of phoneEnd becomes
     * the accessory the app reads and writes, and BclHeadUnit serves carEnd.
     */
    private ServerSocketChannel usb;
    private SocketChannel phoneEnd;
    private Socket carEnd;

    /** The phone's end of the USB link, opened as the accessory. */
    @Implements(UsbManager.class)
    public static class Usb extends ShadowUsbManager {
        /**
         * Static, so whichever shadow instance Robolectric creates sees the descriptor that
         * plugIn() sets; it is null until then, so an earlier openAccessory returns null.
         */
        static ParcelFileDescriptor accessory;

        @Implementation
        protected ParcelFileDescriptor openAccessory(UsbAccessory usbAccessory) {
            return accessory;
        }
    }

    private CarLink() {
    }

    /** The phone is a device and the car's head unit is up; call before {@link AppStart#gateway()}. */
    public static CarLink start() {
        ShadowBuild.setFingerprint("generic/phone/phone:15/AP3A/1:user/release-keys");
        CarLink car = new CarLink();
        // the car's state that the car core reads on connecting: an i3 (I01, VIN) with metric units, 42 % fuel, speech idle
        String[][] state = {{"vehicle.type", "{type:55}"}, {"vehicle.VIN", "{VIN:'" + VIN.substring(10) + "'}"}, {"vehicle.language", "{language:3}"},
            {"vehicle.units", "{units:{airPressure:1,consumption:1,distance:1,fuel:1,temperature:1}}"},
            {"sensors.fuel", "{fuel:{tanklevel:42,range:380,reserve:0}}"}, {"driving.odometer", "{odometer:12345}"}, {"sensors.PDCStatus", "{PDCStatus:0}"},
            {"hmi.tts", "{TTSState:{state:1,currentblock:0,blocks:0,type:'idle',languageavailable:1}}"},
            {"sensors.SOCBatteryHybrid", "{SOCBatteryHybrid:80}"}, {"driving.displayRangeElectricVehicle", "{displayRangeElectricVehicle:120}"}};
        // Each pair is a property name and its value text; substring(10) of the 17-character VIN
        // leaves its last seven characters, V123456.
        for (String[] property : state) {
            car.headUnit.remoting.setProperty(property[0], property[1]);
        }
        try {
            // The properties are set before start, so they are already there when the car core
            // reads them on connecting.
            car.headUnit.start();
        } catch (Exception e) {
            // Wrapping the checked exception lets start() go without a throws clause.
            throw new IllegalStateException(e);
        }
        return car;
    }

    /**
     * The user plugs the phone into the car: the USB accessory is attached (the app's
     * A4aUsbConnectionActivity starts the SDK's USB service), the car applications that the app starts are
     * refused at the login, and the app's own car application is created behind it. Returns it.
     */
    public A4AApplication plugIn() throws Exception {
        Context context = AppStart.app();
        // The SDK's security service is built directly, and its binder is registered under its
        // component name, so the app's bindService to CarSecurityService gets this instance.
        CarSecurityService security = Robolectric.setupService(CarSecurityService.class);
        shadowOf(AppStart.app()).setComponentNameAndServiceForBindService(
                new ComponentName(context, CarSecurityService.class), security.onBind(null));
        // All three receivers are registered before the activity opens, so no broadcast caused by
        // the plug-in is missed; they run as AppStart.idle() pumps the main looper.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                refused.add(intent);
            }
        }, new IntentFilter("com.sysalio.connected.app.ACTION_CAR_APPLICATION_CANNOT_START"));
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                attached = intent;
            }
        }, new IntentFilter("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED"));
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                detached = true;
            }
        }, new IntentFilter("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"));
        // Port 0 lets the system choose a free loopback port. The connect completes against the
        // listen backlog, so one thread can connect first and accept afterwards to get a connected
        // pair.
        usb = ServerSocketChannel.open().bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        phoneEnd = SocketChannel.open(usb.getLocalAddress());
        carEnd = usb.accept().socket();
        // Reflection fetches the FileDescriptor behind the SocketChannel so it can be wrapped in
        // the ParcelFileDescriptor that openAccessory returns; setAccessible lets the call reach
        // the JDK-internal interface.
        Method fd = Class.forName("sun.nio.ch.SelChImpl").getMethod("getFD");
        fd.setAccessible(true);
        Usb.accessory = new ParcelFileDescriptor((FileDescriptor) fd.invoke(phoneEnd));
        // The link's service 4004 is routed to the head unit's remoting port; serve works on the
        // car end's streams.
        Map<Integer, Integer> services = new HashMap<>();
        services.put(4004, headUnit.port(HeadUnitStandIn.REMOTING));
        new BclHeadUnit(4, 13, services).serve(carEnd.getInputStream(), carEnd.getOutputStream());
        UsbAccessory accessory = new UsbAccessory("BMW", "BMW", "head unit", "1", null, "1");
        // With the accessory registered in the shadow UsbManager, the app finds it attached.
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).setAttachedUsbAccessory(accessory);

        // Starts A4aUsbConnectionActivity as the platform does for an attached accessory, with the
        // accessory in EXTRA_ACCESSORY.
        AppStart.open(new Intent(UsbManager.ACTION_USB_ACCESSORY_ATTACHED).setClass(context, A4aUsbConnectionActivity.class)
                .putExtra(UsbManager.EXTRA_ACCESSORY, accessory));
        // Robolectric only records the services that are started, so this loop creates them. Each
        // UsbService start builds a new service, while a single CarApplicationLauncher is kept and
        // given every start command.
        ServiceController<CarApplicationLauncher> launcher = null;
        // The loop ends once two refusals have arrived or after 30 s. Reaching the deadline fails
        // here only when no attach was seen; callers assert on refused themselves.
        long end = System.currentTimeMillis() + 30_000;
        while (refused.size() < 2 && System.currentTimeMillis() < end) {
            AppStart.idle();
            Intent started;
            while ((started = shadowOf(AppStart.app()).getNextStartedService()) != null) {
                String service = started.getComponent() == null ? "" : started.getComponent().getClassName();
                if (service.equals(UsbService.class.getName())) {
                    Robolectric.buildService(UsbService.class, started).create().startCommand(0, 1);
                } else if (service.equals(CarApplicationLauncher.class.getName())) {
                    if (launcher == null) {
                        launcher = Robolectric.buildService(CarApplicationLauncher.class, started).create();
                    }
                    // The startId is the number of refusals so far plus one, e.g. 1 before any
                    // refusal and 2 after the first.
                    launcher.withIntent(started).startCommand(0, refused.size() + 1);
                }
            }
            // The pause lets threads outside the main looper, such as the link's, make progress
            // between pumps.
            Thread.sleep(20);
        }
        if (attached == null) {
            throw new AssertionError("the car was not attached");
        }

        // behind the check: the SDK's application manager (the car data of all car applications goes through it),
        // then the app's own car application
        carApplication("applicationmanager");
        // The cast holds only when the assets for APP_ID name an A4AApplication type; otherwise it
        // throws ClassCastException.
        app = (A4AApplication) carApplication(APP_ID);
        return app;
    }

    /**
     * Makes the car application of the id as the launcher does (the class its assets name), on a car thread of its
     * own, connects it through the USB link (the certificate check refuses the login) and creates it behind that
     * check.
     */
    public CarApplication carApplication(String appId) throws Exception {
        Context context = AppStart.app();
        // Each call starts its own thread and points carHandler at it, so every later
        // onCarThread() targets this application.
        HandlerThread thread = new HandlerThread("car-" + appId);
        thread.start();
        carThreads.add(thread);
        carHandler = new Handler(thread.getLooper());
        CarApplication[] created = new CarApplication[1];
        String cause = onCarThread(() -> {
            // The assets give the class, and the attached broadcast gives host, port and instance;
            // if plugIn() never saw the attach, attached is null and the NullPointerException
            // comes back through onCarThread.
            Class<? extends CarApplication> type = new CarAssetManagerAndroid(context, appId).getApplicationClass();
            String host = attached.getStringExtra("EXTRA_HOST");
            int port = attached.getIntExtra("EXTRA_PORT", 0);
            int instance = attached.getIntExtra("EXTRA_INSTANCE_ID", -1);
            try {
                // The six-argument constructor is tried first, then the nine-argument one that
                // also takes host, port and instance; a class with neither throws
                // NoSuchMethodException to the caller.
                created[0] = type.getConstructor(String.class, String.class, String.class, String.class, Context.class,
                        BMWRemoting.RHMIVersion.class).newInstance(appId, "1", null, null, context, null);
            } catch (NoSuchMethodException e) {
                created[0] = type.getConstructor(String.class, String.class, String.class, String.class, Context.class,
                        String.class, int.class, int.class, BMWRemoting.RHMIVersion.class)
                        .newInstance(appId, "1", null, null, context, host, port, instance, null);
            }
            // connect returns the cause string that is checked below.
            return created[0].connect(host, port, instance, 4000);
        });
        // Only a CAUSE_CANNOT_AUTH refusal lets creation go on; any other cause, null included,
        // fails the test.
        if (!"CAUSE_CANNOT_AUTH".equals(cause)) {
            throw new AssertionError(appId + ": the login was not refused by the certificate check: " + cause);
        }
        onCarThread(() -> {
            // beforeOnCreate is reached through reflection, because it needs setAccessible, and it
            // always runs before create() on the same car thread.
            Method beforeOnCreate = CarApplication.class.getDeclaredMethod("beforeOnCreate");
            beforeOnCreate.setAccessible(true);
            beforeOnCreate.invoke(created[0]);
            created[0].create();
            return null;
        });
        return created[0];
    }

    /** Runs the call on the thread of the app's car application and returns its result, running the main thread meanwhile. */
    @SuppressWarnings("unchecked")
    public <T> T onCarThread(Callable<T> call) throws Exception {
        // The array starts out holding this, a marker no call can return, so a null result still
        // counts as done; the lock pairs the car thread's write with the polling read.
        Object[] result = {this};
        carHandler.post(() -> {
            Object value;
            try {
                // Any throwable is caught and passed back, so the car thread survives it; an
                // InvocationTargetException from a reflective call is unwrapped, e.g. to the
                // exception that create() threw.
                value = call.call();
            } catch (Throwable e) {
                value = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
            }
            synchronized (result) {
                result[0] = value;
            }
        });
        AppStart.await(() -> {
            synchronized (result) {
                return result[0] != this;
            }
        });
        // Exceptions and Errors such as AssertionError are rethrown with their own types, so a
        // failure inside the call fails the test as it was.
        if (result[0] instanceof Exception) {
            throw (Exception) result[0];
        }
        if (result[0] instanceof Error) {
            throw (Error) result[0];
        }
        // The cast is unchecked, so a wrong T shows up as a ClassCastException at the caller.
        return (T) result[0];
    }

    /** The car is unplugged (the USB service lets go of the accessory and its ports) and switched off. */
    public void close() throws Exception {
        // quit drops the messages still queued, so no car work runs after this point.
        for (HandlerThread thread : carThreads) {
            thread.quit();
        }
        // Any of these may be null when plugIn() never ran or stopped partway.
        for (java.io.Closeable c : new java.io.Closeable[] {phoneEnd, carEnd, usb}) {
            if (c != null) {
                c.close();
            }
        }
        // The detach is awaited only after an attach, since without one no detach broadcast would
        // come.
        if (attached != null) {
            AppStart.await(() -> detached);
        }
        // The head unit stops last, once the app has let go of the accessory.
        headUnit.stop();
    }
}

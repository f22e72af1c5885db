package de.torvatec.connected.lib.common.safecall;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.HmiManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Car activity utils that log errors when using and null safe function parameters*/
public final class CarActivityUtils {

    /** LOG instance. */
    private static final Logger LOG = LoggerFactory.getLogger("a4a");

    /** Get the log instance for this class. */
    public static final Logger getLogger() { return LOG;
    }

    /**
     * Run on car thread if the object is not null.
     */
    public static final Unit runOnCarThread(CarActivity activity, final Function0<Unit> func) {
        Intrinsics.checkParameterIsNotNull(func, "func");
        // Returns null instead of Unit when nothing was scheduled, so callers can tell the two
        // cases apart.
        if (activity == null) return null;
        {
            CarApplication app = activity.getCarApplication();
            if (app == null) return null;
            {
                // The function is wrapped in runSafely, so its errors are handled there and do not
                // reach the car thread's loop.
                app.runOnCarThread((Runnable)(new Runnable() {
                    public final void run() {
                        SafeCallsKt.runSafely(func);
                    }
                }));
                // Unit only means the function was queued, not that it has run.
                return Unit.INSTANCE;
            }
        }
    }

    /** Variant with default arguments: bit 4 of the mask makes the bundle default to null. */
    public static void openState$default(CarActivity activity, Class clazz, int state, Bundle bundle,
                                         int mask, Object unused) {
        // Example: mask 4 discards any bundle passed and opens the state without parameters.
        openState(activity, clazz, state, (mask & 4) != 0 ? (Bundle) null : bundle);
    }

    /**
     * Open a car vehicle state and start/find the state activity if necessary. Safely log errors if found. Must run in car thread.
     *
     * @param activity Current activity
     * @param clazz Activity class of the state
     * @param state Car vehicle state to open
     * @param bundle Bundle with activity parameters
     */
    public static final <T extends CarActivity> void openState(final CarActivity activity, final Class<T> clazz, final int state,
                                                               final Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        // A check that can throw is done before runSafely, so a wrong thread fails the caller
        // instead of being caught there.
        if (!isOnCarThread(activity))
            throw (new IllegalThreadStateException("This method must only be called on car thread"));
        // Activity start and state opening both run inside runSafely, so a failure in either does
        // not reach the caller.
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                getLogger().debug("Opening state " + state + " for " + clazz.getName());
                if ((activity != null)) {
                    // The activity is started before the HMI state is opened; a null activity
                    // skips both steps.
                    activity.startCarActivity(clazz, bundle);
                }
                if (activity != null) {
                    CarApplication carApp = activity.getCarApplication();
                    if (carApp != null) {
                        HmiManager hmiManager = carApp.getHmiManager();
                        if (hmiManager != null) {
                            // Each link from activity to HMI manager may be null, and any null one
                            // skips opening the state.
                            hmiManager.openState(state);
                        }
                    }
                }
            }

            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        });
    }

    /** Launch a activity.*/
    public static final Unit launchActivity(CarActivity activity, Class<? extends CarActivity> aClass, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(aClass, "aClass");
        // A null activity returns null and starts nothing; otherwise Unit is returned.
        if (activity != null) {
            activity.startCarActivity(aClass, bundle);
            return Unit.INSTANCE;
        }
        return null;
    }

    /** Compares the current thread's name with the name of the car application's handler thread. */
    private static final boolean isOnCarThread(CarActivity activity) {
        // Threads are matched by name, not identity, so any thread carrying the car thread's name
        // also passes.
        Thread thread = Thread.currentThread();
        Intrinsics.checkExpressionValueIsNotNull((Object)thread, "Thread.currentThread()");
        String threadName = thread.getName();
        CarApplication carApplication;
        Handler handler;
        Looper looper;
        Thread carThread;
        String carThreadName;
        if (activity != null && (carApplication = activity.getCarApplication()) != null
                && (handler = carApplication.getHandler()) != null && (looper = handler.getLooper()) != null
                && (carThread = looper.getThread()) != null) {
            carThreadName = carThread.getName();
        } else {
            // Any null link leaves no car thread name, and equality with the current name then
            // fails.
            carThreadName = null;
        }
        return Intrinsics.areEqual(threadName, carThreadName);
    }

    /**
     * This class must not be instantiated
     */
    private CarActivityUtils() {}
}

package de.torvatec.connected.lib.common.safecall;

import com.sysalio.connected.CarContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Car context utils that log errors when using and null safe function parameters
 */
public final class CarContextUtils {


    /**
     * Run on car thread. Safely log errors if found.
     */
    public final static Unit runOnCarThread(CarContext context, final Function0<Unit> func) {
        // A null context returns null and drops func; Unit only means it was queued.
        Intrinsics.checkParameterIsNotNull(func, "func");
        if (context != null) {
            context.runOnCarThread((Runnable)(new Runnable() {
                public final void run() {
                    // Errors from func are handled by runSafely on the car thread.
                    SafeCallsKt.runSafely(func);
                }
            }));
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * This class must not be instantiated
     */
    private CarContextUtils() {
    }

}

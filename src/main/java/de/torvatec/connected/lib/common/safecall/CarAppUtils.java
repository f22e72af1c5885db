package de.torvatec.connected.lib.common.safecall;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.ui.ContactsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Car application utils that log errors when using and null safe function parameters
 */
public final class CarAppUtils {

    /**
     * Run on car thread if the object is not null.
     */
    public static final void runOnCarThread(CarApplication application, final Function0<Unit> func) {
        // A null application drops func without running it.
        Intrinsics.checkParameterIsNotNull(func, "func");
        if (application != null) {
            application.runOnCarThread((Runnable)(new Runnable() {
                public final void run() {
                    SafeCallsKt.runSafely(func);
                }
            }));
        }
    }

    /** Run on car thread if the object is not null and pass errors to the error callback. */
    public static final void runOnCarThreadWithError(CarApplication application,
                                                     final Function0<Unit> func, final Function1<? super Exception, Unit> error) {
        Intrinsics.checkParameterIsNotNull(func, "func");
        Intrinsics.checkParameterIsNotNull(error, "error");
        if (application != null) {
            // Errors go to the error callback through runSafelyOrReport instead of being handled
            // by runSafely.
            application.runOnCarThread((Runnable)(new Runnable() {
                public final void run() {
                    SafeCallsKt.runSafelyOrReport(func,error);
                }
            }));
        }
    }

    /** Execute lambda if enabled.*/
    public static final void runIfEnabled(CarApplication application, boolean enabled, Function0<Unit> func) {
        Intrinsics.checkParameterIsNotNull(func, "func");
        // When disabled, func is never scheduled; when enabled, the same null rule as
        // runOnCarThread applies.
        if (enabled) {
            runOnCarThread(application, func);
        }
    }

    /** Launch a call to a particular phone number. */
    public static final void callNumber(final CarApplication carApplication, final String number) {
        Intrinsics.checkParameterIsNotNull(number, "number");
        // A null application or a null contacts manager silently skips the call.
        SafeCallsKt.runSafely(new Function0() {
            public final void execute() {
                if (carApplication!= null) {
                    ContactsManager contactsManager = carApplication.getContactsManager();
                    if(contactsManager != null) {
                        contactsManager.callNumber(number);
                    }
                }
            }

            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * This class must not be instantiated.
     */
    private CarAppUtils() {
    }

}

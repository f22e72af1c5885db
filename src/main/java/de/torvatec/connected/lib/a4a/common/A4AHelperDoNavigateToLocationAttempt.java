/*
 * Makes one attempt to start navigation in the car's interface, using the coordinates and optional
 * name held by the enclosing closure. perform picks the navigateToLocation overload by whether a
 * name is present. When the car rejects the call with error id 215, it posts a fresh closure from
 * the helper's doNavigateToLocation on the helper's retry handler until the retry deadline passes,
 * then clears that handler. Any other CarUiException is rethrown unchecked.
 */
package de.torvatec.connected.lib.a4a.common;

import android.os.Handler;

import com.sysalio.connected.ui.CarUiException;
import com.sysalio.connected.ui.NavigationManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.TimeUnit;

final class A4AHelperDoNavigateToLocationAttempt
        extends Lambda
        implements Function0 {
    /**
     * Supplies the coordinates, name, application and helper. The helper owns the logger, retry
     * handler, interval and deadline that all attempts share.
     */
    final A4AHelperDoNavigateToLocationClosure outer;

    A4AHelperDoNavigateToLocationAttempt(A4AHelperDoNavigateToLocationClosure outer) {
        super(0);
        this.outer = outer;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        try {
            CharSequence nameSequence = outer.locationName;
            boolean bool = true;
            // A null or empty name takes the coordinates-only call. Any other name, even a single
            // space, goes to the three-argument call.
            if ((nameSequence == null) || (nameSequence.length() == 0)) {
                bool = false;
            }
            if (!bool) {
                if (outer.carApplication != null) {
                    NavigationManager navigationManager = outer.carApplication.getNavigationManager();
                    if (navigationManager != null) {
                        navigationManager.navigateToLocation(outer.latitude, outer.longitude);
                    }
                }
            } else if (outer.carApplication != null) {
                NavigationManager navigationManager = outer.carApplication.getNavigationManager();
                if (navigationManager != null) {
                    navigationManager.navigateToLocation(outer.latitude, outer.longitude, outer.locationName);
                }
            }
        } catch (CarUiException _e) {
            if (_e.getErrorId() == 215) {
                // toSeconds truncates, so an interval of 1500 ms is logged as 1 second.
                outer.helper.logger.debug("HMI navigate to location (lat = " + outer.latitude + ", lon = " + outer.longitude + ", name = " + outer.locationName + ") failed because of ERROR_RM_RHMI_FORBIDDEN, retrying in " + TimeUnit.MILLISECONDS.toSeconds(outer.helper.RETRY_NAVIGATION_FREQUENCY_MS) + " seconds...");
                // The deadline is checked only at failure time, not against the delay, so the last
                // retry may run up to one interval after retryEndTimestamp.
                if (System.currentTimeMillis() <= outer.helper.retryEndTimestamp) {
                    Handler handler = outer.helper.retryNavigationHandler;
                    if (handler != null) {
                        handler.postDelayed(outer.helper.doNavigateToLocation(outer.carApplication, outer.latitude, outer.longitude, outer.locationName), outer.helper.RETRY_NAVIGATION_FREQUENCY_MS);
                    }
                } else {
                    outer.helper.logger.debug("HMI navigate to location (lat = " + outer.latitude + ", lon = " + outer.longitude + ", name = " + outer.locationName + ") failed repeatedly because of ERROR_RM_RHMI_FORBIDDEN, giving up.");
                    Handler handler = outer.helper.retryNavigationHandler;
                    if (handler != null) {
                        // A null token removes every pending callback and message on that handler,
                        // not only navigation retries.
                        handler.removeCallbacksAndMessages(null);
                    }
                }
            } else {
                // Errors other than 215 leave perform unchanged, without being logged or retried
                // here.
                throw sneakyThrow(_e);
            }
        }
    }

    // Rethrows any throwable without declaring it, as the Kotlin source did.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

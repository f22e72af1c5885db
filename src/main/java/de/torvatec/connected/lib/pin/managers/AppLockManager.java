/*
 * Activity-lifecycle hook that decides whether to put a PIN lock screen over an activity. On each
 * resume it checks the stored password, the last-active timestamp against timeoutMillis, and the
 * last-success flag. It then either starts the configured lock activity for the unlock step or
 * shows the content view. It reports the resulting state to a listener and re-stamps the
 * last-active time. setActivityClass and savePasscode register this object as the global pin
 * listener, which routes lifecycle calls here, so activityClass must be set before any lock is
 * needed.
 */
package de.torvatec.connected.lib.pin.managers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.session.AppLockState;
import de.torvatec.connected.lib.common.services.AppLockStateListener;
import de.torvatec.connected.lib.pin.model.PinActivityHook;
import de.torvatec.connected.lib.pin.model.PinStep;
import de.torvatec.connected.lib.pin.storage.PinStorage;

import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppLockManager<T extends AppLockActivity> implements PinActivityHook {

    /**
     * Null until setActivityClass runs, which also registers the hook. It is the target of the
     * lock intent.
     */
    private Class<T> activityClass;
    private final Logger log;

    private final PinStorage pinStorage;

    /**
     * The only instance of the empty Companion class.
     */
    public static final Companion companion = new Companion();

    private final Analytics analyticsSender;

    /**
     * Length of the grace window after the last stamp during which a successful PIN is not asked
     * for again.
     */
    private final int timeoutMillis;

    private final AppLockStateListener appLockStateReceiver;

    public AppLockManager(PinStorage pinStorage, Analytics analyticsSender, int timeoutMillis, AppLockStateListener appLockStateReceiver) {
        this.log = LoggerFactory.getLogger("app");
        this.pinStorage = pinStorage;
        this.analyticsSender = analyticsSender;
        this.timeoutMillis = timeoutMillis;
        this.appLockStateReceiver = appLockStateReceiver;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger logger = this.log;
        StringBuilder sb = new StringBuilder();
        sb.append("onActivityResumed: ").append(activity.getClass().getSimpleName());
        logger.debug(sb.toString());
        // shouldLockScreen also pushes the computed lock state to the listener.
        if (shouldLockScreen(activity)) {
            Intent intent = new Intent(activity, this.activityClass);
            intent.putExtra("extraPinAction", PinStep.AUTHENTICATE_TO_UNLOCK_APP);
            Intent activityIntent = activity.getIntent();
            // Forwards the resumed activity's own extras so the lock screen can hand them on.
            intent.putExtra("extraCurrentActivityData", activityIntent.getExtras());
            // NO_HISTORY keeps the lock screen off the back stack, and SINGLE_TOP reuses it if it
            // is already on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivityForResult(intent, 4919);
        } else {
            logger = this.log;
            sb = new StringBuilder();
            sb.append("onActivityResumed. Showing Content View");
            logger.debug(sb.toString());

            View view = activity.findViewById(android.R.id.content);
            view.setVisibility(View.VISIBLE);
        }

        // The stamp is written after the check, so the check always measures from the previous
        // pause or resume.
        this.saveUnlockTime();
    }

    @Override
    public void onActivityCreated(Activity activity) {
        View view = activity.findViewById(android.R.id.content);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger logger = this.log;
        StringBuilder sb = new StringBuilder();
        sb.append("onActivityPaused: ").append(activity.getClass().getSimpleName());
        logger.debug(sb.toString());
        // Pausing stamps the time, so the timeout window starts when the user leaves an activity.
        this.saveUnlockTime();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger logger = this.log;
        StringBuilder sb = new StringBuilder();
        sb.append("onActivityStopped. Hiding Content View");
        logger.debug(sb.toString());

        View view = activity.findViewById(android.R.id.content);
        view.setVisibility(View.INVISIBLE);
    }

    public final void saveUnlockTime() {
        this.pinStorage.setLastActiveMillis(System.currentTimeMillis());
    }

    public final boolean isPasscodeValid(String passcode) {
        // Null-safe comparison with the stored password: two nulls are equal, and null never
        // equals a non-null value.
        return Intrinsics.areEqual(this.pinStorage.getPassword(), passcode);
    }

    /**
     * A non-null code is stored and enables the hook. Null only disables the hook and leaves any
     * stored password untouched. Returns true in both cases.
     */
    public final boolean savePasscode(String passcode) {
        if (passcode != null) {
            this.pinStorage.setPassword(passcode);
            this.registerCallbacks();
        } else {
            this.unregisterCallbacks();
        }

        return true;
    }

    public final void setActivityClass(Class<T> activityClass) {
        this.activityClass = activityClass;
        // Registering here enables locking without any passcode having been saved in this session.
        this.registerCallbacks();
    }

    public final void unregisterCallbacks() {
        LoginAwareActivity.Companion.clearPinListener();
    }

    public final void recordSuccessfulEntry() {
        this.pinStorage.setSuccessful(true);
    }

    private final void registerCallbacks() {
        LoginAwareActivity.Companion.setPinListener(this);
    }

    /**
     * Returns true only in the two branches that set shouldLock. Every branch reports a state to
     * the listener.
     */
    private final boolean shouldLockScreen(Activity activity) {
        boolean shouldLock = false;
        Logger logger = this.log;
        StringBuilder sb = new StringBuilder();
        sb.append("Checking if screen should be locked: ").append(activity.getClass().getSimpleName());
        logger.debug(sb.toString());
        AppLockState appLockState = AppLockState.APP_LOCKED;
        long lastUnlockMillis = this.pinStorage.getLastActiveMillis();
        long elapsedTimeMillis = System.currentTimeMillis() - lastUnlockMillis;
        AppLockActivity lockedActivity = activity instanceof AppLockActivity ? (AppLockActivity) activity : null;
        // The unlock screen itself is never locked again: this returns false while still reporting
        // APP_LOCKED.
        if (lockedActivity != null && lockedActivity.getPinAction() == PinStep.AUTHENTICATE_TO_UNLOCK_APP) {
            String activityName = lockedActivity.getClass().getSimpleName();
            sb = new StringBuilder();
            sb.append("Already in UNLOCK: ").append(activityName);
            logger.debug(sb.toString());
            appLockState = AppLockState.APP_LOCKED;
        } else if (!pinStorage.hasPassword()) {
            String activityName = activity.getClass().getSimpleName();
            sb = new StringBuilder();
            sb.append("Passcode not set: ").append(activityName);
            logger.debug(sb.toString());
            appLockState = AppLockState.APP_PIN_REQUIRED;
        } else if (lastUnlockMillis > 0 && elapsedTimeMillis <= (long) this.timeoutMillis) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Not enough time elapsed: ").append(elapsedTimeMillis).append(" when timeout is ").append(this.timeoutMillis);
            logger.debug(sb2.toString());
            sb = new StringBuilder();
            sb.append("Last time PIN was entered was success: ").append(this.pinStorage.isSuccessful());
            logger.debug(sb.toString());
            if (this.pinStorage.isSuccessful()) {
                AnalyticsEvent event = AnalyticsEvent.PIN_SCREEN_NOT_SHOWN_BECAUSE_IS_LESS_THAN_FIVE_MINUTES;
                this.analyticsSender.track(event);
                appLockState = AppLockState.APP_UNLOCKED;
            } else {
                appLockState = AppLockState.APP_LOCKED;
                shouldLock = true;
            }
        } else {
            // Once the window has passed, the success flag is cleared, so a later resume inside a
            // new window still locks until recordSuccessfulEntry sets it again.
            this.pinStorage.setSuccessful(false);
            shouldLock = true;
        }

        this.appLockStateReceiver.updateAppLockState(appLockState);
        return shouldLock;
    }

    /**
     * Has no members, and its private constructor leaves the static companion field as the only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}

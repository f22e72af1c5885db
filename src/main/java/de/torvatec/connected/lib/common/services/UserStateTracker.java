/*
 * Derives the user's activity state from two inputs: the foreground flag supplied by an
 * AppForegroundProvider and the lock state pushed in through updateAppLockState. Both are joined
 * with combineLatest, mapped to a UserActivityState, deduplicated and logged. The resulting stream
 * is built once in the constructor and handed out by observeUserState.
 */
package de.torvatec.connected.lib.common.services;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.torvatec.connected.lib.common.session.AppLockState;
import de.torvatec.connected.lib.common.session.UserActivityState;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class UserStateTracker implements AppLockStateListener, UserStateProvider {

    private final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Starts at APP_PIN_REQUIRED, so until the first updateAppLockState call every derived state
     * is USER_PIN_REQUIRED, whatever the foreground flag says.
     */
    private final BehaviorRelay<AppLockState> appLockStateRelay = BehaviorRelay
            .createDefault(AppLockState.APP_PIN_REQUIRED);
    private final Observable<UserActivityState> userStateObservable;

    public UserStateTracker(final AppForegroundProvider applicationLifecycleService) {
        final AppForegroundProvider appForegroundProvider = applicationLifecycleService;

        // combineLatest emits only after both the foreground stream and the lock relay have
        // produced a value, and then again whenever either one changes.
        userStateObservable = Observable
                .combineLatest(appForegroundProvider.observeAppInForeground(), appLockStateRelay,
                        new BiFunction<Boolean, AppLockState, UserActivityState>() {
                            @Override
                            public UserActivityState apply(Boolean appInForeground,
                                                                AppLockState appLockState) {
                                return userStateFor(appInForeground, appLockState);
                            }

                            public final UserActivityState userStateFor(boolean appInForeground,
                                    AppLockState appLockState) {
                                Intrinsics.checkParameterIsNotNull(appLockState, "appLockState");
                                UserStateTracker.this.getLogger(UserStateTracker.this).debug(
                                        "appInForeground: " + appInForeground + " with lockState: "
                                                + appLockState.name() + "...");
                                // APP_PIN_REQUIRED wins over everything; otherwise background
                                // gives USER_IDLE, and in the foreground APP_UNLOCKED gives
                                // USER_ACTIVE while any other lock state gives USER_INACTIVE. For
                                // example, (true, APP_UNLOCKED) yields USER_ACTIVE, and (false,
                                // APP_LOCKED) yields USER_IDLE.
                                return appLockState == AppLockState.APP_PIN_REQUIRED
                                        ? UserActivityState.USER_PIN_REQUIRED
                                        : (!appInForeground
                                                ? UserActivityState.USER_IDLE
                                                : (appLockState == AppLockState.APP_LOCKED
                                                        ? UserActivityState.USER_INACTIVE
                                                        : appLockState ==
                                                          AppLockState.APP_UNLOCKED
                                                            ? UserActivityState.USER_ACTIVE
                                                            : UserActivityState.USER_INACTIVE));
                            }
                        }).distinctUntilChanged()
                        .doOnNext(new Consumer() {
                            @Override
                            public void accept(Object itType) {
                                // Runs only for values that passed distinctUntilChanged, so each
                                // logged state differs from the one before it in the same
                                // subscription.
                                final UserActivityState it = (UserActivityState) itType;
                                logUserState(it);
                            }

                            public final void logUserState(UserActivityState userState) {
                                getLogger(UserStateTracker.this).info(
                                        "...results in userState " + userState.name());
                            }
                        });

        Intrinsics.checkExpressionValueIsNotNull(userStateObservable, "Observable.combineLatest\u2026{it.name}\")\n            }");
    }

    @Override
    public Observable<UserActivityState> observeUserState() {
        // The same cold Observable is handed out to every caller; each subscriber starts its own
        // combineLatest chain, so the per-state logging runs once per subscriber.
        return userStateObservable;
    }

    @Override
    public void updateAppLockState(AppLockState value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        logger.info("Received new appLockState " + value.name());
        // The relay keeps this value, so later subscribers of observeUserState start from it
        // rather than from the default.
        appLockStateRelay.accept(value);
    }

    /**
     * Static accessor through which the anonymous mapper and logging classes reach the private
     * logger.
     */
    public static final Logger getLogger(UserStateTracker tracker) {
        return tracker.logger;
    }
}

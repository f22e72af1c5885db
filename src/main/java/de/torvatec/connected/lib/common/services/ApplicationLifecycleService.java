/*
 * Feeds process lifecycle pause and resume callbacks into a relay that holds the latest foreground
 * flag, and observers read that flag as a stream. The relay starts at false, so subscribers see
 * background until the first resume arrives.
 */
package de.torvatec.connected.lib.common.services;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tracks whether the application is in the foreground and exposes this state as an observable.
 */
public final class ApplicationLifecycleService implements LifecycleObserver, AppForegroundProvider {

    private final Logger log = LoggerFactory.getLogger("app");
    private final BehaviorRelay<Boolean> appInForegroundRelay = BehaviorRelay.createDefault(false);

    @Override
    public Observable<Boolean> observeAppInForeground() {
        // hide() exposes the relay only as an Observable, so callers cannot push values into it;
        // distinctUntilChanged drops repeated flags, such as two pauses in a row.
        return appInForegroundRelay.hide().distinctUntilChanged();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onAppWentToBackground() {
        log.info("App went to background");
        appInForegroundRelay.accept(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onAppBroughtBackToForeground() {
        log.info("App is in the foreground");
        appInForegroundRelay.accept(true);
    }

}

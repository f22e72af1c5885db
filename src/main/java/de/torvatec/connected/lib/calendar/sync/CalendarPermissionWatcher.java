/*
 * Requests a calendar sync each time the session controller's connected state becomes true. start
 * subscribes to observeConnected, drops repeated equal values, keeps only true values and pushes a
 * Unit into the relay for each one left. The Disposable from subscribe is not kept, so the
 * subscription lasts until the source completes or fails.
 */
package de.torvatec.connected.lib.calendar.sync;

import android.annotation.SuppressLint;

import com.jakewharton.rxrelay2.Relay;

import de.torvatec.connected.lib.permission.SessionController;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CalendarPermissionWatcher implements CalendarSyncTrigger
{
    private final Relay<Unit> calendarChangeNotifier;
    private final Logger logger;
    private final SessionController permissionsService;
    
    public CalendarPermissionWatcher(final SessionController permissionsService, final Relay<Unit> calendarChangeNotifier) {
        Intrinsics.checkParameterIsNotNull(permissionsService, "permissionsService");
        Intrinsics.checkParameterIsNotNull(calendarChangeNotifier, "calendarChangeNotifier");
        this.permissionsService = permissionsService;
        this.calendarChangeNotifier = calendarChangeNotifier;
        this.logger = LoggerFactory.getLogger("app");
    }
    
    /**
     * Each call adds its own subscription, so calling start twice sends two sync requests for
     * every change.
     */
    @Override
    @SuppressLint("RxLeakedSubscription")
    public void start() {
        // distinctUntilChanged runs before the filter. For example, the values true, false, true
        // give two notifications, while true, true gives only one.
        this.permissionsService.observeConnected().distinctUntilChanged().filter((Predicate)PermissionGrantedFilter.INSTANCE).subscribe((Consumer)new Consumer() {
            @Override
            public void accept(final Object o) {
                this.notifyChanged((Boolean)o);
            }

            public final void notifyChanged(final Boolean b) {
                CalendarPermissionWatcher.this.calendarChangeNotifier.accept(Unit.INSTANCE);
            }
        }, (Consumer)new Consumer() {
            @Override
            public void accept(final Object o) {
                this.logFailure((Throwable)o);
            }

            public final void logFailure(final Throwable t) {
                CalendarPermissionWatcher.this.logger.warn("Failed to notify calendar changes: " + t);
            }
        });
    }
}

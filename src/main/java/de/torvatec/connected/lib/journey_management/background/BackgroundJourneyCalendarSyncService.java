/*
 * Runs one calendar sync per start request. Dependency injection fills calendarChangeHandler in
 * onCreate, which Android runs before any onStartCommand. Each start then notifies that handler,
 * passing the service's simple class name, and stops the service.
 */
package de.torvatec.connected.lib.journey_management.background;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import de.torvatec.connected.lib.calendar.sync.CalendarChangeHandler;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundJourneyCalendarSyncService extends Service {

    public CalendarChangeHandler calendarChangeHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        triggerCalendarSync();
        return super.onStartCommand(intent, flags, startId);
    }

    private void triggerCalendarSync() {
        if (calendarChangeHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendarChangeHandler");
        }
        calendarChangeHandler.onCalendarChanged(BackgroundJourneyCalendarSyncService.class.getSimpleName());
        // Stops the service as soon as the handler call returns, so it does not stay alive between
        // syncs.
        stopSelf();
    }
}

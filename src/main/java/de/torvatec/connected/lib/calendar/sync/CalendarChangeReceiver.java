/*
 * Broadcast receiver that reports every broadcast it receives to CalendarChangeHandler as a
 * calendar change, without reading the intent.
 */
package de.torvatec.connected.lib.calendar.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarChangeReceiver extends BroadcastReceiver
{
    public CalendarChangeHandler changeHandler;
    
    public CalendarChangeReceiver() {
        // Injection runs in the constructor, so the handler is already set when the system calls
        // onReceive.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }
    
    public void onReceive(final Context context, final Intent intent) {
        final CalendarChangeHandler changeHandler = this.changeHandler;
        if (changeHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changeHandler");
        }
        changeHandler.onCalendarChanged("CalendarChangeReceiver");
    }
}

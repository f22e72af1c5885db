/*
 * Wraps a broadcast to CalendarSyncReceiver in a PendingIntent so that an alarm can deliver it
 * later.
 */
package de.torvatec.connected.lib.journey_management.background;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarSyncAlarms {

    public static final PendingIntent createAlarmPendingIntent(Context context) {
        Intrinsics.checkParameterIsNotNull(context,
                "$this$backgroundJourneyCalendarSyncAlarmReceiverIntent");
        Intent it = new Intent(context,
                CalendarSyncReceiver.class);
        // Request code 0 and no flags mean a later call with the same context yields a
        // PendingIntent that matches this one, which AlarmManager needs in order to replace or
        // cancel the alarm.
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(context, 0, it, 0);
        Intrinsics.checkExpressionValueIsNotNull(pendingIntent,
                "PendingIntent.getBroadca\u2026questCode, intent, flags)");
        return pendingIntent;
    }
}

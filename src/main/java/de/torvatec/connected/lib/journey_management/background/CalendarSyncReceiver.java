/*
 * Bridges a broadcast, such as an alarm firing, to the sync service by starting
 * BackgroundJourneyCalendarSyncService; a null context makes it do nothing.
 */
package de.torvatec.connected.lib.journey_management.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CalendarSyncReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null) {
            Intent syncIntent = BackgroundJourneyCalendarSyncIntents.createSyncIntent(context);
            context.startService(syncIntent);
        }
    }
}

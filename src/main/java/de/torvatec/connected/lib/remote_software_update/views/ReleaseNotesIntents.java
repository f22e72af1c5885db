/*
 * Builds Intents that open RsuReleaseNotesActivity with the release-notes URL as an extra. They
 * are built either directly or wrapped in a one-shot PendingIntent. The PendingIntent first
 * rebuilds a parent stack from the navigation drawer's recreate-stack intent for the vehicle
 * drawer item.
 */
package de.torvatec.connected.lib.remote_software_update.views;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt;

public final class ReleaseNotesIntents {

    /**
     * Extra key with the same text as ReleaseNotesFragment's argument key.
     */
    private static final String releaseNotesUrlKey = "releaseNotesWebAppUrlKey";

    public final static String getReleaseNotesUrlKey()
    {
        return releaseNotesUrlKey;
    }

    public static final Intent rsuReleaseNotesActivity(Context context, String releaseNotesWebAppURL)
    {    
        Intent intent = new Intent(context, RsuReleaseNotesActivity.class);
        intent.putExtra(releaseNotesUrlKey, releaseNotesWebAppURL);
        return intent;
    }
    public static final PendingIntent recreateReleaseNotesActivityWithBackStack(Context context, String releaseNotesWebAppURL)
    {
       
        // The parent stack is added first and the release notes go on top, so Back from the notes
        // returns to the rebuilt drawer screen. FLAG_ONE_SHOT lets the PendingIntent be sent only
        // once.
        PendingIntent pendingIntent = TaskStackBuilder.create(context)
                        .addNextIntentWithParentStack(NavigationDrawerActivityIntentsKt.createRecreateStackIntent(context, R.id.vehicle_drawer_item))
                        .addNextIntent(rsuReleaseNotesActivity(context, releaseNotesWebAppURL))
                        .getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT);
        
        return pendingIntent;
    }
}

/*
 * Builds an explicit Intent for RemoteSoftwareUpdateSettingsActivity from the given Context,
 * adding no extras or flags.
 */
package de.torvatec.connected.lib.settings.views;

import android.content.Context;
import android.content.Intent;

public final class RemoteSoftwareUpdateSettingsIntents {

    public static final Intent createIntent(final Context context){
        final Intent intent = new Intent(context, RemoteSoftwareUpdateSettingsActivity.class);
        return intent;
    }

}

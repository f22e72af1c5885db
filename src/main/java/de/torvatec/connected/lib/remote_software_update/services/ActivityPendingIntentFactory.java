/*
 * Builds the PendingIntents that open activities when a remote software update notification is
 * tapped. Three getters each wrap one fixed activity intent: the navigation drawer, roadside
 * assistance, or the RSU screen. getNotificationIntent looks up the stored request by id and opens
 * its release notes with a back stack when a web app URL is present, and otherwise falls back to
 * the RSU screen intent. The getters all pass the same request code and FLAG_UPDATE_CURRENT, so a
 * matching existing PendingIntent is reused with its extras replaced.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import android.app.PendingIntent;
import android.content.Context;

import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuStore;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;
import de.torvatec.connected.lib.remote_software_update.views.ReleaseNotesIntents;
import de.torvatec.connected.lib.remote_software_update.views.RsuIntentKt;
import de.torvatec.connected.lib.roadsideassistance.RoadsideassistanceIntentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityPendingIntentFactory implements PendingIntentProvider {

    private final Context context;
    /**
     * Read only by getNotificationIntent, to find the stored request for an id.
     */
    private final RsuStore rsuStorageFacade;
    // Never assigned, so every pending intent uses request code 0.
    private int requestCode;

    public ActivityPendingIntentFactory(Context context, RsuStore rsuStorageFacade) {
        this.context = context;
        this.rsuStorageFacade = rsuStorageFacade;
    }

    @Override
    public PendingIntent getInstallIntent() {
        // The install intent opens the activity built by
        // NavigationDrawerActivityIntentsKt.createIntent, not an RSU screen.
        return PendingIntent.getActivity(context, requestCode,
                NavigationDrawerActivityIntentsKt.createIntent(context), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public PendingIntent getDownloadIntent() {
        return PendingIntent.getActivity(context, requestCode, RoadsideassistanceIntentKt.roadsideassistanceIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public PendingIntent getCancelIntent() {
        return PendingIntent.getActivity(context, requestCode, RsuIntentKt.createRsuIntent(context), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public PendingIntent getNotificationIntent(final String requestId) {
        // Intrinsics.areEqual is null-safe equality, so a null requestId matches a stored request
        // whose id is also null.
        final RsuRequest rsuRequest = rsuStorageFacade.findFirstUpdate(new Function1<RsuRequest, Boolean>() {
            @Override
            public Boolean invoke(RsuRequest rsuRequest) {
                return Intrinsics.areEqual(rsuRequest.getRequestId(), requestId);
            }
        });
        // A missing request and a null or empty web app URL take the same fallback; a stored URL
        // of "" yields the RSU screen intent.
        if (rsuRequest != null && StringUtils.isNotNullOrEmpty(rsuRequest.getReleaseNotesWebAppUrl())) {
            return ReleaseNotesIntents.recreateReleaseNotesActivityWithBackStack(context, rsuRequest.getReleaseNotesWebAppUrl());
        } else {
            return getCancelIntent();
        }
    }
}

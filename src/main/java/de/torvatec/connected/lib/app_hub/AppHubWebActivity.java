/*
 * Web activity that hosts the app hub: it picks a hub section from the launch Intent's URI and
 * builds the matching AppHubFragment for the active vehicle. A declined host action closes it.
 */
package de.torvatec.connected.lib.app_hub;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.humorbot50.Humorbot50Activity;
import de.prinolix.bmw.humorbot50.bridge.model.ConditionResult;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AppHubWebActivity extends Humorbot50Activity {

    private HashMap viewCache;

    @Override
    public Humorbot50Fragment createWebAppFragment() {
        return newAppHubFragment();
    }

    public AppHubFragment newAppHubFragment() {
        return AppHubFragment.Companion.newInstance(resolveHubSection(), getVehicleListService().getActiveVehicle());
    }

    @Override
    public void onHostAction(ConditionResult hostAction) {
        if (hostAction instanceof ConditionResult.Declined) {
            finish();
        }
    }

    /**
     * No data URI means MAIN; a URI whose host equals the Alexa app-link host string means
     * ALEXA_IN_CAR; any other host throws an Error.
     */
    private final AppHubFragment.HubSection resolveHubSection() {
        Intent receivedIntent;
        Uri url;
        AppHubFragment.HubSection section;
        receivedIntent = this.getIntent();
        url = receivedIntent.getData();
        if (url != null) {
            if (Intrinsics.areEqual(url.getHost(), getString(ResourceIds.StringResources.ALEXA_APP_LINK_HOST))) {
                section = AppHubFragment.HubSection.ALEXA_IN_CAR;
            } else {
                throw new Error("An unknown intent tried to open the HubTab with url " + url);
            }

            // Section can't be null here, so this returns whenever a URI was present.
            if (section != null) {
                return section;
            }
        }

        section = AppHubFragment.HubSection.MAIN;
        return section;
    }

    /**
     * Lookups are cached by view id. A null result from findViewById is stored too, but because
     * get then returns null, the lookup repeats on the next call.
     */
    @Override
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = (new HashMap());
        }

        View view = ((View) this.viewCache.get(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}

/*
 * Hosts a web app fragment whose page comes from the "extraRelativeUri" string extra on the
 * launching intent, which GenericWebAppIntents builds. A declined condition result closes the
 * activity, and any other host action is only logged as a warning. Views looked up by id are
 * memoized in a lazily created map.
 */
package de.torvatec.connected.lib.humorbot50;

import android.view.View;

import de.prinolix.bmw.humorbot50.bridge.model.ConditionResult;
import de.prinolix.bmw.humorbot50.user_interface.WebAppFragment;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Activity, which simply renders a {@link Humorbot50Fragment}.
 */

public class GenericWebAppActivity extends Humorbot50Activity {

    private final Logger logger = LoggerFactory.getLogger("app");

    private HashMap viewCache55;
    @Override
    public Humorbot50Fragment createWebAppFragment() {
         WebAppFragment.Companion companion = WebAppFragment.Companion;
         String  relativeUri = relativeUri();
        // This throws if the intent has no "extraRelativeUri" extra, because getStringExtra then
        // returns null.
        Intrinsics.checkExpressionValueIsNotNull(relativeUri, "relativeUri()");
        return (Humorbot50Fragment) companion.newInstance(relativeUri);
    }

    @Override
    public void onHostAction(ConditionResult hostAction) {
        Intrinsics.checkParameterIsNotNull(hostAction, "hostAction");
        // Declined is the only result this activity acts on.
        if (hostAction instanceof ConditionResult.Declined) {
            finish();
        } else {
            logger.warn("Requested a non generic action on the GenericWebAppActivity that cannot be handled: " + hostAction);
        }
    }

    private final String relativeUri() {
        return this.getIntent().getStringExtra("extraRelativeUri");

    }

    @Override
    public View getCachedView(int id) {
        // The map is created on the first lookup.
        if (this.viewCache55 == null) {
            this.viewCache55 = new HashMap();
        }

        View view = (View)this.viewCache55.get(Integer.valueOf(id));
        // A null from findViewById is stored, but it reads back as a miss, so an absent id is
        // searched for again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache55.put(Integer.valueOf(id), view);
        }

        return view;
    }
}

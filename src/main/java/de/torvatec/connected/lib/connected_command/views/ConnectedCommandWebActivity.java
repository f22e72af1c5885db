/*
 * Opens the connected command web app in its own screen: createIntent puts the token into the
 * launching intent, and createWebAppFragment moves it from the intent into a new fragment under
 * the same key.
 */
package de.torvatec.connected.lib.connected_command.views;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import de.torvatec.connected.lib.humorbot50.Humorbot50Activity;
import de.prinolix.bmw.humorbot50.bridge.model.ConditionResult;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class ConnectedCommandWebActivity extends Humorbot50Activity {
    public static final Companion companion = new Companion(null);
    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * This key must match the one read in createWebAppFragment and in
         * ConnectedCommandFragment.
         */
        public final Intent createIntent(Context context, String oapToken) {
            Intent intent = new Intent(context, ConnectedCommandWebActivity.class);
            intent.putExtra("EXTRA_OAP_TOKEN", oapToken);
            return intent;
        }
    }

    @Override
    public Humorbot50Fragment createWebAppFragment() {
        ConnectedCommandFragment.Companion companion = ConnectedCommandFragment.companion;
        // Null if the activity was started without the extra; the fragment then reports the idle
        // state.
        String stringExtra = getIntent().getStringExtra("EXTRA_OAP_TOKEN");
        return companion.newInstance(stringExtra);
    }

    /**
     * Looks up each view id once and caches it, creating the map on first use; a view that is not
     * found is stored as null, which counts as a miss, so it is searched for again on every call.
     */
    @Override
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onHostAction(ConditionResult hostAction) {
        // Host actions are not handled by this screen.
    }
}

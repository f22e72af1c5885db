package de.torvatec.connected.lib.bender.views.web_toolkit;

import android.view.View;

import de.torvatec.connected.lib.humorbot50.Humorbot50Activity;
import de.prinolix.bmw.humorbot50.bridge.model.ConditionResult;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Simple Activity wrapping the {@link UiToolkitFragment} to show the UI Toolkit on web level.
 */
public final class UiToolkitWebActivity extends Humorbot50Activity {

    /**
     * Created lazily on the first getCachedView call, so it stays null until a view is looked up.
     */
    private HashMap viewCache;

    @Override
    public Humorbot50Fragment createWebAppFragment() {
        return newUiToolkitFragment();
    }

    public UiToolkitFragment newUiToolkitFragment() {
        return UiToolkitFragment.Companion.newInstance();
    }

    /**
     * Looks up a view by id, caching the result for later calls.
     */
    @Override
    public View getCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null lookup result is stored too, so an id with no view is searched again on every
        // call.
        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public void onHostAction(ConditionResult hostAction) {
        // Rejects a null hostAction and otherwise ignores it.
        Intrinsics.checkParameterIsNotNull(hostAction, "hostAction");
    }
}

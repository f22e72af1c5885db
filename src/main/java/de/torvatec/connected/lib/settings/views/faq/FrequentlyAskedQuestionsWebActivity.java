package de.torvatec.connected.lib.settings.views.faq;

import android.view.View;

import de.torvatec.connected.lib.humorbot50.Humorbot50Activity;
import de.prinolix.bmw.humorbot50.bridge.model.ConditionResult;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * {@link Humorbot50Activity} to provide the users with a FAQ content via web view.
 */
public final class FrequentlyAskedQuestionsWebActivity extends Humorbot50Activity {

    /**
     * Created lazily on the first lookup and keyed by view id.
     */
    private HashMap viewCache85;

    @NotNull
    @Override
    public Humorbot50Fragment createWebAppFragment() {
        // Each call builds a new fragment through create().
        return (Humorbot50Fragment) create();
    }

    @Override
    public View getCachedView(int i) {
        // The cache map is built on the first lookup, so an activity that never looks up a view
        // allocates none.
        if (viewCache85 == null) {
            viewCache85 = new HashMap();
        }

        View frameLayout = (View) viewCache85.get(i);
        // A miss, or an id whose stored value is null, falls back to findViewById, and the result
        // is cached, null included.
        if (frameLayout == null) {
            frameLayout = findViewById(i);
            viewCache85.put(i, frameLayout);
        }
        return frameLayout;
    }

    /**
     * Creates the fragment that shows the FAQ content.
     *
     * @return the constructed fragment
     */

    public FrequentlyAskedQuestionsFragment create() {
        return FrequentlyAskedQuestionsFragment.factory.create();
    }
    @Override
    public void onHostAction(@NotNull ConditionResult hostAction) {
        // Host actions are not handled on this screen.
    }
}

/*
 * Builds its web app fragment from the URL extra of the launch intent. It closes itself only when
 * the fragment reports a declined host action.
 */
package de.torvatec.connected.lib.remote_software_update.views;

import de.prinolix.bmw.humorbot50.bridge.model.ConditionResult;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;
import de.torvatec.connected.lib.humorbot50.Humorbot50Activity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shows the release notes web app of a pending upgrade; its URL comes with the launch intent
 * (ReleaseNotesIntents).
 */
public final class RsuReleaseNotesActivity extends Humorbot50Activity {

    private final Logger logger = LoggerFactory.getLogger("rsu");

    @Override
    public Humorbot50Fragment createWebAppFragment() {
        String url = getIntent().getStringExtra(ReleaseNotesIntents.getReleaseNotesUrlKey());
        // A missing extra gives an empty URL rather than null.
        return ReleaseNotesFragment.Companion.newInstance(url != null ? url : "");
    }

    @Override
    public void onHostAction(ConditionResult hostAction) {
        // Every other host action is only logged, and the screen stays open.
        if (hostAction instanceof ConditionResult.Declined) {
            finish();
        } else {
            logger.warn("Release notes cannot handle the host action " + hostAction);
        }
    }
}

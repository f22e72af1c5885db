/*
 * Builds the Intent for EdriveTutorialDetailActivity, carrying the chosen tutorial section under
 * one extra key.
 */
package de.torvatec.connected.lib.edrive.views;

import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.edrive.info.EdriveTipType;

public final class EdriveTutorialDetailIntentKt {
    private static final String extraTutorialSection = "edrive_tutorial_section";

    /**
     * Exposes that key so the receiving side reads the extra under the same name that newIntent
     * writes.
     */
    public static final String getTutorialSectionExtra() {
        return extraTutorialSection;
    }

    public static final Intent newIntent(Context context, EdriveTipType tutorialSection) {
        Intent intent = new Intent(context, EdriveTutorialDetailActivity.class);
        intent.putExtra(extraTutorialSection, tutorialSection);
        return intent;
    }
}

/*
 * Builds an explicit Intent that opens FrequentlyAskedQuestionsWebActivity from a non-null
 * Context, with no extras or flags.
 */
package de.torvatec.connected.lib.settings.views.faq;

import android.content.Context;
import android.content.Intent;

/**
 * Intents builder for {@link FrequentlyAskedQuestionsWebActivity}.
 */
public final class FrequentlyAskedQuestionsIntents {

    public static final Intent createIntent(@org.jetbrains.annotations.NotNull Context receiver){
        return new Intent(receiver, FrequentlyAskedQuestionsWebActivity.class);
    }

}

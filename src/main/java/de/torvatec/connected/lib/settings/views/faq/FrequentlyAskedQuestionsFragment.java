/*
 * Supplies the FAQ fragment for the web activity. Its web app is whatever
 * ConnectionEvent.Failure.instance holds, and its view cache is emptied when the view is
 * destroyed.
 */
package de.torvatec.connected.lib.settings.views.faq;

import de.prinolix.bmw.humorbot50.ConnectionEvent;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * {@link Humorbot50Fragment}, used in {@link FrequentlyAskedQuestionsWebActivity} to show the
 * Frequently Asked Questions.
 */
public final class FrequentlyAskedQuestionsFragment extends Humorbot50Fragment {
    
    private HashMap viewCache86;
    
    public static final FrequentlyAskedQuestionsFragment.Factory factory = new FrequentlyAskedQuestionsFragment.Factory(null);

    @NotNull
    @Override
    public ConnectionEvent getWebApp() {
        return (ConnectionEvent) failureEvent();
    }

    public ConnectionEvent.Failure failureEvent() {
        return ConnectionEvent.Failure.instance;
    }
    
    @Override
    public void clearViewCache() {
        // viewCache86 starts as null, so this check skips clearing when nothing was ever cached.
        if (viewCache86 != null) {
            viewCache86.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // super runs first, then the cache is cleared, so cached views go together with the
        // destroyed view.
        super.onDestroyView();
        clearViewCache();
    }

    public static final class Factory {
        private Factory() {
        }

        @NotNull
        public final FrequentlyAskedQuestionsFragment create() {
            return new FrequentlyAskedQuestionsFragment();
        }

        /**
         * The marker argument is ignored; the static factory field is built through this
         * constructor, with null.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

/*
 * Feedback web-app fragment that, whenever it is asked for its web app, answers with the shared
 * ConnectionEvent.Cancelled instance and builds nothing. getWebApp delegates to configureWebView,
 * which returns that singleton. The Companion's newInstance creates the fragment with no
 * arguments.
 */
package de.torvatec.connected.lib.feedback.views;

import de.prinolix.bmw.humorbot50.ConnectionEvent;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FeedbackWebFragment extends Humorbot50Fragment {

    public static final Companion Companion = new Companion(null);
    private HashMap viewCache;

    @Override
    public ConnectionEvent getWebApp() {
        return this.configureWebView();
    }

    public ConnectionEvent.Cancelled configureWebView() {
        ConnectionEvent.Cancelled cancelled = ConnectionEvent.Cancelled.instance;
        return cancelled;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache map is cleared after the base class destroys the view, and only if it was ever
        // created.
        this.clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public final FeedbackWebFragment newInstance() {
            return new FeedbackWebFragment();
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

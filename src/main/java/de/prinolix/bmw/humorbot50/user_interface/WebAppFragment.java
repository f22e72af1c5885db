/*
 * A fragment whose web app state is always idle and whose relative URI travels in its arguments
 * bundle. Companion.newInstance stores the URI under "bundleRelativeUri" and getRelativeUri reads
 * it back. A view cache map is cleared each time the view is destroyed.
 */
package de.prinolix.bmw.humorbot50.user_interface;

import android.os.Bundle;

import de.prinolix.bmw.humorbot50.ConnectionEvent;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebAppFragment extends de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment {

    /**
     * Static holder for the factory method, so callers write
     * WebAppFragment.Companion.newInstance(...).
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Stays null unless something assigns it; that is why clearViewCache checks for null before
     * clearing.
     */
    private HashMap viewCache112;

    @Override
    public ConnectionEvent getWebApp() {
        // Delegates to configureWebView, so both methods return the same Idle singleton.
        return configureWebView();
    }

    public ConnectionEvent.Idle configureWebView() {
        return ConnectionEvent.Idle.instance;
    }

    @Override
    public String getRelativeUri() {
        Bundle arguments = this.getArguments();
        // Returns null when the fragment was created without arguments or without the
        // "bundleRelativeUri" entry.
        return arguments != null ? arguments.getString("bundleRelativeUri") : null;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache112 != null) {
            this.viewCache112.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the base class has torn down the view, so no stale entry
        // outlives the view.
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public constructor only used to create the Companion singleton above; the marker
         * argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Example: newInstance("a/b") gives a fragment whose getRelativeUri() returns "a/b"; a
         * null relativeUri is stored as null and read back as null.
         */
        public final WebAppFragment newInstance(String relativeUri) {
            WebAppFragment fragment = new WebAppFragment();
            Bundle bundle = new Bundle();
            // The key must match the one read in getRelativeUri(), or the URI is lost.
            bundle.putString("bundleRelativeUri", relativeUri);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}

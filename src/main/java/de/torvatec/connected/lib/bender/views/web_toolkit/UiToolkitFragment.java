/*
 * Supplies a fragment whose web app is always the shared ConnectionEvent.Timeout instance. The
 * fragment is created through the static Companion factory and drops its cached views whenever its
 * view hierarchy is destroyed.
 */
package de.torvatec.connected.lib.bender.views.web_toolkit;

import de.prinolix.bmw.humorbot50.ConnectionEvent;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class UiToolkitFragment extends Humorbot50Fragment {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * May be null, so clearViewCache clears it only when it exists.
     */
    private HashMap viewCache;

    @Override
    public ConnectionEvent getWebApp() {
        return this.configureWebView();
    }

    public ConnectionEvent.Timeout configureWebView() {
        return ConnectionEvent.Timeout.instance;
    }

    @Override
    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown so that views of the destroyed hierarchy are not kept
        // in the cache.
        this.clearViewCache();
    }

    public static final class Companion {
        public final UiToolkitFragment newInstance() {
            return new UiToolkitFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

/*
 * Hosts the connected command web app: the token passed to newInstance is stored in the fragment
 * arguments and read back when the web app is requested, falling back to an idle event when it is
 * absent.
 */
package de.torvatec.connected.lib.connected_command.views;

import android.os.Bundle;

import de.prinolix.bmw.humorbot50.ConnectionEvent;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class ConnectedCommandFragment extends Humorbot50Fragment {
    public static final Companion companion = new Companion(null);
    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Keeping the token in the arguments bundle leaves it available when Android recreates the
         * fragment.
         */
        public final ConnectedCommandFragment newInstance(String oapToken) {
            ConnectedCommandFragment connectedCommandFragment = new ConnectedCommandFragment();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_OAP_TOKEN", oapToken);
            connectedCommandFragment.setArguments(bundle);
            return connectedCommandFragment;
        }
    }

    @Override
    public ConnectionEvent getWebApp() {
        String oapToken;
        Bundle arguments = getArguments();
        // Missing arguments or a missing token both lead to the idle state; the assignment inside
        // the condition runs only when arguments exist.
        if (!(arguments == null || (oapToken = arguments.getString("EXTRA_OAP_TOKEN")) == null)) {
            return new ConnectionEvent.ConnectedCommand(oapToken);
        }
        return ConnectionEvent.Idle.instance;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Clearing after super.onDestroyView drops cached views once the view hierarchy is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}

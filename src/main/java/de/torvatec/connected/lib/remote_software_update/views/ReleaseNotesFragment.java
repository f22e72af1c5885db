/*
 * Builds the release-notes content event for a Humorbot50Fragment. Companion.newInstance stores
 * the notes URL in the fragment's argument Bundle under releaseNotesUrlKey, and getWebApp later
 * reads it back from the same key to create a ConnectionEvent.RsuReleaseNotes. The view cache is
 * emptied each time the fragment's view is destroyed.
 */
package de.torvatec.connected.lib.remote_software_update.views;

import android.os.Bundle;

import de.prinolix.bmw.humorbot50.ConnectionEvent;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ReleaseNotesFragment extends Humorbot50Fragment {
    /**
     * May be null; clearViewCache checks for that before clearing.
     */
    private HashMap viewCache79;
    @Override
    public ConnectionEvent getWebApp()
    {
        // Arguments are null when no Bundle was ever set on this fragment, so the lookup below is
        // guarded.
        Bundle arguments = getArguments();
        String url;
        
        url =String.valueOf(arguments !=null? arguments.getString(releaseNotesUrlKey):null);
            
         return (ConnectionEvent)(new ConnectionEvent.RsuReleaseNotes((url)));
    }

    /**
     * Bundle key that newInstance writes and getWebApp reads; its text matches the extra key used
     * by ReleaseNotesIntents.
     */
    private static String releaseNotesUrlKey = "releaseNotesWebAppUrlKey";
    
    public static final Companion Companion;
    
    public final static String getReleaseNotesUrlKey()
    {
        return releaseNotesUrlKey;
    }

    public static final class Companion {

        public final ReleaseNotesFragment newInstance(String releaseNotesWebAppURL)
        {
            // Throws on a null URL, so a null is never stored in the Bundle.
            Intrinsics.checkParameterIsNotNull(releaseNotesWebAppURL, "releaseNotesWebAppURL");
            Bundle bundle = new Bundle();

            bundle.putString(getReleaseNotesUrlKey(), releaseNotesWebAppURL);
            ReleaseNotesFragment fragment = new ReleaseNotesFragment();

            // Arguments are set before the fragment is handed out, so the system keeps them when
            // it recreates the fragment.
            fragment.setArguments(bundle);
            return fragment;
        }
        private Companion()
        {
           
        }
        
    }

    @Override
    public void clearViewCache()
    {
        if (viewCache79 != null) {
            viewCache79.clear();
        }

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Runs after the superclass has torn down the view, so cached views are not held beyond
        // the view's lifetime.
        clearViewCache();
    }

    static {
        Companion = new Companion();
        releaseNotesUrlKey = "releaseNotesWebAppUrlKey";
    }

}

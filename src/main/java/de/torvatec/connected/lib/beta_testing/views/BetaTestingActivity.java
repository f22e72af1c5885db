/*
 * Hosts the beta-testing signup screen: onCreate inflates the container layout and places a signup
 * fragment built for a fixed feature id in it. Launcher builds the explicit Intent that other
 * screens use to start this activity.
 */
package de.torvatec.connected.lib.beta_testing.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.LoginAwareActivity;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BetaTestingActivity extends LoginAwareActivity
{

    public static final Launcher launcher = new Launcher((DefaultConstructorMarker) null);

    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.activity_beta_testing);
        // Runs on every creation, so each recreation replaces the container's current fragment
        // with a fresh one.
        showFragment(BetaTestingSignupFragment.factory.newInstance("AMH"));
    }

    private final int showFragment(Fragment fragment)
    {
        // Returns the value of commit(), which onCreate ignores; the replacement itself runs
        // asynchronously after the commit.
        return getSupportFragmentManager().beginTransaction().replace(ResourceIds.IdResources.beta_testing_container, fragment).commit();
    }

    @Override
    public View getCachedView(int id)
    {
        if (this.viewCache == null)
        {
            this.viewCache = new HashMap();
        }
        // Views are cached by boxed id on first lookup, so repeated calls skip findViewById; a
        // null result is stored as well and simply looked up again on the next call.
        View view = (View) this.viewCache.get(id);
        if (view == null)
        {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public static final class Launcher
    {
        public final Intent createIntent(Context context)
        {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new Intent(context, (Class<?>) BetaTestingActivity.class);
        }

        private Launcher()
        {
            super();
        }

        public Launcher(DefaultConstructorMarker marker)
        {
            this();
        }
    }
}

/*
 * Hosts the financial services web app: createWebAppFragment, an override from the generic web-app
 * activity, returns a new FinancialServicesFragment from its Companion, and findCachedViewById
 * memoizes findViewById results in a map built on first use.
 */
package de.torvatec.connected.lib.financial_services.views;

import android.view.View;

import de.torvatec.connected.lib.humorbot50.GenericWebAppActivity;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;

import java.util.HashMap;

public final class FinancialServicesWebActivity extends GenericWebAppActivity
{
    private HashMap viewCache;

    public FinancialServicesWebActivity() {
    }

    @Override
    public Humorbot50Fragment createWebAppFragment() {
        return this.newFinancialServicesFragment();
    }

    public FinancialServicesFragment newFinancialServicesFragment() {
        return FinancialServicesFragment.Companion.newInstance();
    }

    // Looks a view up by id once and keeps it for later calls.
    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A null lookup result is stored too, but get returns null for it again, so a missing id
        // is looked up on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}

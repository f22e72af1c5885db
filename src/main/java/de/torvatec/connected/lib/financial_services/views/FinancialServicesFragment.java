/*
 * Supplies the financial services screen as a web-app fragment: getWebApp gives the base fragment
 * the Idle value from configureWebView, and the static Companion builds new instances through
 * newInstance. Its only state is a view cache map, which is emptied when the view is destroyed.
 */
package de.torvatec.connected.lib.financial_services.views;

import de.prinolix.bmw.humorbot50.ConnectionEvent;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class FinancialServicesFragment extends Humorbot50Fragment
{
    public static final FinancialServicesFragment.Companion Companion = new FinancialServicesFragment.Companion(null);

    public ConnectionEvent.Idle configureWebView() {
        return ConnectionEvent.Idle.instance;
    }

    @Override
    public ConnectionEvent getWebApp() {
        return (ConnectionEvent)configureWebView();
    }

    /**
     * Stays null unless it is created elsewhere, so clearViewCache checks for null before
     * clearing.
     */
    private HashMap viewCache57;

    @Override
    public void clearViewCache() {
        if (this.viewCache57 != null) {
            this.viewCache57.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public FinancialServicesFragment() {
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored; the static Companion field is built through this
         * constructor with null.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final FinancialServicesFragment newInstance() {
            return new FinancialServicesFragment();
        }
    }
}

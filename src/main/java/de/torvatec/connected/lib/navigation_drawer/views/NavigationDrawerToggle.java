/*
 * Drawer toggle that sends an analytics event each time the drawer opens and can hold back one
 * action until the drawer comes to rest. The tracker is set through the app component while the
 * toggle is constructed.
 */
package de.torvatec.connected.lib.navigation_drawer.views;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

public class NavigationDrawerToggle extends androidx.appcompat.app.ActionBarDrawerToggle {

    Analytics tracker;

    private Runnable pendingAction;

    public NavigationDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    /**
     * Tracks that the drawer was opened.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        tracker.track(AnalyticsEvent.NAV_DRAWER_OPENED);
    }

    /**
     * Runs the pending action once the drawer is idle.
     */
    @Override
    public void onDrawerStateChanged(int newState) {
        super.onDrawerStateChanged(newState);
        // A stored action runs once, at the next callback that reports the idle state, and is then
        // cleared so later state changes do not run it again.
        if (pendingAction != null && (newState == DrawerLayout.STATE_IDLE)) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    /**
     * Replaces any action that has not run yet; passing null cancels it.
     */
    public void setPendingAction(Runnable pendingAction){
        this.pendingAction = pendingAction;
    }

}

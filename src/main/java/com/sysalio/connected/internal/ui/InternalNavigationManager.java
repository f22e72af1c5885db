/*
 * Each method turns a navigation target into a string with a RhmiHelper method and sends it to the
 * application as a NAVIGATE action event. None of the methods returns a result or declares an
 * exception.
 */
package com.sysalio.connected.internal.ui;

import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.internal.ui.util.RhmiHelper;
import com.sysalio.connected.ui.NavigationManager;
import com.sysalio.connected.ui.model.AddressInfo;

/**
 * Extends the {@link NavigationManager} with internal used methods.
 * 
 * @see NavigationManager
 */
public class InternalNavigationManager implements NavigationManager {
    private final InternalApplication mInternalApplication;

    public InternalNavigationManager(InternalApplication app) {
        mInternalApplication = app;
    }

    @Override
    public final void navigateToAddress(AddressInfo addressInfo) {
        // How the address is encoded, including any empty fields, is decided by
        // RhmiHelper.addressInfoToString.
        mInternalApplication.triggerActionEvent(ActionType.NAVIGATE,
                RhmiHelper.addressInfoToString(addressInfo));
    }

    @Override
    public final void navigateToLocation(double latitude, double longitude) {
        mInternalApplication.triggerActionEvent(ActionType.NAVIGATE,
                RhmiHelper.locationToString(latitude, longitude));
    }

    @Override
    public void navigateToLocation(double latitude, double longitude, String name) {
        // Same as the two-argument form, but the name is also passed to the formatter.
        mInternalApplication.triggerActionEvent(ActionType.NAVIGATE,
                RhmiHelper.locationToString(latitude, longitude, name));
    }

    @Override
    public final void navigateToPOI(final String poi) {
        // The POI string is passed through RhmiHelper.poiToString before it is sent.
        mInternalApplication.triggerActionEvent(ActionType.NAVIGATE,
                RhmiHelper.poiToString(poi));
    }
}

package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.messaging.HeadUnitTypes.NaviRegion;

/**
 * Listener for the navigation variant response. It returns the navigation region.
 *
 */
public interface NavigationNavigationVariantResponseListener {

    /**
     * Is called with the response to a navigation variant request.
     * 
     * @param requestID
     *            the request id.
     * @param navigationRegion
     *            the navigation region.
     */
    void onNavigationVariantResponse(Integer requestID, NaviRegion navigationRegion);

}

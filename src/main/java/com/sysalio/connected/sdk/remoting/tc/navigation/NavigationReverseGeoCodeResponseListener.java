package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.messaging.HeadUnitTypes.AddressError;

/**
 * Listener for the location data of a reverse geocode request.
 * 
 */
public interface NavigationReverseGeoCodeResponseListener {

    /**
     * The requested geocode location information.
     * 
     * @param requestID
     *            the id of the request.
     * @param locationWrapper
     *            the location of the geocode.
     * @param error
     *            the error of the request, if any.
     */
    void onReverseGeoCodeResponse(Integer requestID, NavigationValidatedLocationWrapper locationWrapper,
            AddressError error);

}

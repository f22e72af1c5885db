/*
 * Navigation side of the remoting adapter: six subscribe and unsubscribe pairs, one per change
 * listener, plus two request methods. Each request takes its response listener and an Integer id
 * as arguments and returns nothing, so that listener is given per call rather than registered
 * through subscribe.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.connected.sdk.remoting.Adapter;

public interface NavigationAdapter extends Adapter {

    void subscribeCurrentLocation(NavigationCurrentLocationChangedListener listener);

    void unsubscribeCurrentLocation(NavigationCurrentLocationChangedListener listener);

    void subscribeAverageSpeed(NavigationAverageSpeedChangedListener listener);

    void unsubscribeAverageSpeed(NavigationAverageSpeedChangedListener listener);

    void subscribeAverageConsumption(NavigationAverageConsumptionChangedListener listener);

    void unsubscribeAverageConsumption(NavigationAverageConsumptionChangedListener listener);

    void subscribeDrivingInfo(NavigationDrivingInfoChangedListener listener);

    void unsubscribeDrivingInfo(NavigationDrivingInfoChangedListener listener);

    void subscribeGuidanceState(NavigationGuidanceStateChangedListener listener);

    void unsubscribeGuidanceState(NavigationGuidanceStateChangedListener listener);

    void subscribeNextDestinationInfo(NavigationNextDestinationInfoChangedListener listener);

    void unsubscribeNextDestinationInfo(NavigationNextDestinationInfoChangedListener listener);

    /**
     * The queried position is passed as a Navigation3dCoordinateWrapper, the mutable mirror of the
     * coordinate message.
     */
    void requestReverseGeoCode(NavigationReverseGeoCodeResponseListener listener,
            Integer requestId, Navigation3dCoordinateWrapper queriedCoordinate);

    void requestNavigationVariant(NavigationNavigationVariantResponseListener listener,
            Integer commandId);

}

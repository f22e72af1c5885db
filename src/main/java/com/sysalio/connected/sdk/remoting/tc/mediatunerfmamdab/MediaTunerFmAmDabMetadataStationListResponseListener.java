/*
 * Response callback for requestMetadataStationList, receiving an Integer requestId together with
 * StationMetadataWrapper items.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab;

import com.sysalio.connected.sdk.remoting.tc.structs.StationMetadataWrapper;

import java.util.Collection;

public interface MediaTunerFmAmDabMetadataStationListResponseListener {
    void onMetadataStationListResponse(Integer requestId, Collection<StationMetadataWrapper> stationMetadataList);
}

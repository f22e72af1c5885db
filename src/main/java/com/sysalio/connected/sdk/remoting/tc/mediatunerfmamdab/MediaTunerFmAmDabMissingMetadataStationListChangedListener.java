/*
 * Single-method callback receiving StationMetadataWrapper items, the same element type that the
 * metadata response listener receives.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab;

import com.sysalio.connected.sdk.remoting.tc.structs.StationMetadataWrapper;

import java.util.Collection;

public interface MediaTunerFmAmDabMissingMetadataStationListChangedListener {
    void onMissingMetadataStationListChanged(Collection<StationMetadataWrapper> stationList);
}

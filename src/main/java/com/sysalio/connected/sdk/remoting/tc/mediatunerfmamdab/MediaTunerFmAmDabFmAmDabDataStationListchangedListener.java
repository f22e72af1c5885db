/*
 * Single-method callback receiving a list type, the submitPerEntry flag and
 * StationListEntryWrapper items, the same entry type that getFmAmDabStationListMetaData returns.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.connected.sdk.remoting.tc.structs.StationListEntryWrapper;

import java.util.Collection;

public interface MediaTunerFmAmDabFmAmDabDataStationListchangedListener {
    void onFmAmDabDataStationListchanged(HeadUnitTypes.ListType eType, HeadUnitTypes.OnOff submitPerEntry, Collection<StationListEntryWrapper> stationList);
}

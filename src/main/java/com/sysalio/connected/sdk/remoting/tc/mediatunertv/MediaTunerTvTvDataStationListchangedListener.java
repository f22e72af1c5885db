/*
 * Single callback delivering a station list update: the ListType it belongs to, the tpgSupport
 * OnOff flag and the StationListEntryWrapper entries.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunertv;

import com.sysalio.connected.sdk.remoting.tc.structs.StationListEntryWrapper;
import com.sysalio.messaging.HeadUnitTypes.ListType;
import com.sysalio.messaging.HeadUnitTypes.OnOff;

import java.util.Collection;

public interface MediaTunerTvTvDataStationListchangedListener {
    void onTvDataStationListchanged(ListType listType, OnOff tpgSupport,
            Collection<StationListEntryWrapper> values);
}

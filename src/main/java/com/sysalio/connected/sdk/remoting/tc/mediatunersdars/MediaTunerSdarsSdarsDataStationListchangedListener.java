/*
 * Callback registered via subscribeSdarsDataStationList, carrying a list type, a visibility flag
 * and station entries.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

import com.sysalio.connected.sdk.remoting.tc.structs.StationListEntryWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

public interface MediaTunerSdarsSdarsDataStationListchangedListener {

    /**
     * The entries have the same StationListEntryWrapper type that getSdarsStationListMetaData
     * returns.
     */
    void onSdarsDataStationListchanged(HeadUnitTypes.ListType listType,
            HeadUnitTypes.OnOff listVisible, Collection<StationListEntryWrapper> data);

}

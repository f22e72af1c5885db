package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

import com.sysalio.connected.sdk.remoting.tc.structs.StationListEntryWrapper;
import com.sysalio.messaging.HeadUnitTypes;

/**
 * Called when a favorite comes on air; the content type tells whether a song or an artist matched.
 */
public interface MediaTunerSdarsSeekAlertChangedListener {

    /**
     * The TC sends this event to update the HMI to the seeked station information
     * 
     * @param tuneStatusSdars
     *            the tune status of received station to update station name and/or artist
     * @param epgText
     *            Seek Alert message for currently favorite song changes to on-air status
     * @param contentType
     *            the radio station content type
     */
    void onSeekAlertChanged(StationListEntryWrapper tuneStatusSdars, String epgText,
            HeadUnitTypes.ContentType contentType);

}

/*
 * Declares the reply callback for a sink's sound properties; MediaControlAdapter's
 * requestListMainSinkSoundProperties takes it, passing back the sink id, the collection and a
 * CommonApiError.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlMainSoundPropertyWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

public interface MediaControlListMainSinkSoundPropertiesResponseListener {
    public abstract void onListMainSinkSoundPropertiesResponse(Integer sinkId,
            Collection<MediaControlMainSoundPropertyWrapper> soundProperties, HeadUnitTypes.CommonApiError error);

}

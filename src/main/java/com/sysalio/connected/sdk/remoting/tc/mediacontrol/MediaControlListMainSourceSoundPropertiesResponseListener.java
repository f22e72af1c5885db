/*
 * Declares the reply callback for a source's sound properties; MediaControlAdapter's
 * requestListMainSourceSoundProperties takes it, passing back the source id, the collection and a
 * CommonApiError.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlMainSoundPropertyWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

public interface MediaControlListMainSourceSoundPropertiesResponseListener {
    public abstract void onListMainSourceSoundPropertiesResponse(Integer sourceId,
            Collection<MediaControlMainSoundPropertyWrapper> soundProperties, HeadUnitTypes.CommonApiError error);
}

/*
 * Declares the reply callback for requestListMainSources on MediaControlAdapter, receiving a
 * connection id, the source collection and a CommonApiError together.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlSourceTypeWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

public interface MediaControlListMainSourcesResponseListener {
    public abstract void onListMainSourcesResponse(Integer connectionId,
            Collection<MediaControlSourceTypeWrapper> sources, HeadUnitTypes.CommonApiError error);
}

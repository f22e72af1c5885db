/*
 * Declares the reply callback for requestListMainSinks on MediaControlAdapter, receiving a
 * connection id, the sink collection and a CommonApiError together.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlSinkTypeWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

public interface MediaControlListMainSinksResponseListener {
    public abstract void onListMainSinksResponse(Integer connectionId, Collection<MediaControlSinkTypeWrapper> sinks,
            HeadUnitTypes.CommonApiError error);
}

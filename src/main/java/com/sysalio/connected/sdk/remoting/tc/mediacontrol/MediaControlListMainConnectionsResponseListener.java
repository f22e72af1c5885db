package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlMainConnectionTypeWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

/**
 * Receives the answer to requestListMainConnections. The request passes a connectionId, but the
 * first argument here is named connectionType; the names are not evidence that the values match.
 * Check error before using the collection.
 */
public interface MediaControlListMainConnectionsResponseListener {
    /**
     * This method is called when a result for requestListMainConnections remote method is received.
     */
    public abstract void onListMainConnectionsResponse(Integer connectionType,
            Collection<MediaControlMainConnectionTypeWrapper> connections, HeadUnitTypes.CommonApiError error);
}

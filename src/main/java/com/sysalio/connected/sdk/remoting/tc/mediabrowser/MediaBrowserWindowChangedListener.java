/*
 * Declares the callback that receives a window of media list elements, delivered with a Long
 * handle, a raw byte id, an offset and an end-reached flag.
 */
package com.sysalio.connected.sdk.remoting.tc.mediabrowser;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaListElementWrapper;

import java.util.Collection;

public interface MediaBrowserWindowChangedListener {

    /**
     * Notification for requested media objects.
     * 
     * @param elements
     *            media objects.
     */
    public abstract void onWindowChanged(Long handle, byte[] id, Long offset, Boolean hasReachedEnd,
            Collection<MediaListElementWrapper> elements);

}

/*
 * Declares the remote media browser operations for one source; createView alone returns a value.
 * Six subscribe and unsubscribe pairs register and remove the listeners that carry change
 * notifications. View work centres on an Integer handle that createView returns and the other view
 * operations accept as viewHandle. queryView, moveView, moveViewByItem and createPlaylistFromQuery
 * are void, so their effects reach callers only through the subscribed listeners.
 */
package com.sysalio.connected.sdk.remoting.tc.mediabrowser;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.tc.structs.QueryWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.WindowPropertiesWrapper;

public interface MediaBrowserOnlineEntertainmentComponent1Adapter extends
        Adapter {

    /**
     * Every subscribe method has an unsubscribe counterpart for the same listener type; nothing
     * here defines what happens on a second subscribe of one listener or on removing an unknown
     * one.
     */
    public abstract void subscribeWindow(
            MediaBrowserWindowChangedListener listener);

    public abstract void unsubscribeWindow(
            MediaBrowserWindowChangedListener listener);

    public abstract void subscribeCandidates(
            MediaBrowserCandidatesChangedListener listener);

    public abstract void unsubscribeCandidates(
            MediaBrowserCandidatesChangedListener listener);

    public abstract void subscribeCapabilities(
            MediaBrowserCapabilitiesChangedListener listener);

    public abstract void unsubscribeCapabilities(
            MediaBrowserCapabilitiesChangedListener listener);

    public abstract void subscribeView(
            MediaBrowserViewChangedListener listener);

    public abstract void unsubscribeView(
            MediaBrowserViewChangedListener listener);

    public abstract void subscribeCreatePlaylistFromQueryResult(
            MediaBrowserCreatePlaylistFromQueryResultChangedListener listener);

    public abstract void unsubscribeCreatePlaylistFromQueryResult(
            MediaBrowserCreatePlaylistFromQueryResultChangedListener listener);

    public abstract void subscribeInitials(
            MediaBrowserInitialsChangedListener listener);

    public abstract void unsubscribeInitials(
            MediaBrowserInitialsChangedListener listener);

    /**
     * The returned handle is boxed, so code unboxing it to int has to guard against null.
     */
    public abstract Integer createView();

    public abstract void destroyView(Integer viewHandle);

    public abstract void queryView(Integer viewHandle, QueryWrapper query,
            WindowPropertiesWrapper properties);

    /**
     * Moves by a Long index; moveViewByItem does the same for a handle but takes a raw item id as
     * bytes.
     */
    public abstract void moveView(Integer viewHandle, Long startIndex);

    public abstract void moveViewByItem(Integer viewHandle, byte[] szId);

    /**
     * Although named id, the QueryWrapper here has the same type queryView takes; simpleList is a
     * Boolean object and so may be null.
     */
    public abstract void createPlaylistFromQuery(Integer viewHandle,
            QueryWrapper id, Boolean simpleList,
            String playlistName,
            WindowPropertiesWrapper properties);

    /**
     * The listener for the reply is given per call instead of through a subscription, paired with
     * a requestId the caller picks and a String media object id.
     */
    public abstract void requestAsset(
            MediaBrowserAssetResponseListener listener, Integer requestId,
            String mediaObjectId);

}

/*
 * Declares media browser remoting as an interface extending Adapter, where each command and
 * subscription names its target through a HeadUnitTypes.Payload2 source, except requestAsset,
 * which takes a String source and a response listener. The view commands take an Integer viewId of
 * the type createView returns. Apart from createView, commands return void, and outcomes such as
 * playlist results, candidates or windows are delivered through the six listener types registered
 * by the subscribe methods.
 */
package com.sysalio.connected.sdk.remoting.tc.mediabrowser;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.tc.structs.QueryWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.WindowPropertiesWrapper;
import com.sysalio.messaging.HeadUnitTypes;

/**
 * Each unsubscribe method takes the listener type and Payload2 source of its subscribe partner, so
 * both must be kept to undo a subscription.
 */
public interface MediaBrowserAdapter extends Adapter {

	// Commands

	void createPlaylistFromQuery(Integer viewId, QueryWrapper query, Boolean shuffle, String playMode, WindowPropertiesWrapper window, HeadUnitTypes.Payload2 source);

	/**
	 * The only command that returns a value; its Integer matches the viewId parameter type of the
	 * other view commands.
	 */
	Integer createView(HeadUnitTypes.Payload2 source);

	void destroyView(Integer viewId, HeadUnitTypes.Payload2 source);

	/**
	 * Moves by a Long offset, while moveViewByItem positions the view by a byte array item
	 * instead.
	 */
	void moveView(Integer viewId, Long offset, HeadUnitTypes.Payload2 source);

	void moveViewByItem(Integer viewId, byte[] item, HeadUnitTypes.Payload2 source);

    /**
     * Unlike its neighbours, the source here is a String rather than Payload2, and the answer
     * comes back through the supplied listener as a hash and raw bytes.
     */
    void requestAsset(MediaBrowserAssetResponseListener l, Integer assetId, String source);

	void queryView(Integer viewId, QueryWrapper query, WindowPropertiesWrapper window, HeadUnitTypes.Payload2 source);

	// Subscribe methods

	void subscribeCandidates(MediaBrowserCandidatesChangedListener l, HeadUnitTypes.Payload2 source);

	void subscribeCapabilities(MediaBrowserCapabilitiesChangedListener l, HeadUnitTypes.Payload2 source);

	void subscribeCreatePlaylistFromQueryResult(MediaBrowserCreatePlaylistFromQueryResultChangedListener l, HeadUnitTypes.Payload2 source);

	void subscribeInitials(MediaBrowserInitialsChangedListener l, HeadUnitTypes.Payload2 source);

	void subscribeView(MediaBrowserViewChangedListener l, HeadUnitTypes.Payload2 source);

	void subscribeWindow(MediaBrowserWindowChangedListener l, HeadUnitTypes.Payload2 source);

	// Unsubscribe methods

	void unsubscribeCandidates(MediaBrowserCandidatesChangedListener l, HeadUnitTypes.Payload2 source);

	void unsubscribeCapabilities(MediaBrowserCapabilitiesChangedListener l, HeadUnitTypes.Payload2 source);

	void unsubscribeCreatePlaylistFromQueryResult(MediaBrowserCreatePlaylistFromQueryResultChangedListener l, HeadUnitTypes.Payload2 source);

	void unsubscribeInitials(MediaBrowserInitialsChangedListener l, HeadUnitTypes.Payload2 source);

	void unsubscribeView(MediaBrowserViewChangedListener l, HeadUnitTypes.Payload2 source);

	void unsubscribeWindow(MediaBrowserWindowChangedListener l, HeadUnitTypes.Payload2 source);
}

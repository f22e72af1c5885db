/*
 * Declares the same view, playlist and asset commands as MediaBrowserAdapter, as an interface
 * extending Adapter, but without the Payload2 source argument, so the source is not chosen per
 * call. It reuses the MediaBrowser listener types, and each subscription takes only the listener.
 */
package com.sysalio.connected.sdk.remoting.tc.mediabrowser;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.tc.structs.QueryWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.WindowPropertiesWrapper;

/**
 * Each unsubscribe method takes the listener type of its subscribe partner, so the same reference
 * must be kept to remove it.
 */
public interface MediaBrowserAudioVisualEffectsPlayerAdapter extends Adapter {

	// Commands

	void createPlaylistFromQuery(Integer viewId, QueryWrapper query, Boolean shuffle, String playMode, WindowPropertiesWrapper window);

	/**
	 * Returns an Integer of the type the viewId parameters of the other view commands take.
	 */
	Integer createView();

	void destroyView(Integer viewId);

	void moveView(Integer viewId, Long offset);

	void moveViewByItem(Integer viewId, byte[] item);

    /**
     * Still takes a String source, unlike every other method here, and answers through the
     * listener.
     */
    void requestAsset(MediaBrowserAssetResponseListener l, Integer assetId, String source);

	void queryView(Integer viewId, QueryWrapper query, WindowPropertiesWrapper window);

	// Subscribe methods

	void subscribeCandidates(MediaBrowserCandidatesChangedListener l);

	void subscribeCapabilities(MediaBrowserCapabilitiesChangedListener l);

	void subscribeCreatePlaylistFromQueryResult(MediaBrowserCreatePlaylistFromQueryResultChangedListener l);

	void subscribeInitials(MediaBrowserInitialsChangedListener l);

	void subscribeView(MediaBrowserViewChangedListener l);

	void subscribeWindow(MediaBrowserWindowChangedListener l);

	// Unsubscribe methods

	void unsubscribeCandidates(MediaBrowserCandidatesChangedListener l);

	void unsubscribeCapabilities(MediaBrowserCapabilitiesChangedListener l);

	void unsubscribeCreatePlaylistFromQueryResult(MediaBrowserCreatePlaylistFromQueryResultChangedListener l);

	void unsubscribeInitials(MediaBrowserInitialsChangedListener l);

	void unsubscribeView(MediaBrowserViewChangedListener l);

	void unsubscribeWindow(MediaBrowserWindowChangedListener l);
}

/*
 * Declares the MediaBrowser calls a client makes against the Hdmi source, with no behaviour of its
 * own. createView returns an Integer id that the query, move, playlist and destroy methods take as
 * viewId, so a view is created before it is used and destroyed last. Results and changes arrive
 * through listeners, each added and removed in a subscribe and unsubscribe pair.
 */
package com.sysalio.connected.sdk.remoting.tc.mediabrowser;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.tc.structs.QueryWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.WindowPropertiesWrapper;

/**
 * The adapter of the interface 'MediaBrowser' for the Hdmi instance.
 */
public interface MediaBrowserHdmiAdapter extends Adapter {

	void createPlaylistFromQuery(Integer viewId, QueryWrapper query, Boolean shuffle, String playMode, WindowPropertiesWrapper window);

	Integer createView();

	void destroyView(Integer viewId);

	void moveView(Integer viewId, Long offset);

	void moveViewByItem(Integer viewId, byte[] item);

        /**
         * Returns nothing: the asset reply goes to the listener passed as the first argument,
         * unlike createView, which hands back its result directly.
         */
        void requestAsset(MediaBrowserAssetResponseListener l, Integer assetId, String source);

	void queryView(Integer viewId, QueryWrapper query, WindowPropertiesWrapper window);

	void subscribeCandidates(MediaBrowserCandidatesChangedListener l);

	void subscribeCapabilities(MediaBrowserCapabilitiesChangedListener l);

	void subscribeCreatePlaylistFromQueryResult(MediaBrowserCreatePlaylistFromQueryResultChangedListener l);

	void subscribeInitials(MediaBrowserInitialsChangedListener l);

	void subscribeView(MediaBrowserViewChangedListener l);

	void subscribeWindow(MediaBrowserWindowChangedListener l);

	void unsubscribeCandidates(MediaBrowserCandidatesChangedListener l);

	void unsubscribeCapabilities(MediaBrowserCapabilitiesChangedListener l);

	void unsubscribeCreatePlaylistFromQueryResult(MediaBrowserCreatePlaylistFromQueryResultChangedListener l);

	void unsubscribeInitials(MediaBrowserInitialsChangedListener l);

	void unsubscribeView(MediaBrowserViewChangedListener l);

	void unsubscribeWindow(MediaBrowserWindowChangedListener l);
}

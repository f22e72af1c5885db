/*
 * Callback reporting a createPlaylistFromQuery outcome for one viewId, as a
 * HeadUnitTypes.MediaResult plus a byte array playlistId.
 */
package com.sysalio.connected.sdk.remoting.tc.mediabrowser;

import com.sysalio.messaging.HeadUnitTypes;

public interface MediaBrowserCreatePlaylistFromQueryResultChangedListener {
	void onCreatePlaylistFromQueryResultChanged(Integer viewId, HeadUnitTypes.MediaResult result, byte[] playlistId);
}

/*
 * Receives a requestAsset answer as an Integer assetPathHash and the asset's raw bytes.
 */
package com.sysalio.connected.sdk.remoting.tc.mediabrowser;

public interface MediaBrowserAssetResponseListener{
	void onAssetResponse(Integer assetPathHash, byte[] data);
}

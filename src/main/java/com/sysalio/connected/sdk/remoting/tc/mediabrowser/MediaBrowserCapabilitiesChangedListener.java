/*
 * Callback for capability changes, carrying one MediaBrowserCapabilitiesWrapper and no view or
 * source argument.
 */
package com.sysalio.connected.sdk.remoting.tc.mediabrowser;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaBrowserCapabilitiesWrapper;

public interface MediaBrowserCapabilitiesChangedListener {
	void onCapabilitiesChanged(MediaBrowserCapabilitiesWrapper capabilities);
}

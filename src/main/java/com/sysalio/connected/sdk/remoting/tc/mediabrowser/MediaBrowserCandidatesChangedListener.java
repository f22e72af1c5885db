/*
 * Callback giving an array of candidate strings for one view, keyed by Integer viewId.
 */
package com.sysalio.connected.sdk.remoting.tc.mediabrowser;

public interface MediaBrowserCandidatesChangedListener {
	void onCandidatesChanged(Integer viewId, String[] candidates);
}

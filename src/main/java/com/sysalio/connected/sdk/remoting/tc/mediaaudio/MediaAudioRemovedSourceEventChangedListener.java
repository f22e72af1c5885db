/*
 * Callback for a removed source, identified by an Integer, not a wrapper.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaaudio;

public interface MediaAudioRemovedSourceEventChangedListener {
	void onRemovedSourceEventChanged(Integer removedSource);
}

/*
 * Callback for main connection list changes, passing an int array plus a ConfigMode source.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaaudio;

import com.sysalio.messaging.HeadUnitTypes;

public interface MediaAudioListOfMainConnectionsChangedListener {
	void onListOfMainConnectionsChanged(int[] mainConnections, HeadUnitTypes.ConfigMode source);
}

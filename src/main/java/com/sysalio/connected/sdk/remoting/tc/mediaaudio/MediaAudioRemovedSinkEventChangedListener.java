/*
 * Callback for a removed sink, identified by a HeadUnitTypes.ConfigMode value, not a description.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaaudio;

import com.sysalio.messaging.HeadUnitTypes;

public interface MediaAudioRemovedSinkEventChangedListener {
	void onRemovedSinkEventChanged(HeadUnitTypes.ConfigMode removedSink);
}

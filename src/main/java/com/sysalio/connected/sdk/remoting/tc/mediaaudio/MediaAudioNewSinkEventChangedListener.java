/*
 * Callback announcing a new sink, described by a single SinkDescriptionWrapper argument.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaaudio;

import com.sysalio.connected.sdk.remoting.tc.structs.SinkDescriptionWrapper;

public interface MediaAudioNewSinkEventChangedListener {
	void onNewSinkEventChanged(SinkDescriptionWrapper sinkDescription);
}

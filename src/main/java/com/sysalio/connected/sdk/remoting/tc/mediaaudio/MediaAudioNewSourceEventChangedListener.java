/*
 * Callback announcing a new source, described by a single SourceDescriptionWrapper argument.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaaudio;

import com.sysalio.connected.sdk.remoting.tc.structs.SourceDescriptionWrapper;

public interface MediaAudioNewSourceEventChangedListener {
	void onNewSourceEventChanged(SourceDescriptionWrapper sourceDescription);
}

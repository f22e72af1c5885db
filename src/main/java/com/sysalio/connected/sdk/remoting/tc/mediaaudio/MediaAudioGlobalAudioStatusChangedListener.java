/*
 * Callback for global audio status changes, delivered as one GlobalAudioStatusWrapper with no
 * source argument.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaaudio;

import com.sysalio.connected.sdk.remoting.tc.structs.GlobalAudioStatusWrapper;

public interface MediaAudioGlobalAudioStatusChangedListener {
	void onGlobalAudioStatusChanged(GlobalAudioStatusWrapper globalAudioStatus);
}

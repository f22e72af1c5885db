/*
 * Callback for per-instance audio status, giving an InstanceAudioStatusWrapper paired with the
 * HeadUnitTypes.ConfigMode source it was reported for.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaaudio;

import com.sysalio.connected.sdk.remoting.tc.structs.InstanceAudioStatusWrapper;
import com.sysalio.messaging.HeadUnitTypes;

public interface MediaAudioInstanceAudioStatusChangedListener {
	void onInstanceAudioStatusChanged(InstanceAudioStatusWrapper instanceAudio, HeadUnitTypes.ConfigMode source);
}

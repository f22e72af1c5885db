/*
 * Single-method callback receiving a request ID, a MuteState and a CommonApiError together.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.messaging.HeadUnitTypes;

public interface MediaControlSinkMuteStateResponseListener {
	
	void onSinkMuteStateResponse(Integer requestID, HeadUnitTypes.MuteState muteState, HeadUnitTypes.CommonApiError error);
}

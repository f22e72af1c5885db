/*
 * Single-method callback receiving a request ID, an Integer timing value and a CommonApiError.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.messaging.HeadUnitTypes;

public interface MediaControlTimingInformationResponseListener {
	
	void onTimingInformationResponse(Integer requestID, Integer timingInformation, HeadUnitTypes.CommonApiError apiError);
}

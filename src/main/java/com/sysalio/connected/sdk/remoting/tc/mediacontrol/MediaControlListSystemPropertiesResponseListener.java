/*
 * Single-method callback that a lambda can implement. It receives a request ID, a collection of
 * system property wrappers and a CommonApiError.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlSystemPropertyWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

public interface MediaControlListSystemPropertiesResponseListener {
	
	void onListSystemPropertiesResponse(Integer requestID, Collection<MediaControlSystemPropertyWrapper> systemPropertyInfo, HeadUnitTypes.CommonApiError error);
}

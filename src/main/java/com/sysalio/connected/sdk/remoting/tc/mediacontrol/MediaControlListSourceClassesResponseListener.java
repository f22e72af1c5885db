/*
 * Single-method callback that a lambda can implement. It receives a request ID, a collection of
 * source class wrappers and a CommonApiError.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlSinkOrSourceClassWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

public interface MediaControlListSourceClassesResponseListener {
	
	void onListSourceClassesResponse(Integer requestID, Collection<MediaControlSinkOrSourceClassWrapper> sourceClassesInfo, HeadUnitTypes.CommonApiError error);
}

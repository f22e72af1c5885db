/*
 * Single-method callback that a lambda can implement. It receives a request ID, a collection of
 * sink class wrappers and a CommonApiError.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlSinkOrSourceClassWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

public interface MediaControlListSinkClassesResponseListener {
	
	void onListSinkClassesResponse(Integer requestID, Collection<MediaControlSinkOrSourceClassWrapper> sinkClassesInfo, HeadUnitTypes.CommonApiError error);
}

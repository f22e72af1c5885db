package com.sysalio.connected.sdk.remoting.tc.telephony;

import java.util.Collection;

/**
 * TelephonyIndexItemResponseListener callback interface.
 */
public interface TelephonyIndexItemResponseListener {

	/**
	 * public method onIndexItemResponse
	 */
	public void onIndexItemResponse(
        Integer requestId,
        Collection<TelephonyIndexItemWrapper> indexItems
    );


}

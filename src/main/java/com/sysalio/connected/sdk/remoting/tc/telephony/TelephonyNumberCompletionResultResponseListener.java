package com.sysalio.connected.sdk.remoting.tc.telephony;

import java.util.Collection;

/**
 * TelephonyNumberCompletionResultResponseListener callback interface.
 */
public interface TelephonyNumberCompletionResultResponseListener {

	/**
	 * public method onNumberCompletionResultResponse
	 */
	public void onNumberCompletionResultResponse(
        Integer requestId,
        Collection<TelephonyNumberCompletionResultWrapper> numberCompletionResults,
        Integer requestIDAppWeb,
        Integer totalNumberOfResults
    );


}

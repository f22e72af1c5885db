/*
 * Single-method callback that receives a TimeWrapper named epgTime and is usable as a lambda.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab;

import com.sysalio.connected.sdk.remoting.tc.structs.TimeWrapper;

public interface MediaTunerFmAmDabFmAmDabEpgReferenceTimeChangedListener {
    void onFmAmDabEpgReferenceTimeChanged(TimeWrapper epgTime);
}

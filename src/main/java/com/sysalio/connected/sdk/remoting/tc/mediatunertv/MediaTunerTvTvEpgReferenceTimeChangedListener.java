/*
 * Single callback delivering the EPG reference time as a TimeWrapper.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunertv;

import com.sysalio.connected.sdk.remoting.tc.structs.TimeWrapper;

public interface MediaTunerTvTvEpgReferenceTimeChangedListener {
    void onTvEpgReferenceTimeChanged(TimeWrapper epgTime);
}

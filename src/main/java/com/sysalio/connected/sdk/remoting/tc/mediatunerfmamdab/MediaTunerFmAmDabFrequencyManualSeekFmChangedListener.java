/*
 * Single-method callback receiving a FrequencyKhzWrapper, a type it shares with the Am manual seek
 * listener.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab;

import com.sysalio.connected.sdk.remoting.tc.structs.FrequencyKhzWrapper;

public interface MediaTunerFmAmDabFrequencyManualSeekFmChangedListener {
    void onFrequencyManualSeekFmChanged(FrequencyKhzWrapper wFrequency10Khz);
}

/*
 * Single-method callback receiving a FrequencyKhzWrapper, the same type that seekFmAmDab also
 * takes.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab;

import com.sysalio.connected.sdk.remoting.tc.structs.FrequencyKhzWrapper;

public interface MediaTunerFmAmDabFrequencyManualSeekAmChangedListener {
    void onFrequencyManualSeekAmChanged(FrequencyKhzWrapper wFrequencyKhz);
}

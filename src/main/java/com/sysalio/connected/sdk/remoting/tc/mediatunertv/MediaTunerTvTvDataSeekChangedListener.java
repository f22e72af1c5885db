/*
 * Single callback delivering changed seek data as a SeekDataWrapper.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunertv;

import com.sysalio.connected.sdk.remoting.tc.structs.SeekDataWrapper;

public interface MediaTunerTvTvDataSeekChangedListener {
    void onTvDataSeekChanged(SeekDataWrapper seekDataWrapper);
}

/*
 * Single-method callback that receives a SeekDataWrapper and can be supplied as a lambda.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab;

import com.sysalio.connected.sdk.remoting.tc.structs.SeekDataWrapper;

public interface MediaTunerFmAmDabFmAmDabDataSeekChangedListener {
    void onFmAmDabDataSeekChanged(SeekDataWrapper seekDataWrapper);
}

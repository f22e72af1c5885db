/*
 * Single callback delivering the changed module status as a CaModuleStatusWrapper struct.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunertv;

import com.sysalio.connected.sdk.remoting.tc.structs.CaModuleStatusWrapper;

public interface MediaTunerTvCaModuleStatusChangedListener {
    void onCaModuleStatusChanged(CaModuleStatusWrapper caStatus);
}

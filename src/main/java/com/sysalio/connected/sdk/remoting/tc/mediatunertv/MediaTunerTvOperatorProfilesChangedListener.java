/*
 * Single callback delivering the operator profile list as a collection of OperatorProfileWrapper
 * entries.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunertv;

import com.sysalio.connected.sdk.remoting.tc.structs.OperatorProfileWrapper;

import java.util.Collection;

public interface MediaTunerTvOperatorProfilesChangedListener {
    void onOperatorProfilesChanged(Collection<OperatorProfileWrapper> operatorProfiles);
}

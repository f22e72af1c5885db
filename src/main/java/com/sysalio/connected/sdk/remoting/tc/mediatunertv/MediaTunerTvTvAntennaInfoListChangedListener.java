/*
 * Single callback delivering the antenna info list as a collection of TvAntennaInfoWrapper
 * entries.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunertv;

import com.sysalio.connected.sdk.remoting.tc.structs.TvAntennaInfoWrapper;

import java.util.Collection;

public interface MediaTunerTvTvAntennaInfoListChangedListener {
    void onTvAntennaInfoListChanged(Collection<TvAntennaInfoWrapper> antennaInfoList);
}

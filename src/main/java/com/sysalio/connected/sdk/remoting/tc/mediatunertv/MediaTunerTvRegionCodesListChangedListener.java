/*
 * Single callback delivering the region code list as a collection of RegionCodeWrapper entries.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunertv;

import com.sysalio.connected.sdk.remoting.tc.structs.RegionCodeWrapper;

import java.util.Collection;

public interface MediaTunerTvRegionCodesListChangedListener {
    void onRegionCodesListChanged(Collection<RegionCodeWrapper> regionCodes);
}

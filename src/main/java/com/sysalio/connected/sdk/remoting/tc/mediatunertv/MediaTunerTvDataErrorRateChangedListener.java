/*
 * Single callback delivering the changed data error rate as a DataErrorRateWrapper.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunertv;

import com.sysalio.connected.sdk.remoting.tc.structs.DataErrorRateWrapper;

public interface MediaTunerTvDataErrorRateChangedListener {
    void onDataErrorRateChanged(DataErrorRateWrapper dataErrorRateWrapper);
}

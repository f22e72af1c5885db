package com.sysalio.connected.sdk.remoting.tc.lifecycle;

import com.sysalio.connected.sdk.remoting.tc.structs.StatusInfotainmentFrontDetailWrapper;

/**
 * Callback for changes done to the Lifecycle InfotainmentFrontDetail status.
 */
public interface LifecycleStatusInfotainmentFrontDetailChangedListener {

    /**
     * Return the new Lifecycle InfotainmentFrontDetail status.
     * 
     * @param statusInfotainmentFrontDetail
     *            the {@link StatusInfotainmentFrontDetailWrapper}
     */
    void onStatusInfotainmentFrontDetailChanged(
            StatusInfotainmentFrontDetailWrapper statusInfotainmentFrontDetail);
}

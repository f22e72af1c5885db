package com.sysalio.connected.sdk.remoting.tc.scent;

/**
 * Callback for status pushes. A subscribeScentStatus registration delivers each change here.
 */
public interface ClimateScentStatusChangedListener
{
    /**
     * Called when scent status has been changed in vehicle.
     * 
     * @param scentStatus the new status
     */
    void onScentStatusChanged(ClimateScentStatusWrapper scentStatus);
}

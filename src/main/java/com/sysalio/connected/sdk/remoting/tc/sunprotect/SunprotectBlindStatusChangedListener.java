package com.sysalio.connected.sdk.remoting.tc.sunprotect;

/**
 * To notify clients on Sunprotect-properties-changed events of the blind.
 */
public interface SunprotectBlindStatusChangedListener {
   /**
    * Event telling the blind-status has changed.
    *
    * @param status The blind status.
    */
   public void onBlindStatusChanged(SunprotectBlindStatusWrapper status);
}

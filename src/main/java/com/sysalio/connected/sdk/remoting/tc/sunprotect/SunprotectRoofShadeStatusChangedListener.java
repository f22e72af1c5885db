package com.sysalio.connected.sdk.remoting.tc.sunprotect;

/**
 * To notify clients on Sunprotect-properties-changed events of the roof shades.
 */
public interface SunprotectRoofShadeStatusChangedListener {
   /**
    * Event telling the roof-shade-status has changed.
    *
    * @param status The roof shade status.
    */
   public void onRoofShadeStatusChanged(SunprotectRoofShadeStatusWrapper status);
}

package com.sysalio.connected.sdk.remoting.tc.sunprotect;

/**
 * Event listener inteface for the Sunprotect-capabilities-response.
 */
public interface SunprotectCapabilitiesResponseListener {
   /**
    * Event telling that the response to a capability request has
    *         arrived.
    * @param requestId Id of the request this function is a response to. You can use this Id to identify the request if you sent multiple requests to the vehicle.
    * @param sunProtectCapabilities The Sunprotect-capabilities of the vehicle.
    */
   public void onCapabilitiesResponse(Integer requestId, SunprotectCapabilitiesWrapper sunProtectCapabilities);
}

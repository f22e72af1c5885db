package com.sysalio.connected.sdk.remoting.tc.lights;

/**
 * Callback for the response of the {@link LightsAdapter#requestInteriorLightCapabilities}
 * method.
 *
 */
public interface LightsInteriorLightCapabilitiesResponseListener {

    /**
     * The response of the {@link LightsAdapter#requestInteriorLightCapabilities} method
     *
     * @param serviceID
     *        correlation identification the response.
     * @param capabilities
     *        data structure of TC lights interior light capabilities.
     */
    void onInteriorLightCapabilitiesResponse(Integer serviceID,
            LightsInteriorLightCapabilitiesWrapper capabilities);
}

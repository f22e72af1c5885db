package com.sysalio.connected.sdk.remoting.tc.lights;

/**
 * Callback for the response of the {@link LightsAdapter#requestAccentLightCapabilities}
 * method.
 *
 */
public interface LightsAccentLightCapabilitiesResponseListener {

    /**
     * The response of the {@link LightsAdapter#requestAccentLightCapabilities} method
     *
     * @param serviceID
     *        correlation identification the response.
     * @param capabilities
     *        data structure of TC lights accent light capabilities
     */
    void onAccentLightCapabilitiesResponse(Integer serviceID,
            LightsAccentLightCapabilitiesWrapper capabilities);
}

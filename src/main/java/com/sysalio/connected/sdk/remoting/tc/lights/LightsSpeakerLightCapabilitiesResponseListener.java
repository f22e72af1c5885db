package com.sysalio.connected.sdk.remoting.tc.lights;

/**
 * Callback for the response of the {@link LightsAdapter#requestSpeakerLightCapabilities}
 * method.
 *
 */
public interface LightsSpeakerLightCapabilitiesResponseListener {

    /**
     * The response of the {@link LightsAdapter#requestSpeakerLightCapabilities} method
     *
     * @param responseType
     *            correlation identification the response.
     * @param capabilities
     *            data structure of TC lights speaker light capabilities
     */
    void onSpeakerLightCapabilitiesResponse(Integer responseType,
            LightsSpeakerLightCapabilitiesWrapper capabilities);
}

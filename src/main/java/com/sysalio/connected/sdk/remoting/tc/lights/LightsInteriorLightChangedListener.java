package com.sysalio.connected.sdk.remoting.tc.lights;

/**
 * Callback for changes done to the LightsInteriorLight.
 */
public interface LightsInteriorLightChangedListener {

    /**
     * Called when a change was triggered by someone.
     * 
     * @param interiorLight
     *            the lights interior settings wrapper
     */
    void onInteriorLightChanged(LightsInteriorSettingsWrapper interiorLight);
}

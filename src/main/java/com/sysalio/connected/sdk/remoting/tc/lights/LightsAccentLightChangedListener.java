package com.sysalio.connected.sdk.remoting.tc.lights;

/**
 * Callback for changes done to the LightsAccentLight.
 * 
 */
public interface LightsAccentLightChangedListener {

    /**
     * Called when a change was triggered by someone.
     *
     * @param lightsAccentLight
     *        lightsAccentLight.
     */
    //@formatter:off
    void onAccentLightChanged(LightsSettingsWrapper lightsAccentLight);
    //@formatter:on
}

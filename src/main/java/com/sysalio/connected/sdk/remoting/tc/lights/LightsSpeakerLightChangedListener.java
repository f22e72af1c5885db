package com.sysalio.connected.sdk.remoting.tc.lights;

/**
 * The callback receives a LightsSettingsWrapper, not a capabilities wrapper, so it reports setting
 * values rather than which values are supported.
 */
public interface LightsSpeakerLightChangedListener {
    /**
     * Invoked when one of the values in speaker light settings have changed.
     *
     * @param lightsSettings
     *            new loudspeaker light settings
     */
    void onSpeakerLightChanged(LightsSettingsWrapper lightsSettings);
}

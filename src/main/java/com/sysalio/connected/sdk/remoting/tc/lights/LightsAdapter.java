package com.sysalio.connected.sdk.remoting.tc.lights;

import com.sysalio.connected.sdk.remoting.Adapter;

/**
 * The adapter interface for the Lights module.
 */
public interface LightsAdapter extends Adapter {

    /**
     * Subscribes for interior light changes.
     * 
     * @param listener the lights interior light changed listener
     */
    void subscribeInteriorLight(LightsInteriorLightChangedListener listener);
    
    /**
     * Unsubscribes from interior light changes.
     * 
     * @param listener the lights interior light changed listener
     */
    void unsubscribeInteriorLight(LightsInteriorLightChangedListener listener);
    
    /**
     * Subscribe for accent light changes.
     * 
     * @param listener the lights accent light changed listener
     */
    void subscribeAccentLight(LightsAccentLightChangedListener listener);
    
    /**
     * Unsubscribes from accent light changes.
     * 
     * @param listener the lights accent light changed listener
     */
    void unsubscribeAccentLight(LightsAccentLightChangedListener listener);
    
    /**
     * Subscribe for speaker light changes.
     * 
     * @param listener the lights speaker light changed listener
     */
    void subscribeSpeakerLight(LightsSpeakerLightChangedListener listener);
    
    /**
     * Unsubscribes from speaker light changes.
     * 
     * @param listener the lights speaker light changed listener
     */
    void unsubscribeSpeakerLight(LightsSpeakerLightChangedListener listener);
    
    /**
     * Requests interior light capabilities.
     *
     * @param listener the lights interior light capabilities changed listener
     */
    void requestInteriorLightCapabilities(LightsInteriorLightCapabilitiesResponseListener listener, Integer correlationID);
    
    /**
     * Requests accent light capabilities.
     *
     * @param listener the lights accent light capabilities changed listener
     */
    void requestAccentLightCapabilities(LightsAccentLightCapabilitiesResponseListener listener, Integer correlationID);
    
    /**
     * Requests speaker light capabilities.
     *
     * @param listener the lights speaker light capabilities changed listener
     */
    void requestSpeakerLightCapabilities(LightsSpeakerLightCapabilitiesResponseListener listener, Integer correlationID);
    
    /**
     * Set interior light.
     * @param wrapper {@link LightsInteriorSettingsWrapper}
     */
    void setInteriorLight(LightsInteriorSettingsWrapper wrapper);
    
    /**
     * Set interior light on.
     * @param on
     */
    void setInteriorLightOn(boolean on);
    
    /**
     * Set interior light brightness.
     * @param brightness
     */
    void setInteriorLightBrightness(byte brightness);
    
    /**
     * Set interior light color.
     * @param colorCode
     */
    void setInteriorLightColorCode(int colorCode);
    
    /**
     * Set accent light.
     * @param wrapper {@link LightsSettingsWrapper}
     */
    void setAccentLight(LightsSettingsWrapper wrapper);
    
    /**
     * Set accent light on or off.
     * @param on
     */
    void setAccentLightOn(boolean on);
    
    /**
     * Set accent light brightness.
     * @param brightness
     */
    void setAccentLightBrightness(byte brightness);
    
    /**
     * Set speaker light.
     * @param wrapper {@link LightsSettingsWrapper}
     */
    void setSpeakerLight(LightsSettingsWrapper wrapper);
    
    /**
     * Set speaker light on or off.
     * @param on
     */
    void setSpeakerLightOn(boolean on);
    
    /**
     * Set speaker light brightness.
     * @param brightness
     */
    void setSpeakerLightBrightness(byte brightness);
}

package com.sysalio.connected.sdk.remoting.tc.ioniser;

import com.sysalio.connected.sdk.remoting.Adapter;

/**
 * The adapter interface for the Ioniser module.
 */
public interface IoniserAdapter extends Adapter {

    /**
     * Subscribes for ventilation ioniser changes
     * 
     * @param listener the climate ventilation ioniser changed listener
     */
    void subscribeVentilationIoniser(ClimateVentilationIoniserChangedListener listener);

    /**
     * Unsubscribes for ventilation ioniser changes
     * 
     * @param listener the climate ventilation ioniser changed listener
     */
    void unsubscribeVentilationIoniser(ClimateVentilationIoniserChangedListener listener);

    /**
     * Set the IoniserActivationStatus.
     * 
     * @param ventilationIonisationRequest if the ioniser shall be switch on or off
     */
    void setVentilationIoniser(Boolean ventilationIonisationRequest);
}

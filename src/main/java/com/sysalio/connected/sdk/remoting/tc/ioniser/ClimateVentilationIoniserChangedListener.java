package com.sysalio.connected.sdk.remoting.tc.ioniser;

/**
 * Listener of climate ventilation ioniser changes.
 */
public interface ClimateVentilationIoniserChangedListener {

    /**
     * Return the new IoniserActivationStatus
     * 
     * @param activationStatus
     *            if the ioniser shall be switch on or off
     */
    void onVentilationIoniserChanged(Boolean activationStatus);
}

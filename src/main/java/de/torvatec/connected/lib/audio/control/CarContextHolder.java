/*
 * setCarContext and clearCarContext bracket the period in which the car context may be used.
 */
package de.torvatec.connected.lib.audio.control;

import com.sysalio.connected.CarContext;

/**
 * Holds the car application's context for the audio streaming session while the car application
 * runs.
 */
public interface CarContextHolder {
    void setCarContext(CarContext carContext);

    void clearCarContext();
}

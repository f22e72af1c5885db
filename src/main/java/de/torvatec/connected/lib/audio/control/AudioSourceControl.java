/*
 * Takes the car context through onCarContextAvailable, has a reset to its initial state, and
 * switches the source through a Completable.
 */
package de.torvatec.connected.lib.audio.control;

import com.sysalio.connected.CarContext;

import io.reactivex.Completable;

/**
 * Selects the car's audio source for the streaming session.
 */
public interface AudioSourceControl {
    void onCarContextAvailable(CarContext carContext);

    void reset();

    /**
     * Switches the car to the phone's Bluetooth audio whenever playback starts.
     */
    Completable switchToBluetooth();
}

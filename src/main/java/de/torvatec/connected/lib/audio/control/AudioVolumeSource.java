/*
 * Follows the same init and deinit pairing as the other session parts; observeVolume emits the
 * phone's media volume fraction.
 */
package de.torvatec.connected.lib.audio.control;

import io.reactivex.Observable;

/**
 * The media volume of the phone, as a fraction of its maximum, while started.
 */
public interface AudioVolumeSource {
    void init();

    void deinit();

    Observable<Float> observeVolume();
}

/*
 * Predicate that passes volumes above the normal threshold of 0.5, so 0.6 passes while exactly 0.5
 * does not.
 */
package de.torvatec.connected.lib.audio.control;

import static de.torvatec.connected.lib.audio.control.AlexaVolumeNotifier.NORMAL_AUDIO_THRESHOLD;

import io.reactivex.functions.Predicate;

enum LoudVolumeFilter implements Predicate<Float> {

    INSTANCE;

    @Override
    public boolean test(final Float volume) {
        return volume > NORMAL_AUDIO_THRESHOLD;
    }
}

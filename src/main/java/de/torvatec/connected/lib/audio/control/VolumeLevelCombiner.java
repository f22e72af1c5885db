/*
 * Raw-typed combiner that packs a playback flag and a volume level into one state object.
 */
package de.torvatec.connected.lib.audio.control;

import de.torvatec.connected.lib.audio.control.AlexaVolumeNotifier.VolumeLevel;
import de.torvatec.connected.lib.audio.control.AlexaVolumeNotifier.VolumeLevelWithPlaybackState;

import io.reactivex.functions.BiFunction;

enum VolumeLevelCombiner implements BiFunction {

    INSTANCE;

    @Override
    public Object apply(final Object t1, final Object t2) {
        // The arguments arrive in reverse order: the first is the Boolean flag and the second is
        // the VolumeLevel, so swapping them throws a ClassCastException.
        return new VolumeLevelWithPlaybackState((VolumeLevel) t2, (Boolean) t1);
    }

}

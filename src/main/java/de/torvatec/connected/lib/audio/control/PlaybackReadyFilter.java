/*
 * Predicate that keeps only combined volume states whose playback flag is true, dropping every
 * state where the player is inactive.
 */
package de.torvatec.connected.lib.audio.control;

import de.torvatec.connected.lib.audio.control.AlexaVolumeNotifier.VolumeLevelWithPlaybackState;

import io.reactivex.functions.Predicate;

enum PlaybackReadyFilter implements Predicate<VolumeLevelWithPlaybackState> {

    INSTANCE;

    @Override
    public boolean test(final VolumeLevelWithPlaybackState it) {
        return it.isPlaybackReady();
    }
}

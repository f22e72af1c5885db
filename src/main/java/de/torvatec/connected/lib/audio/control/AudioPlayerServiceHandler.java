/*
 * Contract the audio control code uses to reach the session's player as a stream and to stop
 * playback or end the session.
 */
package de.torvatec.connected.lib.audio.control;

import de.torvatec.connected.lib.audio.player.IAudioPlayer;

import io.reactivex.Observable;

/**
 * Gives the streaming session's audio player, once it is prepared, and ends the session.
 */
public interface AudioPlayerServiceHandler {
    Observable<IAudioPlayer> observePlayer();

    void terminate();

    void stopPlayback(String reason);
}

/*
 * Contract for debug audio playback. It offers streams of player state (active, playing, position,
 * state name, error, playlist, index, duration), transport commands, buffer configuration, and
 * playback of a debug stream URL.
 */
package de.torvatec.connected.lib.bender.debug;

import java.util.List;

import de.torvatec.connected.lib.audio.playback.FormattedPlayerPosition;
import de.torvatec.connected.lib.audio.player.IAudioPlayer;
import io.reactivex.Observable;

public interface PlaybackController {

    Observable<IAudioPlayer> getPlayerSource();

    void seekTo(int newPosition);

    /**
     * The buffer duration arrives as a serialized string, so parsing it is left to the
     * implementation.
     */
    void setBufferDuration(String serializedBufferDuration);

    Observable<Boolean> observeActive();

    Observable<Boolean> observePlaying();

    Observable<FormattedPlayerPosition> observePosition();

    Observable<String> observeStateName();

    Observable<String> observeError();

    Observable<List<String>> observePlaylistUris();

    Observable<Integer> observeIndex();

    Observable<String> observeDuration();

    void playDebugStream(String url);

    void play();

    void pause();

    void skipToNext();

    void skipToPrevious();

    void clearQueue();

    io.reactivex.Completable dispatchCommands();

    io.reactivex.Completable dismissError();
}

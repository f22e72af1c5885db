/*
 * Player-level contract on top of AudioPlayerBackend. Commands come in with a PlayerTrigger
 * recording what caused them, and changes go out as RxJava Observables. Snapshot getters return
 * the current state, position, playlist and metadata without subscribing. DefaultImpls exposes the
 * default arguments of stop, pause and handlePlayerError as static helpers that take the player
 * plus a bit mask.
 */
package de.torvatec.connected.lib.audio.player;

import de.torvatec.connected.lib.apis.avs.model.AudioMetadata;
import de.torvatec.connected.lib.audio.playback.MediaItem;
import de.torvatec.connected.lib.audio.playback.PlayerPosition;
import de.torvatec.connected.lib.audio.playback.PlayerState;
import de.torvatec.connected.lib.audio.playback.PlayerTrigger;
import de.torvatec.connected.lib.audio.playback.Playlist;
import de.torvatec.connected.lib.audio.playback.QueueCommand;
import de.torvatec.connected.lib.audio.playback.StateChange;
import de.torvatec.connected.lib.audio.playback.StreamMetadata;

import io.reactivex.Observable;

import kotlin.Unit;

/**
 * The audio player of the streaming session: its playlist, its state and position streams, and
 * the playback commands, each with the trigger that caused it.
 */
public interface IAudioPlayer {
    Observable<PlayerState> observeState();

    Observable<StateChange> observeStateWithTrigger();

    Observable<PlayerPosition> observePosition();

    Observable<PlaybackError> observeErrors();

    Observable<PlayerCommand> observeActions();

    Observable<QueueCommand> observeQueueCommands();

    Observable<Unit> observeItemsChanged();

    Playlist getPlaylist();

    AudioPlayerBackend getPlayer();

    Long getBitrate();

    void setBitrate(Long bitrate);

    PlayerState getState();

    PlayerPosition getPosition();

    StreamMetadata getStreamMetadata();

    void initialize();

    void play(PlayerTrigger trigger);

    void pause(PlayerTrigger trigger);

    void togglePlayPause(PlayerTrigger trigger);

    void stop(PlayerTrigger trigger);

    void handlePlayerError(PlaybackError playerError, boolean skipPause);

    void stopForReason(String reason);

    void updateMetadata(AudioMetadata metadata);

    boolean enqueue(MediaItem playerItem);

    void seekTo(long byteOffset);

    void clearQueueAndStop(QueueCommand trigger);

    void clearEnqueued();

    boolean replaceEnqueued(MediaItem playerItem);

    void next(PlayerTrigger trigger);

    void previous(PlayerTrigger trigger);

    boolean isActive();

    /**
     * Calls with default arguments: bit 0 of the mask replaces the trigger with the internal
     * trigger, bit 1 replaces skipPause with false.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * With the low bit set, e.g. mask 1, this stops with InternalTrigger.instance and ignores
         * the trigger argument; mask 0 passes the trigger through. pause reads the mask the same
         * way.
         */
        public static void stop(IAudioPlayer player, PlayerTrigger trigger, int mask, Object marker) {
            player.stop((mask & 1) != 0 ? PlayerTrigger.InternalTrigger.instance : trigger);
        }

        public static void pause(IAudioPlayer player, PlayerTrigger trigger, int mask, Object marker) {
            player.pause((mask & 1) != 0 ? PlayerTrigger.InternalTrigger.instance : trigger);
        }

        public static void handlePlayerError(IAudioPlayer player, PlaybackError playerError, boolean skipPause, int mask, Object marker) {
            // skipPause survives only while the mask's value-2 bit is clear. Mask 2 with skipPause
            // true calls handlePlayerError with false, while mask 0 passes true on.
            player.handlePlayerError(playerError, (mask & 2) == 0 && skipPause);
        }
    }
}

/*
 * Callbacks that an AudioPlayerBackend receives through setListener and calls as playback moves
 * on. They report the playing index, the position and buffer with a duration that may be null,
 * errors tagged with an ErrorType, state changes and stream metadata.
 */
package de.torvatec.connected.lib.audio.player;

import de.torvatec.connected.lib.audio.playback.MediaItem;
import de.torvatec.connected.lib.audio.playback.PlayerState;
import de.torvatec.connected.lib.audio.playback.StreamMetadata;

/**
 * What the media engine reports about its playback.
 */
public interface PlayerListener {
    /**
     * The engine plays the stream at this index of the playlist.
     */
    void onItemPlaying(int playlistIndex);

    void onPositionChanged(long currentPositionMillis, long currentBufferedMillis, Long currentDurationMillis);

    void onError(PlaybackError.ErrorType errorType, Exception exception);

    void onStateChanged(PlayerState newState);

    /**
     * New metadata of the stream, for the given item or (null) the current one.
     */
    void onMetadataChanged(StreamMetadata metadata, MediaItem playerItem);
}

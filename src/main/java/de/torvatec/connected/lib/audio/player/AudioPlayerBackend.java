/*
 * Contract between the AudioPlayer and the media engine. The player queues streams with enqueue or
 * setPlaylist, steers them with the transport and seek calls, and polls the position, buffer and
 * duration getters. The engine pushes its own events back to the PlayerListener handed to
 * setListener. setTrackedPosition takes the value that getTrackedPosition later returns, in
 * milliseconds or null.
 */
package de.torvatec.connected.lib.audio.player;

import de.torvatec.connected.lib.audio.playback.Playlist;

/**
 * The media engine that plays the playlist's streams for the AudioPlayer and reports back to its
 * PlayerListener.
 */
public interface AudioPlayerBackend {
    void setListener(PlayerListener listener);

    long getCurrentPosition();

    long getBufferedPosition();

    /**
     * The duration of the current stream; null while unknown.
     */
    Long getDuration();

    /**
     * The buffer the engine keeps before it plays, in milliseconds; null for its default.
     */
    Long getTrackedPosition();

    void setTrackedPosition(Long positionMs);

    void initPlayer();

    /**
     * Adds the item's stream behind the others; the number of streams queued afterwards.
     */
    int enqueue(Playlist.PlaylistItem playlistItem);

    /**
     * Replaces the queued streams by the playlist's and starts playing.
     */
    void setPlaylist(Playlist playlist);

    void pause();

    void stop();

    void next();

    void previous();

    void clear();

    /**
     * Removes the streams queued after the current one.
     */
    void removeUpcoming();

    void seekTo(long positionMs);

    void seekToWindow(int windowIndex, long positionMs);
}

/*
 * Routes notification control presses to IAudioPlayer rather than acting on the ExoPlayer
 * directly. A play-when-ready change becomes play or pause, and a seek becomes next or previous,
 * each with the notification trigger. The ExoPlayer argument is only read for its current window
 * index, and every dispatch returns true.
 */
package de.torvatec.connected.lib.audio.services;

import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;

import de.torvatec.connected.lib.audio.playback.PlayerTrigger;
import de.torvatec.connected.lib.audio.player.IAudioPlayer;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PlaybackEventListener extends DefaultControlDispatcher {
    private final IAudioPlayer audioPlayer;

    @Override
    public boolean dispatchSetPlayWhenReady(@NotNull Player player, boolean isPlayingWhenReady) {
        Intrinsics.checkParameterIsNotNull(player, "player");
        if (isPlayingWhenReady) {
            this.audioPlayer.play((PlayerTrigger) PlayerTrigger.NotificationTrigger.instance);
        } else {
            this.audioPlayer.pause((PlayerTrigger) PlayerTrigger.NotificationTrigger.instance);
        }
        // Returning true reports the dispatch as handled, even though the ExoPlayer itself is
        // never changed here.
        return true;
    }

    @Override
    public boolean dispatchSeekTo(@NotNull Player player, int newTrackIndex, long newPos) {
        Intrinsics.checkParameterIsNotNull(player, "player");
        // A seek to a later track skips forward, anything else skips back
        if (newTrackIndex > player.getCurrentWindowIndex()) {
            this.audioPlayer.next((PlayerTrigger) PlayerTrigger.NotificationTrigger.instance);
        } else if (newTrackIndex <= player.getCurrentWindowIndex()) {
            this.audioPlayer.previous((PlayerTrigger) PlayerTrigger.NotificationTrigger.instance);
        }
        return true;
    }

    public PlaybackEventListener(@NotNull IAudioPlayer audioPlayer) {
        Intrinsics.checkParameterIsNotNull(audioPlayer, "audioPlayer");
        this.audioPlayer = audioPlayer;
    }
}

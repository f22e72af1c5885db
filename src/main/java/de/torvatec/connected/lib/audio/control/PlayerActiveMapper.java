package de.torvatec.connected.lib.audio.control;

import de.torvatec.connected.lib.audio.playback.PlayerState;
import de.torvatec.connected.lib.audio.player.AudioPlayer;

import io.reactivex.functions.Function;

/**
 * The emitted state is ignored; readiness is read from the player at the moment each state
 * arrives.
 */
final class PlayerActiveMapper implements Function<PlayerState, Boolean> {
    final AudioPlayer player;

    PlayerActiveMapper(final AudioPlayer player) {
        this.player = player;
    }

    @Override
    public Boolean apply(final PlayerState it) {
        return player.isPlaybackReady();
    }
}

/*
 * Maps each player state emission to the active flag of the captured player; the emitted state
 * itself is ignored and only triggers a fresh read.
 */
package de.torvatec.connected.lib.audio.control;

import de.torvatec.connected.lib.audio.playback.PlayerState;
import de.torvatec.connected.lib.audio.player.IAudioPlayer;

import io.reactivex.functions.Function;

final class PlayerActiveMapper implements Function<PlayerState, Boolean> {
    final IAudioPlayer player;

    PlayerActiveMapper(final IAudioPlayer player) {
        this.player = player;
    }

    @Override
    public Boolean apply(final PlayerState it) {
        return player.isActive();
    }
}

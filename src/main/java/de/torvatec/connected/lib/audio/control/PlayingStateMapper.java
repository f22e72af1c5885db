/*
 * Turns a player into a stream of its active flag, read again through a mapper bound to that
 * player on each state change.
 */
package de.torvatec.connected.lib.audio.control;

import de.torvatec.connected.lib.audio.player.IAudioPlayer;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

enum PlayingStateMapper implements Function<IAudioPlayer, Observable<Boolean>> {

    INSTANCE;

    @Override
    public Observable<Boolean> apply(final IAudioPlayer player) {
        return player.observeState().<Boolean>map(new PlayerActiveMapper(player));
    }
}

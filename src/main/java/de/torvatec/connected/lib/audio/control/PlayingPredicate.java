/*
 * Predicate that accepts only player commands whose playback action type is PLAY, so every other
 * transport control is filtered out.
 */
package de.torvatec.connected.lib.audio.control;

import de.torvatec.connected.lib.audio.playback.TransportControl;
import de.torvatec.connected.lib.audio.player.PlayerCommand;

import io.reactivex.functions.Predicate;

enum PlayingPredicate implements Predicate<PlayerCommand> {

    INSTANCE;

    @Override
    public boolean test(final PlayerCommand action) throws Exception {
        return action.getPlaybackActionType() == TransportControl.PLAY;
    }
}

package de.torvatec.connected.lib.audio.control;

import de.torvatec.connected.lib.audio.model.PlaybackActionType;
import de.torvatec.connected.lib.audio.player.PlaybackAction;

import io.reactivex.functions.Predicate;

/**
 * A stateless singleton filter, reusable across streams because the enum constant is the only
 * instance.
 */
enum PlayingPredicate implements Predicate<PlaybackAction> {

    INSTANCE;

    @Override
    public boolean test(final PlaybackAction action) throws Exception {
        // Compares by identity, which is correct for enum constants; a null action type simply
        // yields false.
        return action.getPlaybackActionType() == PlaybackActionType.PLAY;
    }
}

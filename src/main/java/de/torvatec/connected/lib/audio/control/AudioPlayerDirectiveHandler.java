/*
 * Contract for applying voice service directives, either a single one or the car's stream of
 * directive ids, each handed back as a Completable.
 */
package de.torvatec.connected.lib.audio.control;

import de.torvatec.connected.lib.apis.avs.model.AvsDirective;

import io.reactivex.Completable;

/**
 * Carries out the voice service's audio player directives on the player.
 */
public interface AudioPlayerDirectiveHandler {
    Completable handleDirective(AvsDirective directive);

    /**
     * Fetches and carries out the directives whose payload ids the car sends, while subscribed.
     */
    Completable handleCarDirectives();
}

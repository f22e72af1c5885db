package de.torvatec.connected.lib.audio.control;

import de.torvatec.connected.lib.apis.avs.model.AvsDirective;

import io.reactivex.Observable;

/**
 * Sends the audio player's events to the voice service and delivers the directives it answers
 * with.
 */
public interface AvsEventMessenger {
    /**
     * The directives the voice service sent in answer to the events.
     */
    Observable<AvsDirective> eventDirectives();

    /**
     * Sends an audio player event (AudioPlayerEvent) or a playback control event
     * (PlaybackControllerEvent).
     */
    void sendEvent(Object event);
}

package de.torvatec.connected.lib.apis.avs.playback;

import de.torvatec.connected.lib.apis.avs.model.AudioPlayerEvent;
import de.torvatec.connected.lib.apis.avs.model.AvsDirective;

public interface AvsEventListener {

    /**
     * Error categories passed to AvsErrorHandler together with a free-text message.
     */
    enum AvsErrorCode {
        /**
         * An unexpected event was received in the given AVS Playback context.
         */
        UNEXPECTED_EVENT,

        /**
         * A certain event is expected or missing in AVS Playback context.
         */
        EVENT_MISSING,

        /**
         * A wrong event offset was reported.
         */
        WRONG_EVENT_OFFSET,

        /**
         * A wrong event token was reported.
         */
        WRONG_EVENT_TOKEN,

        /**
         * A bad directive was received.
         */
        BAD_DIRECTIVE_RECEIVED,

        /**
         * A previous token mismatch was detected.
         */
        PREVIOUS_TOKEN_MISMATCH
    }

    void onDirective(final AvsDirective directive);

    void onEvent(final AudioPlayerEvent audioPlayerEvent);

    interface AvsErrorHandler {
        /**
         * Receives one error category plus a human-readable message describing it.
         */
        void handleError(final AvsErrorCode code, final String message);
    }

    /**
     * Extends Error, not Exception, so it is unchecked and passes through catch blocks written for
     * Exception.
     */
    final class UnexpectedEventException extends Error {
        private final AudioPlayerEvent event;

        public UnexpectedEventException(final AudioPlayerEvent event) {
            // The message embeds the event's toString, so a null event prints as "null".
            super("Unexpected event received: " + event);
            this.event = event;
        }
    }
}

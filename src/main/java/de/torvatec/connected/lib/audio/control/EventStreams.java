package de.torvatec.connected.lib.audio.control;

import io.reactivex.Completable;

/**
 * Handling of the playback errors of the streaming session.
 */
public interface EventStreams {
    /**
     * Handles the playback errors of the session's player while subscribed.
     */
    Completable getTimeoutStream();
}

package de.torvatec.connected.lib.audio.control;

import io.reactivex.Completable;

/**
 * Handling of the playback errors of the streaming session.
 */
public interface EventStreams {
    /**
     * Dismisses the current playback error; completes when it is handled.
     */
    Completable getTimeoutStream();
}

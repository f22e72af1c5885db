/*
 * The same init and deinit pair as Lifecycle, but as a separate type.
 */
package de.torvatec.connected.lib.audio.control;

/**
 * Reporting of the playback to the voice service, started and stopped with the audio session.
 */
public interface PlaybackLifecycle {
    void init();

    void deinit();
}

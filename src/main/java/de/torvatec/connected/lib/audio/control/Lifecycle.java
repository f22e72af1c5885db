/*
 * A paired start and stop hook with no arguments or results.
 */
package de.torvatec.connected.lib.audio.control;

/**
 * A part of the audio session that is started and stopped with it.
 */
public interface Lifecycle {
    void init();

    void deinit();
}

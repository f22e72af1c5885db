/*
 * The states a player can report, from uninitialized through destroyed.
 */
package de.torvatec.connected.lib.audio.playback;

public enum PlayerState {
    UNINITIALIZED,
    IDLE,
    PLAYING,
    BUFFER_UNDERRUN,
    PAUSED,
    STOPPED,
    FINISHED,
    DESTROYED
}

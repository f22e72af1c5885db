/*
 * The four transport actions: play, pause, next and previous.
 */
package de.torvatec.connected.lib.audio.playback;

public enum TransportControl {

    PLAY,
    PAUSE,
    NEXT,
    PREVIOUS
}

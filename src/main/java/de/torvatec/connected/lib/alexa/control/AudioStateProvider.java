/*
 * Holds the token of the last queued stream, written when a stream is queued and reset when the
 * whole queue is cleared.
 */
package de.torvatec.connected.lib.alexa.control;

/**
 * The token of the last stream queued for the voice service, against which an enqueue directive's
 * expected previous token is checked.
 */
public interface AudioStateProvider {
    String getLastQueuedToken();

    void setLastQueuedToken(String token);
}

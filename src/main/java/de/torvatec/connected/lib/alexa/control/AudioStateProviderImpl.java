/*
 * Keeps the token in one volatile field, so a value set on one thread is seen by readers on
 * others; it starts as null.
 */
package de.torvatec.connected.lib.alexa.control;

/**
 * Holds the state in memory, for the time the session lives.
 */
public final class AudioStateProviderImpl implements AudioStateProvider {

    private volatile String lastQueuedToken;

    @Override
    public String getLastQueuedToken() {
        return lastQueuedToken;
    }

    @Override
    public void setLastQueuedToken(String token) {
        this.lastQueuedToken = token;
    }
}

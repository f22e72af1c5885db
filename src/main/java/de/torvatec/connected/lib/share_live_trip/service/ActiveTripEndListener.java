package de.torvatec.connected.lib.share_live_trip.service;

/**
 * Implementations start observing when called and react to every later emission.
 */
public interface ActiveTripEndListener {
    /**
     * Observes the active trip and stops the followMe service on each update.
     */
    void onTripEnded();
}

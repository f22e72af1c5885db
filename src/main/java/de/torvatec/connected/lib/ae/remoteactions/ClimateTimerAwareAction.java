package de.torvatec.connected.lib.ae.remoteactions;

import java.util.Calendar;

/**
 * A remote service action that operates on climate timer and receives the time with
 * {@link #setTime(Calendar)}
 */
public interface ClimateTimerAwareAction extends RemoteFunctionAction {

    /**
     * The time to use for climate timer.
     *
     * @param time the time of the timer.
     */
    void setTime(Calendar time);
}

/*
 * Contract for a component whose single call sets up background scheduling.
 */
package de.torvatec.connected.lib.journey_management.background;

public interface AlarmScheduler {

    void schedule();
}

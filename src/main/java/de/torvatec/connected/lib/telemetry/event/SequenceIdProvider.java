/*
 * Contract for handing out the next sequence number for each telemetry event.
 */
package de.torvatec.connected.lib.telemetry.event;

public interface SequenceIdProvider {

    long nextSequenceId();
}

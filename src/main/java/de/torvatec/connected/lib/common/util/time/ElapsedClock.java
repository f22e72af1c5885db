/*
 * Supplies one elapsed-time reading, so callers can be handed a different clock.
 */
package de.torvatec.connected.lib.common.util.time;

public interface ElapsedClock {
  long getElapsedRealtime();
}

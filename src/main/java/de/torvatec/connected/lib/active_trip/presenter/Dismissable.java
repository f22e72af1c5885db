/*
 * Single-action callback contract: an implementer performs its effect in execute.
 */
package de.torvatec.connected.lib.active_trip.presenter;

public interface Dismissable {

    void execute();
}

/*
 * Contract for confirming a chosen departure time and streaming the resulting navigation actions.
 */
package de.torvatec.connected.lib.remote_services.control;

import de.torvatec.connected.lib.actions.DisclaimerAction;

import io.reactivex.Observable;

public interface DepartureConfirmation {

    Observable<DisclaimerAction> intents();

    void confirmDeparture(long departureTimestamp);

}

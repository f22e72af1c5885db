/*
 * Contract for a climate departure timer screen: streams of button states and departure text,
 * navigation intents, and commands to pick, schedule or deactivate a timer.
 */
package de.torvatec.connected.lib.remote_services.control;

import de.torvatec.connected.lib.actions.DisclaimerAction;

import io.reactivex.Observable;

public interface ClimateTimerPresenter {

    Observable<Boolean> canConfirmTimer();

    Observable<Boolean> canDeactivateTimer();

    Observable<String> departureTimeText();

    Observable<DisclaimerAction> intents();

    void startDefaultTimer();

    /**
     * timeInMillis is an epoch timestamp in milliseconds.
     */
    void selectDepartureTime(long timeInMillis);

    void scheduleTimer();

    void deactivateTimer();

}

/*
 * Repository behind the automate-my-habits screens. observeState publishes SettingsState values,
 * refresh asks for fresh settings, and each setter saves one climate trigger and reports the
 * outcome through its Completable.
 */
package de.torvatec.connected.lib.automate_my_habits.impl;

import de.torvatec.connected.lib.apis.settings.model.SeatHeatingTrigger;
import de.torvatec.connected.lib.apis.settings.model.SeatVentilationTrigger;
import de.torvatec.connected.lib.apis.settings.model.SteeringWheelHeatingTrigger;
import de.torvatec.connected.lib.automate_my_habits.model.SettingsState;
import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The automate-my-habits settings of the active vehicle: their state, refreshing them and saving
 * one trigger at a time.
 */
public interface AutomationRepository {

    /**
     * Emits IdleState, ErrorState or LoadedState as defined in SettingsState.
     */
    Observable<SettingsState> observeState();

    /** Starts the subscriptions that load the settings; called once at app start. */
    void reset();

    void refresh();

    Completable setSeatHeatingTrigger(SeatHeatingTrigger seatHeatingTrigger);

    Completable setSteeringWheelHeatingTrigger(SteeringWheelHeatingTrigger steeringWheelHeatingTrigger);

    Completable setSeatVentilationTrigger(SeatVentilationTrigger seatVentilationTrigger);
}

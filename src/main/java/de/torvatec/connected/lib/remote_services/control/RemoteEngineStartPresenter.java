/*
 * Contract for the remote engine start screen: a stream of navigation actions plus commands for
 * engine state, start, stop and back presses.
 */
package de.torvatec.connected.lib.remote_services.control;

import de.torvatec.connected.lib.actions.DisclaimerAction;

import io.reactivex.Observable;

public interface RemoteEngineStartPresenter {
    Observable<DisclaimerAction> intents();

    void setEngineState(boolean isEngineRunning);

    void confirmEngineStart();

    void stopEngine();

    void onDisclaimerBack();

    void onTimerBack();

}

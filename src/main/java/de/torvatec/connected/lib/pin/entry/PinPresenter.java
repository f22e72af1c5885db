/*
 * Contract between the PIN screen and its presenter: the screen pushes the step and key presses
 * in, then renders the step, status and attempts-remaining streams the presenter emits.
 */
package de.torvatec.connected.lib.pin.entry;

import de.torvatec.connected.lib.pin.model.PinKeyboardItem;
import de.torvatec.connected.lib.pin.model.PinState;
import de.torvatec.connected.lib.pin.model.PinStep;

import io.reactivex.Observable;

public interface PinPresenter {

    void setPinAction(PinStep brAction);

    void enterPinDigit(PinKeyboardItem digit);

    Observable<PinStep> observePinAction();

    Observable<PinState> observeStatus();

    Observable<Integer> observeAttemptsRemaining();

    int getPinLength();

    void onActivityFinished();

    void logout();
}

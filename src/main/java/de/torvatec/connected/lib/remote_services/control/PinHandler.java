/*
 * Contract for PIN entry: keys are applied one at a time or cleared, while the result, messages
 * and attempt count are exposed to callers.
 */
package de.torvatec.connected.lib.remote_services.control;

import de.torvatec.connected.lib.pin.model.PinKeyboardItem;
import de.torvatec.connected.lib.remote_services.unlock.UnlockPinState;

import io.reactivex.Observable;

public interface PinHandler {

    int getPinAttempts();

    void setPin(PinKeyboardItem pinKeyboardItem);

    void clearPin();

    Observable<UnlockPinState> observeResult();

    Observable<String> observePinMessage();
}

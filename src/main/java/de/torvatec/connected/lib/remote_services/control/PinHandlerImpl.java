/*
 * Keeps the typed digits in one buffer and reports through two relays. The state relay replays the
 * latest digit count and result to each new subscriber. The PIN relay fires only at the moment a
 * correct PIN is completed. The expected length and the check itself both come from the injected
 * verifier.
 */
package de.torvatec.connected.lib.remote_services.control;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.pin.model.PinKeyboardItem;
import de.torvatec.connected.lib.remote_services.pin.PinVerifier;
import de.torvatec.connected.lib.remote_services.unlock.UnlockPinState;

import io.reactivex.Observable;

/**
 * Collects the digits of the app PIN for a remote command. Once the PIN is complete it is
 * checked: a correct PIN is handed on through observePinMessage, a wrong one counts as a failed
 * attempt and the entry starts over.
 */
public final class PinHandlerImpl implements PinHandler {

    private final PinVerifier pinVerifier;
    private final BehaviorRelay<UnlockPinState> resultRelay =
            BehaviorRelay.createDefault(new UnlockPinState(0, false, false));
    /**
     * Publish relay without replay: a subscriber that attaches after a correct PIN was entered
     * never receives it.
     */
    private final PublishRelay<String> pinRelay = PublishRelay.create();
    private final StringBuilder pin = new StringBuilder();
    /**
     * Only ever grows; clearPin doesn't reset it.
     */
    private int pinAttempts;

    public PinHandlerImpl(PinVerifier pinVerifier) {
        this.pinVerifier = pinVerifier;
    }

    /**
     * @return the number of wrong PINs entered so far
     */
    @Override
    public int getPinAttempts() {
        return pinAttempts;
    }

    @Override
    public void setPin(PinKeyboardItem pinKeyboardItem) {
        // Clear removes the last digit; on an empty buffer nothing is removed, but the zero-digit
        // state is still emitted.
        if (pinKeyboardItem == PinKeyboardItem.BUTTON_CLEAR) {
            if (pin.length() > 0) {
                pin.deleteCharAt(pin.length() - 1);
            }
            resultRelay.accept(new UnlockPinState(pin.length(), false, false));
            return;
        }
        // A full buffer ignores further digits. This happens after a correct PIN, whose digits are
        // kept until clear or clearPin.
        if (pin.length() >= pinVerifier.getPinLength()) {
            return;
        }
        pin.append(pinKeyboardItem.getButtonValue());
        if (pin.length() < pinVerifier.getPinLength()) {
            resultRelay.accept(new UnlockPinState(pin.length(), false, false));
            return;
        }
        String enteredPin = pin.toString();
        if (pinVerifier.isPinCorrect(enteredPin)) {
            resultRelay.accept(new UnlockPinState(pin.length(), true, false));
            pinRelay.accept(enteredPin);
        } else {
            // On a wrong PIN the failed state still reports the full length before the buffer is
            // emptied. With length 4, digits 1,2,3,5 that don't match give state (4, false, true),
            // one counted attempt, and an empty buffer for the next try.
            pinAttempts++;
            resultRelay.accept(new UnlockPinState(pin.length(), false, true));
            pin.setLength(0);
        }
    }

    @Override
    public void clearPin() {
        pin.setLength(0);
        resultRelay.accept(new UnlockPinState(0, false, false));
    }

    @Override
    public Observable<UnlockPinState> observeResult() {
        return resultRelay;
    }

    /**
     * @return the PIN, each time a correct one has been entered
     */
    @Override
    public Observable<String> observePinMessage() {
        return pinRelay;
    }
}

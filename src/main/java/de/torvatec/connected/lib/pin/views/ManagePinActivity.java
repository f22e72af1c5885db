/*
 * Launches the PIN screen with a chosen starting step and logs what happens in the lock flow
 * inherited from AppLockActivity: the current PIN action when the screen is done, and the attempt
 * count on each wrong PIN.
 */
package de.torvatec.connected.lib.pin.views;

import android.content.Context;
import android.content.Intent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import de.torvatec.connected.lib.pin.managers.AppLockActivity;
import de.torvatec.connected.lib.pin.model.PinStep;

/**
 * PIN screen for unlocking the app and for choosing or changing the PIN.
 */
public class ManagePinActivity extends AppLockActivity {

    private static final Logger log = LoggerFactory.getLogger("console");

    /**
     * @param pinStep the step the screen starts with
     */
    public static Intent createIntent(Context context, PinStep pinStep) {
        Intent intent = new Intent(context, ManagePinActivity.class);
        // The step travels as an Intent extra under the key extraPinAction, so whatever reads it
        // must use the same key.
        intent.putExtra("extraPinAction", pinStep);
        return intent;
    }

    @Override
    public void onBack() {
        log.debug("PIN screen done: " + getPinAction());
    }

    @Override
    public void onPinFailed(int failedAttempts) {
        log.warn("Wrong PIN entered, attempt " + failedAttempts);
    }
}

/*
 * Fills in defaults for the shorter createConfig overloads by chaining them toward the
 * constructor. The message-only variants get no title and the information icon. The titled
 * four-argument variant gets no negative button and no listener.
 */
package de.torvatec.connected.lib.common.util.dialog;

import de.torvatec.connected.lib.ResourceIds;

public class DefaultAlertDialogConfigFactory implements AlertDialogConfigFactory {

    @Override
    public AlertDialogConfig createConfig(String message, String positiveText) {
        // Chains through the three- and four-argument overloads, so createConfig("Saved", "OK")
        // ends with no title, message "Saved", a single "OK" button, the information icon and no
        // listener.
        return createConfig(message, positiveText, null);
    }

    @Override
    public AlertDialogConfig createConfig(String message, String positiveText, AlertDialogListener listener) {
        return createConfig(message, positiveText, null, listener);
    }

    @Override
    public AlertDialogConfig createConfig(String message, String positiveText, String negativeText, AlertDialogListener listener) {
        return new AlertDialogConfig(null, message, positiveText, negativeText, ResourceIds.DrawableIds.ic_information, listener);
    }

    @Override
    public AlertDialogConfig createConfig(String title, String message, String positiveText, Integer iconRes) {
        // A null negative text and a null listener give one button whose click only dismisses the
        // dialog.
        return createConfig(title, message, positiveText, null, iconRes, null);
    }

    @Override
    public AlertDialogConfig createConfig(String title, String message, String positiveText, String negativeText, Integer iconRes, AlertDialogListener listener) {
        return new AlertDialogConfig(title, message, positiveText, negativeText, iconRes, listener);
    }

}

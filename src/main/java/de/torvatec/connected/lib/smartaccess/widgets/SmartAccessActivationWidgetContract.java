package de.torvatec.connected.lib.smartaccess.widgets;

import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.smartaccess.model.ActivationWidgetStatus;
import de.torvatec.connected.lib.smartaccess.model.PreparationStatus;

import java.io.File;

/**
 * Interface that defines the methods for the activation widget.
 */

public interface SmartAccessActivationWidgetContract {
    /**
     * Enabled state of the widget's action buttons.
     *
     * @param enabled true if the buttons are enabled; false otherwise.
     */
    void setButtonsEnabled(boolean enabled);

    /**
     * Updates the activation widget status.
     *
     * @param activationWidgetStatus to indicate widget state.
     */
    void updateActivationStatus(ActivationWidgetStatus activationWidgetStatus);

    /**
     * Display the error state for the view.
     *
     * @param message is optional error message.
     */
    void setError(String message);

    /**
     * Displays some info about the vehicle.
     *
     * @param vehicleModel is the model of the vehicle.
     * @param vin          is the vehicle identification.
     * @param status       is the status of the key.
     * @param expiryDate   is the date when the key will expire.
     */
    void showVehicleInfo(
            String vehicleModel,
            String vin,
            String status,
            String expiryDate);

    /**
     * Set the vehicle image.
     *
     * @param imageFile is the file of the image to display
     */
    void setVehicleImage(File imageFile);

    /**
     * This is called to return the widget to its starting state. Implementations may do nothing.
     */
    void onReset();

    /**
     * Used to display the swap confirmation dialog.
     */
    void showSwapConfirmationDialog();

    /**
     * Used to attach the widget event listener and set up relevant fields.
     *
     * @param listener                      is the event listener callback.
     * @param alertDialogInformationFactory is the optional factory for alert dialogs.
     * @param externalRouter                is the optional external router.
     */
    void attachListener(
            SmartAccessActivationBaseWidget.WidgetEventListener listener,
            AlertDialogConfigFactory alertDialogInformationFactory,
            IntentFactory externalRouter);

    /**
     * The two flags are extra conditions that each implementation may use or ignore.
     */
    void handleStateChange(PreparationStatus preparationStatus, boolean hideInstallButton,
            boolean safeShareKey);

    /**
     * Helpers that apply the default arguments; bits in the mask select the defaults.
     */
    final class DefaultImpls {
        public static void handleStateChange(SmartAccessActivationWidgetContract instance,
                PreparationStatus preparationStatus, boolean hideInstallButton,
                boolean safeShareKey, int mask, Object tmp) {
            // A non-null tmp is always rejected. Callers must pass null.
            if (tmp != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, " +
                                "function: handleStateChange");
            }
            // Bit 2 resets the hide-install-button flag to false, and bit 4 resets the safe
            // share key flag to false. Bit 1 is not checked, so the status is always passed
            // through.
            if ((mask & 2) != 0) {
                hideInstallButton = false;
            }
            if ((mask & 4) != 0) {
                safeShareKey = false;
            }
            instance.handleStateChange(preparationStatus, hideInstallButton,
                    safeShareKey);
        }

        public static void setError(SmartAccessActivationWidgetContract instance, String message,
                int mask, Object tmp) {
            if (tmp != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, " +
                                "function: setError");
            }
            // Only bit 1 is checked. For example, setError(w, null, 1, null) calls
            // w.setError(null).
            if ((mask & 1) != 0) {
                message = null;
            }
            instance.setError(message);
        }
    }
}

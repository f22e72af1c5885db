package de.torvatec.connected.lib.common.util.dialog;

/**
 * Callbacks for the two dialog buttons. onBack fires for the positive button.
 */
public interface AlertDialogListener {

    void onBack();
    void onNegativeClick();

}

package de.torvatec.connected.lib.common.util.dialog;

/**
 * Callbacks for the two dialog buttons.
 */
public interface AlertDialogListener {

    void onPositiveClick();
    void onNegativeClick();

}

package de.torvatec.connected.lib.common.widgets.loading;

/**
 * A screen that hosts a {@link LoadingDialogFragment}: closing a success message with OK hands the
 * screen on through navigateBack.
 */
public interface LoadingDialogListener {
    void navigateBack();
}

package de.torvatec.connected.lib.common.widgets.loading;

/**
 * Marks a screen that hosts a {@link LoadingDialogFragment}.
 */
public interface LoadingDialogListener {
}

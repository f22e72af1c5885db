package de.torvatec.connected.lib.common.widgets.loading;

/**
 * Progress of a loading operation as shown by a loading dialog.
 */
public enum LoadingState {
    INIT_LOADING,
    LOADING_COMPLETED,
    LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE,
    LOADING_COMPLETED_WITH_ERROR,
    LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE
}

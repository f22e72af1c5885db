package de.torvatec.connected.lib.common.widgets.snackbar

/**
 * The action offered on a snackbar: its label and what a tap on it does.
 */
class SnackbarAction(val text: String, val onUndo: () -> Unit)

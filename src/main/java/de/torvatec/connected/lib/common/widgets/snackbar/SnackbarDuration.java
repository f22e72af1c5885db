/*
 * Wraps Material's three snackbar length constants in a type, so callers pick one of three choices
 * and getLength hands Snackbar the int it expects.
 */
package de.torvatec.connected.lib.common.widgets.snackbar;

import com.google.android.material.snackbar.Snackbar;

/**
 * How long a snackbar stays, as the Snackbar length constants.
 */
public enum SnackbarDuration {
    SHORT(Snackbar.LENGTH_SHORT),
    LONG(Snackbar.LENGTH_LONG),
    INDEFINITE(Snackbar.LENGTH_INDEFINITE);

    private final int length;

    SnackbarDuration(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}

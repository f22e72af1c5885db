/*
 * Holds one Material snackbar, made at once, and changes it in place through chained setters until
 * show is called. Each setter works directly on that snackbar, so a later call overwrites an
 * earlier one of the same kind. Instances come only from Companion.make, since the constructor is
 * private. Styling goes through SnackbarStyle, the same helpers the factory and builder use.
 */
package de.torvatec.connected.lib.common.widgets.snackbar;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * One snackbar whose text, style and duration may change until it is shown.
 */
public final class SnackbarWrapper {

    /**
     * companion and Companion are the same object, so either name reaches make.
     */
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    private final Snackbar snackbar;

    private SnackbarWrapper(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public Snackbar getSnackbar() {
        return snackbar;
    }

    public SnackbarWrapper setText(CharSequence text) {
        snackbar.setText(text);
        return this;
    }

    public SnackbarWrapper setDuration(SnackbarDuration duration) {
        snackbar.setDuration(duration.getLength());
        return this;
    }

    /** Takes a colour resource id. */
    public SnackbarWrapper setBackgroundColor(int colorRes) {
        // Unlike SnackbarBuilder.setBackgroundColor, this takes a resource id and resolves it
        // against the snackbar's context. A colour value passed here is treated as an id.
        SnackbarStyle.background(snackbar, ContextCompat.getColor(snackbar.getContext(), colorRes));
        return this;
    }

    public SnackbarWrapper setIcon(int iconRes) {
        SnackbarStyle.icon(snackbar, iconRes);
        return this;
    }

    public SnackbarWrapper errorStyle() {
        SnackbarStyle.background(snackbar, SnackbarStyle.ERROR_COLOR);
        return this;
    }

    public SnackbarWrapper setErrorStyle() {
        return errorStyle();
    }

    public SnackbarWrapper successStyle() {
        SnackbarStyle.background(snackbar, SnackbarStyle.SUCCESS_COLOR);
        return this;
    }

    public SnackbarWrapper inProgressStyle() {
        // Repeated calls add only one circle, because SnackbarStyle.progress looks for its tag
        // first.
        SnackbarStyle.progress(snackbar);
        return this;
    }

    public SnackbarWrapper setProgressStyle() {
        return inProgressStyle();
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }

    public static final class Companion {

        private Companion() {
        }

        /** A snackbar on the view, without text yet, shown for the short time unless changed. */
        public SnackbarWrapper make(View view) {
            // The text starts empty, so setText must come before show for a message to appear.
            return new SnackbarWrapper(Snackbar.make(view, "", Snackbar.LENGTH_SHORT));
        }
    }
}

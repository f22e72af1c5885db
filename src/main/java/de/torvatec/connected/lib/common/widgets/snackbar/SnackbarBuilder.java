/*
 * Gathers a snackbar's settings through chained setters and applies them only in build. Build
 * makes the Material snackbar and then styles it through SnackbarStyle in a fixed order:
 * background, icon, close action. Nothing is shown; the caller calls show on the result.
 */
package de.torvatec.connected.lib.common.widgets.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Collects duration, icon, colour and close action of one snackbar and builds it, unshown.
 */
public final class SnackbarBuilder {

    /** The plain factory, for callers that only make a snackbar. */
    public static final SnackbarFactory INSTANCE = SnackbarFactory.INSTANCE;

    private final View view;
    private final CharSequence text;
    private int duration = Snackbar.LENGTH_SHORT;
    /**
     * 0 means no icon, because build applies the icon only when iconRes != 0.
     */
    private int iconRes;
    /**
     * Null keeps the Material default background. The boxed Integer lets any colour, 0 included,
     * count as set.
     */
    private Integer backgroundColor;
    private boolean closeAction;

    public SnackbarBuilder(View view, CharSequence text) {
        this.view = view;
        this.text = text;
    }

    public SnackbarBuilder setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public SnackbarBuilder setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    /** A colour value, not a resource id. */
    public SnackbarBuilder setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public SnackbarBuilder useErrorStyle() {
        return setBackgroundColor(SnackbarStyle.ERROR_COLOR);
    }

    public SnackbarBuilder addCloseAction() {
        this.closeAction = true;
        return this;
    }

    public Snackbar build() {
        // The duration goes to Material unchanged, so any Snackbar length constant or custom
        // millisecond value works.
        Snackbar snackbar = Snackbar.make(view, text, duration);
        if (backgroundColor != null) {
            SnackbarStyle.background(snackbar, backgroundColor);
        }
        if (iconRes != 0) {
            SnackbarStyle.icon(snackbar, iconRes);
        }
        if (closeAction) {
            SnackbarStyle.closeAction(snackbar);
        }
        return snackbar;
    }
}

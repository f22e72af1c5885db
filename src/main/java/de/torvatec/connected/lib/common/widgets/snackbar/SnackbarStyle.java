/*
 * Applies looks to an existing Material snackbar by changing its view tree: a background colour on
 * the root view, an icon or a progress circle beside the message text, or an action button. Every
 * method returns the snackbar it was given, so calls can be nested inside make calls. The message
 * view is not looked up by id but found by a depth-first search, which progress and icon share.
 * When the search finds nothing, both leave the snackbar unchanged.
 */
package de.torvatec.connected.lib.common.widgets.snackbar;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

/**
 * The looks the snackbars of the app take: error, success, secondary, progress and icon.
 */
final class SnackbarStyle {

    static final int ERROR_COLOR = Color.rgb(0xC6, 0x28, 0x28);
    static final int SUCCESS_COLOR = Color.rgb(0x2E, 0x7D, 0x32);
    static final int SECONDARY_COLOR = Color.rgb(0x61, 0x61, 0x61);
    static final int INFO_COLOR = Color.rgb(0x32, 0x32, 0x32);

    private SnackbarStyle() {
    }

    static Snackbar background(Snackbar snackbar, int color) {
        // View.setBackgroundColor replaces a non-colour background drawable with a plain colour,
        // so any shape of the snackbar's own background is lost.
        snackbar.getView().setBackgroundColor(color);
        return snackbar;
    }

    /** The message view: the first text view of the snackbar that is not its action button. */
    static TextView text(Snackbar snackbar) {
        return findText(snackbar.getView());
    }

    private static TextView findText(View view) {
        // Button extends TextView, so buttons are excluded here; otherwise the action button could
        // be returned instead of the message.
        if (view instanceof TextView && !(view instanceof android.widget.Button)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in order, depth first, so the first matching text view in
            // layout order wins. A tree without one gives null.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Puts an indeterminate progress circle in front of the text, once. */
    static Snackbar progress(Snackbar snackbar) {
        TextView text = text(snackbar);
        if (text != null && text.getParent() instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) text.getParent();
            // The class object serves as the tag, so a second call finds the circle already
            // present and adds no other.
            if (content.findViewWithTag(SnackbarStyle.class) == null) {
                ProgressBar progressBar = new ProgressBar(snackbar.getContext());
                progressBar.setIndeterminate(true);
                progressBar.setTag(SnackbarStyle.class);
                // 24 dp in pixels, truncated: at density 2.0 the circle is 48 by 48 px.
                int size = (int) (24 * snackbar.getContext().getResources().getDisplayMetrics().density);
                // Index 0 places the circle before the text in the parent's child order.
                content.addView(progressBar, 0, new ViewGroup.LayoutParams(size, size));
            }
        }
        return snackbar;
    }

    static Snackbar icon(Snackbar snackbar, int iconRes) {
        TextView text = text(snackbar);
        if (text != null) {
            // The icon goes on the start side: left of the text in left-to-right layouts and right
            // of it otherwise. Passing 0 for the other three sides clears any drawables there.
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
            // An 8 dp gap between icon and text, which is 24 px at density 3.0.
            text.setCompoundDrawablePadding((int) (8 * snackbar.getContext().getResources().getDisplayMetrics().density));
        }
        return snackbar;
    }

    /** An action that only closes the snackbar. */
    static Snackbar closeAction(final Snackbar snackbar) {
        // The label is the platform's OK string. The click only dismisses.
        snackbar.setAction(android.R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        return snackbar;
    }

    static Snackbar action(Snackbar snackbar, CharSequence actionText, final Runnable action) {
        if (actionText != null) {
            snackbar.setAction(actionText, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null action gives a button whose tap runs nothing.
                    if (action != null) {
                        action.run();
                    }
                }
            });
        }
        return snackbar;
    }
}

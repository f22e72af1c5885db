/*
 * Helpers that act on an activity's window or, through the InputMethodManager system service, on
 * the soft keyboard; a null activity or view makes a call do nothing.
 */
package de.torvatec.connected.lib.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard, input mode and orientation of a screen.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void hideKeyboard(Context context, View view) {
        // The context is not checked, so it must be non-null; a null view or a missing service
        // skips the call.
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** A null activity (a detached fragment) is ignored. */
    public static void showKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // SHOW_IMPLICIT asks for the keyboard as a side effect of focus rather than as the
            // user's explicit request.
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void setSoftInputMode(Activity activity, int mode) {
        if (activity != null) {
            activity.getWindow().setSoftInputMode(mode);
        }
    }

    public static void setOrientation(Activity activity, int orientation) {
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }
    }
}

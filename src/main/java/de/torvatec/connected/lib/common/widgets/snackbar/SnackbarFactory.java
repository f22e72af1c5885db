/*
 * Creates Material snackbars through static methods that all start from make and then give the
 * snackbar a look through SnackbarStyle: a background colour, a progress circle or an action. Many
 * methods only forward to make, createSnackbar, createProgressSnackbar or createSnackbar$default
 * unchanged, so the behaviour sits in a handful of methods. The factory object holds no state. The
 * static fields only give callers an instance to reach it through.
 */
package de.torvatec.connected.lib.common.widgets.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Makes the app's snackbars. Durations are the Snackbar length values and are passed on as given.
 * The snackbars are returned unshown, except where a method's name says otherwise.
 * INSTANCE, Companion, SnackbarBuilder and builder are the same factory under the names its
 * callers use.
 */
public final class SnackbarFactory {

    public static final SnackbarFactory INSTANCE = new SnackbarFactory();
    public static final SnackbarFactory Companion = INSTANCE;
    public static final SnackbarFactory SnackbarBuilder = INSTANCE;
    public static final SnackbarFactory builder = INSTANCE;

    /**
     * The private constructor keeps INSTANCE the only object; every method is static, so that
     * object carries no data.
     */
    private SnackbarFactory() {
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return Snackbar.make(view, text, duration);
    }

    public static Snackbar create(View view, CharSequence text, int duration) {
        return make(view, text, duration);
    }

    public static Snackbar createSecondary(View view, CharSequence text, int duration) {
        // SnackbarStyle.background returns the snackbar it was given, which lets the colour be
        // applied inline around make.
        return SnackbarStyle.background(make(view, text, duration), SnackbarStyle.SECONDARY_COLOR);
    }

    public static Snackbar createSnackbar(View view, CharSequence text, int duration) {
        return make(view, text, duration);
    }

    /** A snackbar with an action; a null action text gives none. */
    public static Snackbar createSnackbar(View view, CharSequence text, int duration, CharSequence actionText,
                                          Runnable action) {
        // SnackbarStyle.action checks only actionText. A null action with a text still gives a
        // button, which runs nothing when tapped.
        return SnackbarStyle.action(make(view, text, duration), actionText, action);
    }

    /** The action text and action left out (mask bits 8 and 16) are null. */
    public static Snackbar createSnackbar$default(SnackbarFactory factory, View view, CharSequence text, int duration,
                                                  CharSequence actionText, Runnable action, int mask, Object marker) {
        // Traced: mask 8 turns actionText into null, so no action is set whatever action holds.
        // Mask 16 keeps the text but drops the runnable, giving a button that runs nothing. Mask
        // 24 drops both. Other bits are ignored, and factory and marker are never read.
        return createSnackbar(view, text, duration, (mask & 8) != 0 ? null : actionText, (mask & 16) != 0 ? null : action);
    }

    public static Snackbar createWithDefaults(SnackbarFactory factory, View view, CharSequence text, int duration,
                                              CharSequence actionText, Runnable action, int mask, Object marker) {
        // Same result as createSnackbar$default for the same mask; factory and marker are not read
        // here either.
        return createSnackbar$default(factory, view, text, duration, actionText, action, mask, marker);
    }

    /**
     * Here and in makeWithAction the duration comes last, while createSnackbar takes it third; the
     * arguments are reordered on the way through.
     */
    public static Snackbar build(View view, CharSequence text, CharSequence actionText, Runnable action, int duration) {
        return createSnackbar(view, text, duration, actionText, action);
    }

    public static Snackbar createCustomSnackbar(View view, CharSequence text, int duration, CharSequence actionText,
                                                Runnable action) {
        return createSnackbar(view, text, duration, actionText, action);
    }

    public static Snackbar createCustomSnackbar$default(SnackbarFactory factory, View view, CharSequence text,
                                                        int duration, CharSequence actionText, Runnable action,
                                                        int mask, Object marker) {
        return createSnackbar$default(factory, view, text, duration, actionText, action, mask, marker);
    }

    public static Snackbar createActionSnackbar(View view, CharSequence text, int duration, CharSequence actionText,
                                                Runnable action) {
        return createSnackbar(view, text, duration, actionText, action);
    }

    public static Snackbar createActionSnackbar$default(SnackbarFactory factory, View view, CharSequence text,
                                                        int duration, CharSequence actionText, Runnable action,
                                                        int mask, Object marker) {
        return createSnackbar$default(factory, view, text, duration, actionText, action, mask, marker);
    }

    /** A snackbar with a progress circle, for work still running. */
    public static Snackbar createProgressSnackbar(View view, CharSequence text, int duration) {
        // The duration is passed unchanged, so a progress snackbar given LENGTH_SHORT closes on
        // its own after the short time.
        return SnackbarStyle.progress(make(view, text, duration));
    }

    public static Snackbar createIndefiniteSnackbar(View view, CharSequence text, int duration) {
        // The duration is still the caller's; nothing here forces LENGTH_INDEFINITE.
        return createProgressSnackbar(view, text, duration);
    }

    public static Snackbar makeProgress(View view, CharSequence text, int duration) {
        return createProgressSnackbar(view, text, duration);
    }

    public static Snackbar makeWithAction(View view, CharSequence text, CharSequence actionText, Runnable action,
                                          int duration) {
        return createSnackbar(view, text, duration, actionText, action);
    }

    public static Snackbar error(View view, CharSequence text, int duration) {
        return SnackbarStyle.background(make(view, text, duration), SnackbarStyle.ERROR_COLOR);
    }

    public static Snackbar error(View view, CharSequence text, CharSequence actionText, Runnable action, int duration) {
        // error first applies the error background, and the action is then added to that same
        // snackbar. A null actionText gives an error snackbar without a button.
        return SnackbarStyle.action(error(view, text, duration), actionText, action);
    }

    public static Snackbar info(View view, CharSequence text, int duration) {
        return SnackbarStyle.background(make(view, text, duration), SnackbarStyle.INFO_COLOR);
    }

    public static Snackbar success(View view, CharSequence text, int duration) {
        return SnackbarStyle.background(make(view, text, duration), SnackbarStyle.SUCCESS_COLOR);
    }

    public static Snackbar makeSuccess(View view, CharSequence text, int duration) {
        return success(view, text, duration);
    }

    /** Null is ignored. */
    public static void dismiss(Snackbar snackbar) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    public static void dismissSnackbar(Snackbar snackbar) {
        dismiss(snackbar);
    }
}

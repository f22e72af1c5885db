/*
 * Makes and immediately shows snackbars, taking SnackbarDuration rather than a raw length. show is
 * the one path for plain messages and optional actions. showError and makeWithProgress style their
 * own snackbar through SnackbarStyle before showing it, and the remaining methods are aliases of
 * show. @JvmOverloads gives Java callers one overload per defaulted parameter.
 */
package de.torvatec.connected.lib.common.widgets.snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows the app's snackbars at once and hands them back, so that callers can dismiss them.
 */
object SnackbarHelper {

    @JvmStatic
    @JvmOverloads
    fun show(view: View, message: String, duration: SnackbarDuration = SnackbarDuration.SHORT,
             action: SnackbarAction? = null): Snackbar {
        val snackbar = Snackbar.make(view, message, duration.length)
        if (action != null) {
            // The label is the action's text. A tap calls onUndo, whatever the action does.
            snackbar.setAction(action.text) { action.onUndo() }
        }
        snackbar.show()
        return snackbar
    }

    @JvmStatic
    @JvmOverloads
    fun showMessage(view: View, message: String, duration: SnackbarDuration = SnackbarDuration.SHORT): Snackbar =
            show(view, message, duration)

    @JvmStatic
    @JvmOverloads
    fun showError(view: View, message: String, duration: SnackbarDuration = SnackbarDuration.LONG): Snackbar {
        // The error background is set before show, so the snackbar never appears in the default
        // colour.
        val snackbar = SnackbarStyle.background(Snackbar.make(view, message, duration.length), SnackbarStyle.ERROR_COLOR)
        snackbar.show()
        return snackbar
    }

    @JvmStatic
    @JvmOverloads
    fun showSnackbar(view: View, message: String, duration: SnackbarDuration = SnackbarDuration.SHORT): Snackbar =
            show(view, message, duration)

    @JvmStatic
    @JvmOverloads
    fun make(view: View, message: String, duration: SnackbarDuration = SnackbarDuration.SHORT): Snackbar =
            show(view, message, duration)

    /**
     * Without a default, callers must always pass a duration here.
     */
    @JvmStatic
    fun makeSnackbar(view: View, message: String, duration: SnackbarDuration): Snackbar =
            show(view, message, duration)

    @JvmStatic
    fun makeWithProgress(view: View, message: String, duration: SnackbarDuration): Snackbar {
        // The progress circle is added before show. The duration is not forced, so a SHORT
        // progress snackbar closes on its own.
        val snackbar = SnackbarStyle.progress(Snackbar.make(view, message, duration.length))
        snackbar.show()
        return snackbar
    }
}

/*
 * Top-level Kotlin shortcuts that forward to SnackbarHelper, so every snackbar made here is
 * already shown when it is returned. The extension form of showSnackbar carries its own JVM name
 * so that it does not clash with the top-level function of the same JVM signature.
 */
package de.torvatec.connected.lib.common.widgets.snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows a snackbar on the view and returns it. */
fun showSnackbar(view: View, message: String, duration: SnackbarDuration = SnackbarDuration.SHORT): Snackbar =
        SnackbarHelper.show(view, message, duration)

/** Shows a snackbar on this view and returns it. */
@JvmName("showSnackbarOnView")
fun View.showSnackbar(message: String, duration: SnackbarDuration = SnackbarDuration.SHORT): Snackbar =
        SnackbarHelper.show(this, message, duration)

/**
 * showError's default applies, so the error snackbar stays for the long time.
 */
fun showErrorSnackbar(view: View, message: String): Snackbar = SnackbarHelper.showError(view, message)

/** Shows a snackbar with a progress circle and returns it. */
fun createSnackbar(view: View, message: String, duration: SnackbarDuration): Snackbar =
        SnackbarHelper.makeWithProgress(view, message, duration)

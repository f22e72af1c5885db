/*
 * Dialog button listener that runs the confirm callback first, then dismisses the dialog.
 */
package de.torvatec.connected.lib.poi

import android.content.DialogInterface

internal class ConfirmClickListener(private val onConfirm: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        onConfirm()
        dialog.dismiss()
    }
}

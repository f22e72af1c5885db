/*
 * Dialog button listener whose only action is dismissing the dialog.
 */
package de.torvatec.connected.lib.poi

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}

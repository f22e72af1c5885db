/*
 * Dialog button listener for buttons whose click needs no handling.
 */
package de.torvatec.connected.lib.poi

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Nothing to do here!
    }
}

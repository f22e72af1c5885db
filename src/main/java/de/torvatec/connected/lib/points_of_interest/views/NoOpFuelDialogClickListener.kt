package de.torvatec.connected.lib.points_of_interest.views

import android.content.DialogInterface

/**
 * No-op click listener for fuel dialog buttons.
 */
internal object NoOpFuelDialogClickListener : DialogInterface.OnClickListener {
    /**
     * Does nothing.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}

/*
 * A stateless click handler that only closes the dialog it was clicked in. The delete dialog's
 * Cancel button uses its shared instance.
 */
package de.torvatec.connected.lib.trips.views;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

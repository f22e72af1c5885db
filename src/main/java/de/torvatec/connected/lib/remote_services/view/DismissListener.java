/*
 * Stateless shared dialog button listener that dismisses the dialog that was clicked, whichever
 * button it was.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

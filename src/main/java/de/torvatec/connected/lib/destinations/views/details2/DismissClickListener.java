/*
 * One shared stateless listener that dismisses whichever dialog's button was clicked, ignoring
 * which button it was.
 */
package de.torvatec.connected.lib.destinations.views.details2;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}

/*
 * Shared stateless dialog button listener whose click handler does nothing; the change-PIN dialog
 * uses it for its cancel button.
 */
package de.torvatec.connected.lib.profile.view;

import android.content.DialogInterface;

final class DoNothingClickListener implements DialogInterface.OnClickListener {
    public static final DoNothingClickListener INSTANCE = new DoNothingClickListener();

    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}

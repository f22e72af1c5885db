/*
 * Dialog button listener that dismisses the dialog whatever button was pressed, exposed as one
 * shared stateless instance.
 */
package de.torvatec.connected.lib.af.softwareupdate;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

	public static final DismissClickListener INSTANCE = new DismissClickListener();

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

/*
 * Click listener that runs an optional no-argument callback when its view is clicked; a null
 * callback makes clicks do nothing.
 */
package de.torvatec.connected.lib.af.softwareupdate;

import android.view.View;
import kotlin.jvm.functions.Function0;

final class RsuDetailsClickListener implements View.OnClickListener {
	final Function0 onViewDetailsClick;

	@Override
	public final void onClick(View v) {
		if (onViewDetailsClick != null) {
            onViewDetailsClick.invoke();
		}
	}

	RsuDetailsClickListener(Function0 onViewDetailsClick) {
		this.onViewDetailsClick = onViewDetailsClick;
	}
}

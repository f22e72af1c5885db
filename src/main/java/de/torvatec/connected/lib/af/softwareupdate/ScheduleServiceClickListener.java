/*
 * Click listener that runs an optional no-argument callback when its view is clicked and does
 * nothing if the callback is null; it also holds the view holder it was created for.
 */
package de.torvatec.connected.lib.af.softwareupdate;

import android.view.View;

import com.xwray.groupie.kotlinandroidextensions.ViewHolder;
import kotlin.jvm.functions.Function0;

final class ScheduleServiceClickListener implements View.OnClickListener {
	final Function0 onScheduleServiceClick;
	final ViewHolder viewHolder;

	@Override
	public final void onClick(View v) {
		if (onScheduleServiceClick != null) {
			onScheduleServiceClick.invoke();
		}
	}

	ScheduleServiceClickListener(Function0 onScheduleServiceClick, 
			ViewHolder viewHolder) {
		this.onScheduleServiceClick = onScheduleServiceClick;
		this.viewHolder = viewHolder;
	}
}

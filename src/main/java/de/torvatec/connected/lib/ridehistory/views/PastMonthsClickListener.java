/*
 * Click handler for the header's past-months text. At click time it reads the past-months action
 * URL from the header item's data and passes it to onPastMonthsClick, doing nothing when that URL
 * is null.
 */
package de.torvatec.connected.lib.ridehistory.views;

import android.view.View;

final class PastMonthsClickListener implements View.OnClickListener {
	final kotlin.jvm.functions.Function1 onPastMonthsClick;

	final com.xwray.groupie.kotlinandroidextensions.ViewHolder viewHolder;

	final DrivingSummaryHeaderItem item;

	@Override
	public final void onClick(View view) {
		String url = DrivingSummaryHeaderItem.getHeaderData(this.item).getPastMonthsButtonActionUrl();
		if (url != null) {
			this.onPastMonthsClick.invoke((Object)url);
		}
	}

	PastMonthsClickListener(kotlin.jvm.functions.Function1 onPastMonthsClick, com.xwray.groupie.kotlinandroidextensions.ViewHolder viewHolder, DrivingSummaryHeaderItem item) {
		this.onPastMonthsClick = onPastMonthsClick;
		this.viewHolder = viewHolder;
		this.item = item;
	}
}

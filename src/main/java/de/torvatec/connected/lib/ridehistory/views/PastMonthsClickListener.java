package de.torvatec.connected.lib.ridehistory.views;

import android.view.View;

/**
 * Forwards a click on the past-months text to the callback, but only when the header has a URL for
 * it.
 */
final class PastMonthsClickListener implements View.OnClickListener {
	final e.g.a.b_2 onPastMonthsClick;

	final com.i.a.b.b_2 viewHolder;

	final DrivingSummaryHeaderItem item;

	@Override
	public final void onClick(View view) {
		String url = DrivingSummaryHeaderItem.getHeaderData(this.item).getPastMonthsButtonActionUrl();
		// A null URL makes the click do nothing instead of passing null on.
		if (url != null) {
			this.onPastMonthsClick.invoke((Object)url);
		}
	}

	PastMonthsClickListener(e.g.a.b_2 onPastMonthsClick, com.i.a.b.b_2 viewHolder, DrivingSummaryHeaderItem item) {
		this.onPastMonthsClick = onPastMonthsClick;
		this.viewHolder = viewHolder;
		this.item = item;
	}
}

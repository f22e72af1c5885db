package de.torvatec.connected.lib.ridehistory.views;

import android.view.View;

/**
 * Forwards a click on the details button to the callback, but only when the header has a details
 * URL.
 */
final class DetailsClickListener implements View.OnClickListener {
	final e.g.a.b_2 onDetailsClick;

	final com.i.a.b.b_2 viewHolder;

	final DrivingSummaryHeaderItem item;

	@Override
	public final void onClick(View view) {
		String url = DrivingSummaryHeaderItem.getHeaderData(this.item).getDetailsButtonActionUrl();
		// A null URL makes the click do nothing instead of passing null on.
		if (url != null) {
			this.onDetailsClick.invoke((Object)url);
		}
	}

	DetailsClickListener(e.g.a.b_2 onDetailsClick, com.i.a.b.b_2 viewHolder, DrivingSummaryHeaderItem item) {
		this.onDetailsClick = onDetailsClick;
		this.viewHolder = viewHolder;
		this.item = item;
	}
}

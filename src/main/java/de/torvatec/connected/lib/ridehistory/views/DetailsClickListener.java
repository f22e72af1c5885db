/*
 * Click handler for the header's details button. At click time it reads the details action URL
 * from the header item's data and passes it to the onDetailsClick callback, doing nothing when the
 * URL is null.
 */
package de.torvatec.connected.lib.ridehistory.views;

import android.view.View;

final class DetailsClickListener implements View.OnClickListener {
	final kotlin.jvm.functions.Function1 onDetailsClick;

	final com.xwray.groupie.kotlinandroidextensions.ViewHolder viewHolder;

	final DrivingSummaryHeaderItem item;

	@Override
	public final void onClick(View view) {
		String url = DrivingSummaryHeaderItem.getHeaderData(this.item).getDetailsButtonActionUrl();
		if (url != null) {
			this.onDetailsClick.invoke((Object)url);
		}
	}

	DetailsClickListener(kotlin.jvm.functions.Function1 onDetailsClick, com.xwray.groupie.kotlinandroidextensions.ViewHolder viewHolder, DrivingSummaryHeaderItem item) {
		this.onDetailsClick = onDetailsClick;
		this.viewHolder = viewHolder;
		this.item = item;
	}
}

package de.torvatec.connected.lib.ridehistory.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryHeaderData;

import e.g.b.j;
import e.w;

/**
 * List header showing the month's summary texts and two optional action links.
 */
public final class DrivingSummaryHeaderItem extends com.i.a.b.a_2 {

	private final DrivingSummaryHeaderData headerData;

	private final e.g.a.b_2<String, w> onDetailsClick;

	private final e.g.a.b_2<String, w> onPastMonthsClick;

	public static final DrivingSummaryHeaderData getHeaderData(DrivingSummaryHeaderItem item) {
		return item.headerData;
	}

	/**
	 * Either click callback may be null; the matching view then gets no click listener.
	 */
	public DrivingSummaryHeaderItem(DrivingSummaryHeaderData headerData, e.g.a.b_2<? super String, w> onDetailsClick, e.g.a.b_2<? super String, w> onPastMonthsClick) {
		super();
		j.b(headerData, "headerData");
		this.headerData = headerData;
		this.onDetailsClick = (e.g.a.b_2<String, w>)onDetailsClick;
		this.onPastMonthsClick = (e.g.a.b_2<String, w>)onPastMonthsClick;
	}

	@Override
	public int b() {
		return ResourceIds.layout.item_driving_summary_header;
	}

	@Override
	public void a(com.i.a.b.b_2 viewHolder, int position) {
		j.b(viewHolder, "viewHolder");
		TextView textView = (TextView)((kotlinx.a.a.a_2)viewHolder).d().findViewById(ResourceIds.IdResources.item_driving_summary_header_title);
		j.a(textView, "item_driving_summary_header_title");
		textView.setText((CharSequence)this.headerData.getSectionTitle());
		TextView textView2 = (TextView)((kotlinx.a.a.a_2)viewHolder).d().findViewById(ResourceIds.IdResources.item_driving_summary_header_month);
		j.a(textView2, "item_driving_summary_header_month");
		textView2.setText((CharSequence)this.headerData.getMonth());
		TextView textView3 = (TextView)((kotlinx.a.a.a_2)viewHolder).d().findViewById(ResourceIds.IdResources.item_driving_summary_header_monthly_summary);
		j.a(textView3, "item_driving_summary_header_monthly_summary");
		textView3.setText((CharSequence)this.headerData.getMonthSummary());
		TextView textView4 = (TextView)((kotlinx.a.a.a_2)viewHolder).d().findViewById(ResourceIds.IdResources.item_driving_summary_header_past_months);
		j.a(textView4, "item_driving_summary_header_past_months");
		textView4.setText((CharSequence)this.headerData.getPastMonthsButtonTitle());
		Button button = (Button)((kotlinx.a.a.a_2)viewHolder).d().findViewById(ResourceIds.IdResources.item_driving_summary_header_details_button);
		j.a(button, "item_driving_summary_header_details_button");
		button.setText((CharSequence)this.headerData.getDetailsButtonTitle());
		e.g.a.b_2<String, w> function1 = this.onDetailsClick;
		// Listeners are set again on every bind, so a recycled view always gets the callbacks of
		// the item now bound to it.
		if (function1 != null) {
			View.OnClickListener onClickListener = new DetailsClickListener(function1, viewHolder, this);
			com.appdynamics.eumagent.runtime.c_2.a((Button)((kotlinx.a.a.a_2)viewHolder).d().findViewById(ResourceIds.IdResources.item_driving_summary_header_details_button), onClickListener);
		}
		function1 = this.onPastMonthsClick;
		if (function1 != null) {
			View.OnClickListener onClickListener = new PastMonthsClickListener(function1, viewHolder, this);
			com.appdynamics.eumagent.runtime.c_2.a((TextView)((kotlinx.a.a.a_2)viewHolder).d().findViewById(ResourceIds.IdResources.item_driving_summary_header_past_months), onClickListener);
		}
	}

}

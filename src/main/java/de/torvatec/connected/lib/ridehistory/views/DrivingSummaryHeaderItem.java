/*
 * List item that renders a monthly driving summary header and routes its two buttons to callbacks.
 * bind writes five texts from the DrivingSummaryHeaderData into views found under the view
 * holder's container. Then, for each non-null callback, it installs a listener object that reads
 * the matching action URL from this item when clicked. The static getHeaderData accessor is how
 * those listener classes in the same package reach the private data.
 */
package de.torvatec.connected.lib.ridehistory.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryHeaderData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DrivingSummaryHeaderItem extends com.xwray.groupie.kotlinandroidextensions.Item {

	private final DrivingSummaryHeaderData headerData;

	/**
	 * Either callback may be null: the constructor checks only headerData, and bind skips the
	 * listener for a null callback.
	 */
	private final kotlin.jvm.functions.Function1<String, Unit> onDetailsClick;

	private final kotlin.jvm.functions.Function1<String, Unit> onPastMonthsClick;

	/**
	 * Gives DetailsClickListener and PastMonthsClickListener read access to the private field;
	 * item must be non-null.
	 */
	public static final DrivingSummaryHeaderData getHeaderData(DrivingSummaryHeaderItem item) {
		return item.headerData;
	}

	public DrivingSummaryHeaderItem(DrivingSummaryHeaderData headerData, kotlin.jvm.functions.Function1<? super String, Unit> onDetailsClick, kotlin.jvm.functions.Function1<? super String, Unit> onPastMonthsClick) {
		super();
		Intrinsics.checkParameterIsNotNull(headerData, "headerData");
		this.headerData = headerData;
		this.onDetailsClick = (kotlin.jvm.functions.Function1<String, Unit>)onDetailsClick;
		this.onPastMonthsClick = (kotlin.jvm.functions.Function1<String, Unit>)onPastMonthsClick;
	}

	/**
	 * Layout that Groupie inflates for this item; it must contain the five view ids looked up in
	 * bind.
	 */
	@Override
	public int getLayout() {
		return ResourceIds.layout.item_driving_summary_header;
	}

	@Override
	public void bind(com.xwray.groupie.kotlinandroidextensions.ViewHolder viewHolder, int position) {
		Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
		// Views are looked up on every bind rather than cached, so a recycled holder gets the
		// texts of the item now bound to it.
		TextView textView = (TextView)((kotlinx.android.extensions.LayoutContainer)viewHolder).getContainerView().findViewById(ResourceIds.IdResources.item_driving_summary_header_title);
		Intrinsics.checkExpressionValueIsNotNull(textView, "item_driving_summary_header_title");
		textView.setText((CharSequence)this.headerData.getSectionTitle());
		TextView textView2 = (TextView)((kotlinx.android.extensions.LayoutContainer)viewHolder).getContainerView().findViewById(ResourceIds.IdResources.item_driving_summary_header_month);
		Intrinsics.checkExpressionValueIsNotNull(textView2, "item_driving_summary_header_month");
		textView2.setText((CharSequence)this.headerData.getMonth());
		TextView textView3 = (TextView)((kotlinx.android.extensions.LayoutContainer)viewHolder).getContainerView().findViewById(ResourceIds.IdResources.item_driving_summary_header_monthly_summary);
		Intrinsics.checkExpressionValueIsNotNull(textView3, "item_driving_summary_header_monthly_summary");
		textView3.setText((CharSequence)this.headerData.getMonthSummary());
		TextView textView4 = (TextView)((kotlinx.android.extensions.LayoutContainer)viewHolder).getContainerView().findViewById(ResourceIds.IdResources.item_driving_summary_header_past_months);
		Intrinsics.checkExpressionValueIsNotNull(textView4, "item_driving_summary_header_past_months");
		textView4.setText((CharSequence)this.headerData.getPastMonthsButtonTitle());
		Button button = (Button)((kotlinx.android.extensions.LayoutContainer)viewHolder).getContainerView().findViewById(ResourceIds.IdResources.item_driving_summary_header_details_button);
		Intrinsics.checkExpressionValueIsNotNull(button, "item_driving_summary_header_details_button");
		button.setText((CharSequence)this.headerData.getDetailsButtonTitle());
		kotlin.jvm.functions.Function1<String, Unit> function1 = this.onDetailsClick;
		if (function1 != null) {
			// The listener keeps this item rather than the URL, so the URL is read at click time
			// and a null URL makes the click do nothing.
			View.OnClickListener onClickListener = new DetailsClickListener(function1, viewHolder, this);
			com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button)((kotlinx.android.extensions.LayoutContainer)viewHolder).getContainerView().findViewById(ResourceIds.IdResources.item_driving_summary_header_details_button), onClickListener);
		}
		// Reuses function1 for the past-months callback with the same null check; its listener
		// goes on the past-months TextView rather than a Button.
		function1 = this.onPastMonthsClick;
		if (function1 != null) {
			View.OnClickListener onClickListener = new PastMonthsClickListener(function1, viewHolder, this);
			com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((TextView)((kotlinx.android.extensions.LayoutContainer)viewHolder).getContainerView().findViewById(ResourceIds.IdResources.item_driving_summary_header_past_months), onClickListener);
		}
	}

}

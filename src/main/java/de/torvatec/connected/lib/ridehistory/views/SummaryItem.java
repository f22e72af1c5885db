package de.torvatec.connected.lib.ridehistory.views;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryElement;

public final class SummaryItem extends TripSummaryItemViewHolder {

    public SummaryItem(DrivingSummaryElement.TotalDistanceElement totalDistanceElement) {
        super(totalDistanceElement);
    }

    /**
     * The element's row; it binds nothing.
     */
    @Override
    public int getLayout() {
        return R.layout.item_driving_summary_element;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.ViewHolder viewHolder, int i) {
    }
}

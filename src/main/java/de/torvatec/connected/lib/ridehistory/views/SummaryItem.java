package de.torvatec.connected.lib.ridehistory.views;

import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryElement;

public final class SummaryItem extends TripSummaryItemViewHolder {

    public SummaryItem(DrivingSummaryElement.TotalDistanceElement totalDistanceElement) {
        super(totalDistanceElement);
    }

    /**
     * Returns 0 as the layout id, and a binds nothing.
     */
    @Override
    public int getLayout() {
        return 0;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.ViewHolder viewHolder, int i) {
    }
}

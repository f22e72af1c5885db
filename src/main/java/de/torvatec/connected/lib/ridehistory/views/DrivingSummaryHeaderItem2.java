/*
 * Hands a time-spent summary element to the TripSummaryItemViewHolder base class and overrides its
 * layout and bind methods, giving it a layout value of 0 and an empty bind.
 */
package de.torvatec.connected.lib.ridehistory.views;

import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryElement;

public final class DrivingSummaryHeaderItem2 extends TripSummaryItemViewHolder {

    public DrivingSummaryHeaderItem2(DrivingSummaryElement.TimeSpentElement timeSpentElement) {
        super(timeSpentElement);
    }

    @Override
    public int getLayout() {
        return 0;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.ViewHolder viewHolder, int i) {
    }
}

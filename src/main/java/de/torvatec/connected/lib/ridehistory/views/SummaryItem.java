/*
 * Binds a total-distance summary element into one row. The row shows the title, the total with its
 * label, the comparison, and this and last month's values, one line per value. The element goes to
 * the TripSummaryItemViewHolder base class and is also kept here for binding.
 */
package de.torvatec.connected.lib.ridehistory.views;

import android.view.View;
import android.widget.TextView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryElement;
import de.torvatec.connected.lib.ridehistory.model.RideValue;

import java.util.stream.Collectors;

public final class SummaryItem extends TripSummaryItemViewHolder {

    private final DrivingSummaryElement.TotalDistanceElement element;

    public SummaryItem(DrivingSummaryElement.TotalDistanceElement totalDistanceElement) {
        super(totalDistanceElement);
        this.element = totalDistanceElement;
    }

    /**
     * The element's row: its title, total, comparison and this and last month's values.
     */
    @Override
    public int getLayout() {
        return R.layout.item_driving_summary_element;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.ViewHolder viewHolder, int i) {
        // The total is shown as its value and its label, joined by a space. Each month list
        // becomes one string with one value per line; for example, the values 12 km and 3 h give
        // "12 km\n3 h". An empty list gives an empty string.
        View view = viewHolder.getContainerView();
        ((TextView) view.findViewById(R.id.item_driving_summary_element_title)).setText(element.getTitle());
        ((TextView) view.findViewById(R.id.item_driving_summary_element_total)).setText(element.getTotal().getValue() + " " + element.getTotal().getLabel());
        ((TextView) view.findViewById(R.id.item_driving_summary_element_comparison)).setText(text(element.getComparison()));
        ((TextView) view.findViewById(R.id.item_driving_summary_element_this_month)).setText(element.getThisMonthSummary().stream().map(SummaryItem::text).collect(Collectors.joining("\n")));
        ((TextView) view.findViewById(R.id.item_driving_summary_element_last_month)).setText(element.getLastMonthSummary().stream().map(SummaryItem::text).collect(Collectors.joining("\n")));
    }

    /**
     * Formats a value as its number, a space and its unit; for example, 12 with km gives "12 km".
     */
    private static String text(RideValue.UnitValue value) {
        return value.getValue() + " " + value.getUnit();
    }
}

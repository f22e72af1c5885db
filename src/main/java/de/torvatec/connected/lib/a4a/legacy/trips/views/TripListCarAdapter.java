/*
 * Supplies the rows of the car trips list, where each row is an Item wrapping a TripViewModel plus
 * a travel time that is filled in later. The adapter renders each item as three text cells built
 * from the item's name, address and travel time.
 */
package de.torvatec.connected.lib.a4a.legacy.trips.views;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.activity_screen.presentation.TripViewModel;
import de.torvatec.connected.lib.common.extensions.StringUtils;

public class TripListCarAdapter extends CarListAdapter<TripListCarAdapter.Item> {

    public TripListCarAdapter() {
        super();
    }

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        // Three text cells per row, matched by position to the three values returned by
        // itemToArray.
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING
        };
    }

    @Override
    public Object[] itemToArray(final int position) {
        Item data = getItem(position);
        // Name and destination share the first cell, separated by a newline, with toDisplayString
        // applied to both; the second cell is left empty.
        String line1 = StringUtils.toDisplayString(data.getName()) + '\n'
                + StringUtils.toDisplayString(data.getAddress());
        String line2 = "";
        String line3 = data.getTravelTime();
        return new Object[]{line1, line2, line3};
    }

    /**
     * Data structure holding data to be represented in the list
     * for a single item.
     */
    public static class Item {

        public final TripViewModel viewModel;
        /**
         * Starts empty, so a row shows no travel time until the commute stream delivers one
         * through setTravelTime.
         */
        private String travelTime = "";

        private Item(final TripViewModel viewModel) {
            this.viewModel = viewModel;
        }

        public static Item create(final TripViewModel viewModel) {
            return new Item(viewModel);
        }

        public String getName() {
            return viewModel.getTripName();
        }

        public String getAddress() {
            return viewModel.getDestinationName();
        }

        public String getTravelTime() {
            return travelTime;
        }

        @CarThread
        public void setTravelTime(final String travelTime) {
            this.travelTime = travelTime;
        }

    }

}

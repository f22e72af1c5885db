/*
 * Picks the Groupie item by the runtime subtype of the element, then casts the element to that
 * subtype for the item's constructor.
 */
package de.torvatec.connected.lib.ridehistory.util;

import com.xwray.groupie.Group;

import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryElement;
import de.torvatec.connected.lib.ridehistory.views.DrivingSummaryHeaderItem2;
import de.torvatec.connected.lib.ridehistory.views.SummaryItem;

/**
 * Distance elements show as summary items, time spent elements as their header item.
 */
public final class ElementViewMapperImpl implements ElementViewMapper {

    @Override
    public Group mapToItem(DrivingSummaryElement element) {
        if (element instanceof DrivingSummaryElement.TotalDistanceElement) {
            return new SummaryItem((DrivingSummaryElement.TotalDistanceElement) element);
        } else if (element instanceof DrivingSummaryElement.TimeSpentElement) {
            return new DrivingSummaryHeaderItem2((DrivingSummaryElement.TimeSpentElement) element);
        }
        // Any other subtype ends here, and so does null, since both instanceof checks fail for it;
        // a new element type needs its own branch above.
        throw new IllegalArgumentException("No list item for " + element);
    }
}

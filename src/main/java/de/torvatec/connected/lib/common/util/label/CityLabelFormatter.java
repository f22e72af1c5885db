package de.torvatec.connected.lib.common.util.label;

import de.torvatec.connected.lib.journey_management.model.Destination;

/**
 * {@link LabelFormatter} that returns the part of the name before the first comma when the name
 * of the given destination equals its address. Otherwise the name is returned as it is.
 */
public class CityLabelFormatter implements LabelFormatter {


    @Override
    public String formatLabel(Destination destination) {
        // The comparison ignores case, so a name that differs from the address only in letter case
        // still counts as an address-style name.
        if (destination.getName().equalsIgnoreCase(destination.getAddress())) {
            String name = destination.getName();
            int lastIndexOfComma = name.indexOf(',');
            // A leading comma would otherwise produce an empty label, so the full name is kept in
            // that case.
            if (lastIndexOfComma == -1 || lastIndexOfComma == 0) {
                return name;
            } else {
                // "Munich, Germany" becomes "Munich".
                return name.substring(0, lastIndexOfComma);
            }
        } else {
            return destination.getName();
        }
    }
}

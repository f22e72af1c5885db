package de.torvatec.connected.lib.common.util.label;

import de.torvatec.connected.lib.journey_management.model.Destination;

/**
 * Defines how destinations should present their name.
 */
public interface LabelFormatter {

    /**
     * Formats the label to be shown on the screen.
     *
     * @param destination the location to generate the label for.
     * @return the label.
     */
    String formatLabel(Destination destination);
}

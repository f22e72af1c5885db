/*
 * The common view of a statistics page: its statistic type, its title and its average label.
 */
package de.torvatec.connected.lib.edrive.statistics;

import de.torvatec.connected.lib.edrive.info.EdriveStatisticType;

public interface ConsumptionInfo {
    String getAverageLabel();

    String getTitle();

    EdriveStatisticType getType();
}

/*
 * A statistics page that also supplies three bars and a unit string for drawing its graph.
 */
package de.torvatec.connected.lib.edrive.statistics;

public interface ConsumptionGraphData extends ConsumptionInfo {
    Bar getAllTripsBar();

    Bar getCommunityBar();

    Bar getLastTripBar();

    String getUnit();
}

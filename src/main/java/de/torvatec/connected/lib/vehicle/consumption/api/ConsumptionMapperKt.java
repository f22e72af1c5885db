/*
 * Converts remote trip-statistics objects into the app's VehicleStatistics2 models, with no I/O
 * and no shared state. The public toLastTrip and toOverall entry points each hand their argument
 * to one private builder. The last-trip path copies fifteen getter results by position into the
 * LastTrip constructor. The overall path reads five optional sub-statistic groups and turns each
 * into the matching nested Overall group with nullable Double fields. It then adds the two
 * saved-CO2 values straight from the input. Both paths call getters on the argument directly, so
 * it must be non-null.
 */
package de.torvatec.connected.lib.vehicle.consumption.api;

import com.torvatec.remote.remoteCommunication.tripStatistics.AverageCombinedConsumption;
import com.torvatec.remote.remoteCommunication.tripStatistics.AverageElectricConsumption;
import com.torvatec.remote.remoteCommunication.tripStatistics.AverageRecuperation;
import com.torvatec.remote.remoteCommunication.tripStatistics.ChargeCycleRange;
import com.torvatec.remote.remoteCommunication.tripStatistics.LastTripStatistics;
import com.torvatec.remote.remoteCommunication.tripStatistics.OverallStatistics;
import com.torvatec.remote.remoteCommunication.tripStatistics.TotalElectricDistance;

import de.torvatec.connected.lib.vehicle.format.VehicleStatistics2;

/**
 * Extension functions for converting trip statistics into {@link VehicleStatistics2} models.
 */
public final class ConsumptionMapperKt {

    /**
     * Maps last-trip statistics into a LastTrip model, passing every field
     * through unchanged.
     */
    public static final VehicleStatistics2.LastTrip toLastTrip(
            LastTripStatistics statistics) {
        // Returns whatever buildLastTrip builds; no extra conversion or null handling happens
        // here.
        return buildLastTrip(statistics);
    }

    /**
     * Maps all overall statistics into an Overall model, not just the
     * electric consumption.
     */
    public static final VehicleStatistics2.Overall toOverall(
            OverallStatistics statistics) {
        // Returns buildOverall's result unchanged; a null group inside the input still yields a
        // non-null nested group whose fields are all null.
        return buildOverall(statistics);
    }

    /**
     * Arguments reach the LastTrip constructor strictly by position, so reordering or adding a
     * field there needs the same change here; values, including nulls, are neither converted nor
     * validated.
     */
    private static final VehicleStatistics2.LastTrip buildLastTrip(
            LastTripStatistics tripStatistics) {
        return new VehicleStatistics2.LastTrip(tripStatistics.getTotalDistance(), tripStatistics.getElectricDistance(), tripStatistics.getAvgElectricConsumption(), tripStatistics.getAvgCombinedConsumption(), tripStatistics.getAvgRecuperation(), tripStatistics.getEfficiencyValue(), tripStatistics.getTotalConsumptionValue(), tripStatistics.getAuxiliaryConsumptionValue(), tripStatistics.getDrivingModeValue(), tripStatistics.getAccelerationValue(), tripStatistics.getAnticipationValue(), tripStatistics.getElectricDistanceRatio(), tripStatistics.getSavedFuel(), tripStatistics.getDuration(), tripStatistics.getTimestamp());
    }

    /**
     * All five groups follow one pattern: read the group, take each field only when the group is
     * non-null and otherwise use null, then wrap the fields in the matching nested Overall type.
     */
    private static final VehicleStatistics2.Overall buildOverall(
            OverallStatistics overallStatistics) {
        AverageElectricConsumption electricConsumption = overallStatistics.getAverageElectricConsumption();
        // Each field gets a fresh read of the getter and its own null check; if the group is null,
        // all four electric fields become null rather than the group itself.
        Double electricCommunityLow = electricConsumption != null ? electricConsumption.getCommunityLow() : null;
        electricConsumption = overallStatistics.getAverageElectricConsumption();
        Double electricCommunityAverage = electricConsumption != null ? electricConsumption.getCommunityAverage() : null;
        electricConsumption = overallStatistics.getAverageElectricConsumption();
        Double electricCommunityHigh = electricConsumption != null ? electricConsumption.getCommunityHigh() : null;
        electricConsumption = overallStatistics.getAverageElectricConsumption();
        Double electricUserAverage = electricConsumption != null ? electricConsumption.getUserAverage() : null;
        // Constructor order is community low, community average, community high, user average; for
        // example a group with low 12.0, average 15.0, high 19.0 and user 14.0 passes those four
        // in that order.
        VehicleStatistics2.Overall.AverageElectricConsumption averageElectricConsumption = new VehicleStatistics2.Overall.AverageElectricConsumption(electricCommunityLow, electricCommunityAverage, electricCommunityHigh, electricUserAverage);

        // Recuperation follows the same four-field pattern as electric consumption.
        AverageRecuperation recuperation = overallStatistics.getAverageRecuperation();
        Double recuperationCommunityLow = recuperation != null ? recuperation.getCommunityLow() : null;
        recuperation = overallStatistics.getAverageRecuperation();
        Double recuperationCommunityAverage = recuperation != null ? recuperation.getCommunityAverage() : null;
        recuperation = overallStatistics.getAverageRecuperation();
        Double recuperationCommunityHigh = recuperation != null ? recuperation.getCommunityHigh() : null;
        recuperation = overallStatistics.getAverageRecuperation();
        Double recuperationUserAverage = recuperation != null ? recuperation.getUserAverage() : null;
        VehicleStatistics2.Overall.AverageRecuperation averageRecuperation = new VehicleStatistics2.Overall.AverageRecuperation(recuperationCommunityLow, recuperationCommunityAverage, recuperationCommunityHigh, recuperationUserAverage);

        // The charge-cycle group differs: it has no community low and adds the user's high and
        // current charge-cycle values, giving five fields.
        ChargeCycleRange chargeCycle = overallStatistics.getChargeCycleRange();
        Double chargeCycleCommunityAverage = chargeCycle != null ? chargeCycle.getCommunityAverage() : null;
        chargeCycle = overallStatistics.getChargeCycleRange();
        Double chargeCycleCommunityHigh = chargeCycle != null ? chargeCycle.getCommunityHigh() : null;
        chargeCycle = overallStatistics.getChargeCycleRange();
        Double chargeCycleUserAverage = chargeCycle != null ? chargeCycle.getUserAverage() : null;
        chargeCycle = overallStatistics.getChargeCycleRange();
        Double chargeCycleUserHigh = chargeCycle != null ? chargeCycle.getUserHigh() : null;
        chargeCycle = overallStatistics.getChargeCycleRange();
        Double chargeCycleUserCurrent = chargeCycle != null ? chargeCycle.getUserCurrentChargeCycle() : null;
        // Five positional arguments: community average, community high, user average, user high,
        // user current.
        VehicleStatistics2.Overall.ChargeCycleRange chargeCycleRange = new VehicleStatistics2.Overall.ChargeCycleRange(chargeCycleCommunityAverage, chargeCycleCommunityHigh, chargeCycleUserAverage, chargeCycleUserHigh, chargeCycleUserCurrent);

        // Total electric distance again uses the low, average, high, user-average shape.
        TotalElectricDistance electricDistance = overallStatistics.getTotalElectricDistance();
        Double distanceCommunityLow = electricDistance != null ? electricDistance.getCommunityLow() : null;
        electricDistance = overallStatistics.getTotalElectricDistance();
        Double distanceCommunityAverage = electricDistance != null ? electricDistance.getCommunityAverage() : null;
        electricDistance = overallStatistics.getTotalElectricDistance();
        Double distanceCommunityHigh = electricDistance != null ? electricDistance.getCommunityHigh() : null;
        electricDistance = overallStatistics.getTotalElectricDistance();
        Double distanceUserAverage = electricDistance != null ? electricDistance.getUserAverage() : null;
        VehicleStatistics2.Overall.TotalElectricDistance totalElectricDistance = new VehicleStatistics2.Overall.TotalElectricDistance(distanceCommunityLow, distanceCommunityAverage, distanceCommunityHigh, distanceUserAverage);

        // Combined consumption uses the same four-field shape.
        AverageCombinedConsumption combinedConsumption = overallStatistics.getAverageCombinedConsumption();
        Double combinedCommunityLow = combinedConsumption != null ? combinedConsumption.getCommunityLow() : null;
        combinedConsumption = overallStatistics.getAverageCombinedConsumption();
        Double combinedCommunityAverage = combinedConsumption != null ? combinedConsumption.getCommunityAverage() : null;
        combinedConsumption = overallStatistics.getAverageCombinedConsumption();
        Double combinedCommunityHigh = combinedConsumption != null ? combinedConsumption.getCommunityHigh() : null;
        combinedConsumption = overallStatistics.getAverageCombinedConsumption();
        Double combinedUserAverage = combinedConsumption != null ? combinedConsumption.getUserAverage() : null;
        VehicleStatistics2.Overall.AverageCombinedConsumption averageCombinedConsumption = new VehicleStatistics2.Overall.AverageCombinedConsumption(combinedCommunityLow, combinedCommunityAverage, combinedCommunityHigh, combinedUserAverage);

        // Group order in this constructor is electric, recuperation, charge cycle, electric
        // distance, combined, then the two saved-CO2 values, which are copied as-is with no null
        // default.
        return new VehicleStatistics2.Overall(averageElectricConsumption, averageRecuperation, chargeCycleRange, totalElectricDistance, averageCombinedConsumption, overallStatistics.getSavedCo2(), overallStatistics.getSavedCo2GreenEnergy());
    }
}

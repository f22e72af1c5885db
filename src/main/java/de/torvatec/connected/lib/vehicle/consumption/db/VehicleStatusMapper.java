/*
 * Converts vehicle statistics in both directions between the VehicleStatistics2 entity and a tree
 * of database models, through two public static entry points that delegate to private builders.
 * Going to the database, the VIN is copied onto the top model and onto every nested model. Coming
 * back, the VIN is kept only on the top entity, and a row without a VIN yields null. A missing
 * last trip or overall part maps to null. Inside an overall part, each missing sub-block still
 * becomes an object whose fields are all null. The class holds no state.
 */
package de.torvatec.connected.lib.vehicle.consumption.db;

import de.torvatec.connected.lib.vehicle.format.VehicleStatistics2;

/**
 * Stateless converter; every member is static, so no instance is needed.
 */
public final class VehicleStatusMapper {
    /**
     * The argument must be non-null because getVin is called on it directly. A null VIN is not
     * rejected here; it is passed on to every nested model, unlike toStatistics, which returns
     * null for it.
     */
    public static final VehicleStatisticsDatabaseModel toDatabaseModel(final VehicleStatistics2 vehicleStatistics2) {
        return buildDatabaseModel(vehicleStatistics2);
    }

    /**
     * The result can be null even for a non-null argument: a stored model whose VIN is null yields
     * null, so callers must check it. A null argument throws a NullPointerException.
     */
    public static final VehicleStatistics2 toStatistics(final VehicleStatisticsDatabaseModel vehicleStatisticsDatabaseModel) {
        return buildStatistics(vehicleStatisticsDatabaseModel);
    }

    /**
     * The VIN is checked first, so the last-trip and overall parts are read only for a row that
     * has a VIN.
     */
    private static final VehicleStatistics2 buildStatistics(final VehicleStatisticsDatabaseModel databaseModel) {
        String vin = databaseModel.getVin();
        LastTripStatisticsDatabaseModel lastTrip;
        OverallStatisticsDatabaseModel overall;

        // A row without a VIN is not turned into statistics at all. For example, a model with a
        // null VIN but a complete last trip still returns null.
        if (vin != null) {
            lastTrip = databaseModel.getLastTrip();
            VehicleStatistics2.LastTrip lastTripEntity;
            // The last trip and overall parts are optional independently. A row holding only
            // overall data gives statistics with lastTrip null and overall filled.
            if (lastTrip != null) {
                lastTripEntity = toLastTripEntity(lastTrip);
            } else {
                lastTripEntity = null;
            }
            overall = databaseModel.getOverall();
            VehicleStatistics2.Overall overallEntity;
            if (overall != null) {
                overallEntity = toOverallEntity(overall);
            } else {
                overallEntity = null;
            }
            return new VehicleStatistics2(vin, lastTripEntity, overallEntity);
        } else {
            return null;
        }
    }

    /**
     * The assignments inside the ternaries read each getter once for both the null test and the
     * conversion. Each present nested part is handed the parent's VIN, so nested models carry the
     * same VIN as the top model. A missing part stays null.
     */
    private static final VehicleStatisticsDatabaseModel buildDatabaseModel(final VehicleStatistics2 statistics) {
        VehicleStatistics2.LastTrip lastTrip;
        VehicleStatistics2.Overall overall;
        return new VehicleStatisticsDatabaseModel(statistics.getVin(), (lastTrip = statistics.getLastTrip()) != null ? toLastTripModel(lastTrip, statistics.getVin()) : null, (overall = statistics.getOverall()) != null ? toOverallModel(overall, statistics.getVin()) : null);
    }

    /**
     * Copies fifteen values positionally into the LastTrip constructor and drops the row's VIN.
     * The argument order must match the constructor exactly, because a swap between values of the
     * same type would still compile. It pairs with toLastTripModel: getTotalDistance fills the
     * value read back as getTotalDistanceKilometers, and getDuration the one read as
     * getDurationMinutes.
     */
    private static final VehicleStatistics2.LastTrip toLastTripEntity(final LastTripStatisticsDatabaseModel lastTripStatisticsDatabaseModel) {
        return new VehicleStatistics2.LastTrip(lastTripStatisticsDatabaseModel.getTotalDistance(), lastTripStatisticsDatabaseModel.getElectricDistance(), lastTripStatisticsDatabaseModel.getAverageElectricConsumption(), lastTripStatisticsDatabaseModel.getAverageCombinedConsumption(), lastTripStatisticsDatabaseModel.getAverageRecuperation(), lastTripStatisticsDatabaseModel.getEfficiency(), lastTripStatisticsDatabaseModel.getTotalConsumption(), lastTripStatisticsDatabaseModel.getAuxiliaryConsumption(), lastTripStatisticsDatabaseModel.getDrivingMode(), lastTripStatisticsDatabaseModel.getAcceleration(), lastTripStatisticsDatabaseModel.getAnticipation(), lastTripStatisticsDatabaseModel.getElectricDistanceRatio(), lastTripStatisticsDatabaseModel.getSavedFuel(), lastTripStatisticsDatabaseModel.getDuration(), lastTripStatisticsDatabaseModel.getTimestamp());
    }

    /**
     * Rebuilds all five sub-blocks field by field. Each field is null-guarded against its own
     * block, so a missing block gives an entity block with every value null rather than a null
     * block. For example, if getChargeCycleRange() returns null, the result still holds a
     * ChargeCycleRange whose five values are all null. The block getter is called again before
     * each field.
     */
    private static final VehicleStatistics2.Overall toOverallEntity(final OverallStatisticsDatabaseModel statisticsDatabaseModel) {
        AverageElectricConsumptionModel averageElectricConsumption;
        // Uses an inline assignment instead of an if/else, but handles null the same way as the
        // blocks below.
        Double communityLow = (averageElectricConsumption = statisticsDatabaseModel.getAverageElectricConsumption()) != null ? averageElectricConsumption.getCommunityLow() : null;
        final AverageElectricConsumptionModel averageElectricConsumption2 = statisticsDatabaseModel.getAverageElectricConsumption();
        Double communityAverage;
        if (averageElectricConsumption2 != null) {
            communityAverage = averageElectricConsumption2.getCommunityAverage();
        } else {
            communityAverage = null;
        }
        final AverageElectricConsumptionModel averageElectricConsumption3 = statisticsDatabaseModel.getAverageElectricConsumption();
        Double communityHigh;
        if (averageElectricConsumption3 != null) {
            communityHigh = averageElectricConsumption3.getCommunityHigh();
        } else {
            communityHigh = null;
        }
        final AverageElectricConsumptionModel averageElectricConsumption4 = statisticsDatabaseModel.getAverageElectricConsumption();
        Double userAverage;
        if (averageElectricConsumption4 != null) {
            userAverage = averageElectricConsumption4.getUserAverage();
        } else {
            userAverage = null;
        }
        // The four electric-consumption values go in low, average, high, user order, matching the
        // constructor.
        final VehicleStatistics2.Overall.AverageElectricConsumption be = new VehicleStatistics2.Overall.AverageElectricConsumption(communityLow, communityAverage, communityHigh, userAverage);
        final AverageRecuperationDatabaseModel averageRecuperation = statisticsDatabaseModel.getAverageRecuperation();
        Double communityLow2;
        if (averageRecuperation != null) {
            communityLow2 = averageRecuperation.getCommunityLow();
        } else {
            communityLow2 = null;
        }
        final AverageRecuperationDatabaseModel averageRecuperation2 = statisticsDatabaseModel.getAverageRecuperation();
        Double communityAverage2;
        if (averageRecuperation2 != null) {
            communityAverage2 = averageRecuperation2.getCommunityAverage();
        } else {
            communityAverage2 = null;
        }
        final AverageRecuperationDatabaseModel averageRecuperation3 = statisticsDatabaseModel.getAverageRecuperation();
        Double communityHigh2;
        if (averageRecuperation3 != null) {
            communityHigh2 = averageRecuperation3.getCommunityHigh();
        } else {
            communityHigh2 = null;
        }
        final AverageRecuperationDatabaseModel averageRecuperation4 = statisticsDatabaseModel.getAverageRecuperation();
        Double userAverage2;
        if (averageRecuperation4 != null) {
            userAverage2 = averageRecuperation4.getUserAverage();
        } else {
            userAverage2 = null;
        }
        // The recuperation block uses the same four-value order as electric consumption.
        final VehicleStatistics2.Overall.AverageRecuperation ar = new VehicleStatistics2.Overall.AverageRecuperation(communityLow2, communityAverage2, communityHigh2, userAverage2);
        // The charge cycle range has a different shape from the other blocks: it has no community
        // low, but adds a user high and the current charge cycle, five values in all.
        final ChargeCycleRangeDatabaseModel chargeCycleRange = statisticsDatabaseModel.getChargeCycleRange();
        Double communityAverage3;
        if (chargeCycleRange != null) {
            communityAverage3 = chargeCycleRange.getCommunityAverage();
        } else {
            communityAverage3 = null;
        }
        final ChargeCycleRangeDatabaseModel chargeCycleRange2 = statisticsDatabaseModel.getChargeCycleRange();
        Double communityHigh3;
        if (chargeCycleRange2 != null) {
            communityHigh3 = chargeCycleRange2.getCommunityHigh();
        } else {
            communityHigh3 = null;
        }
        final ChargeCycleRangeDatabaseModel chargeCycleRange3 = statisticsDatabaseModel.getChargeCycleRange();
        Double userAverage3;
        if (chargeCycleRange3 != null) {
            userAverage3 = chargeCycleRange3.getUserAverage();
        } else {
            userAverage3 = null;
        }
        final ChargeCycleRangeDatabaseModel chargeCycleRange4 = statisticsDatabaseModel.getChargeCycleRange();
        Double userHigh;
        if (chargeCycleRange4 != null) {
            userHigh = chargeCycleRange4.getUserHigh();
        } else {
            userHigh = null;
        }
        final ChargeCycleRangeDatabaseModel chargeCycleRange5 = statisticsDatabaseModel.getChargeCycleRange();
        Double userCurrentChargeCycle;
        if (chargeCycleRange5 != null) {
            userCurrentChargeCycle = chargeCycleRange5.getUserCurrentChargeCycle();
        } else {
            userCurrentChargeCycle = null;
        }
        // Constructor order: community average, community high, user average, user high, current
        // charge cycle.
        final VehicleStatistics2.Overall.ChargeCycleRange cr = new VehicleStatistics2.Overall.ChargeCycleRange(communityAverage3, communityHigh3, userAverage3, userHigh, userCurrentChargeCycle);
        final TotalElectricDistanceDatabaseModel totalElectricDistance = statisticsDatabaseModel.getTotalElectricDistance();
        Double communityLow3;
        if (totalElectricDistance != null) {
            communityLow3 = totalElectricDistance.getCommunityLow();
        } else {
            communityLow3 = null;
        }
        final TotalElectricDistanceDatabaseModel totalElectricDistance2 = statisticsDatabaseModel.getTotalElectricDistance();
        Double communityAverage4;
        if (totalElectricDistance2 != null) {
            communityAverage4 = totalElectricDistance2.getCommunityAverage();
        } else {
            communityAverage4 = null;
        }
        final TotalElectricDistanceDatabaseModel totalElectricDistance3 = statisticsDatabaseModel.getTotalElectricDistance();
        Double communityHigh4;
        if (totalElectricDistance3 != null) {
            communityHigh4 = totalElectricDistance3.getCommunityHigh();
        } else {
            communityHigh4 = null;
        }
        final TotalElectricDistanceDatabaseModel totalElectricDistance4 = statisticsDatabaseModel.getTotalElectricDistance();
        Double userAverage4;
        if (totalElectricDistance4 != null) {
            userAverage4 = totalElectricDistance4.getUserAverage();
        } else {
            userAverage4 = null;
        }
        // The total electric distance block goes back to the low, average, high, user order.
        final VehicleStatistics2.Overall.TotalElectricDistance ed = new VehicleStatistics2.Overall.TotalElectricDistance(communityLow3, communityAverage4, communityHigh4, userAverage4);
        final AverageCombinedConsumptionModel averageCombinedConsumption = statisticsDatabaseModel.getAverageCombinedConsumption();
        Double communityLow4;
        if (averageCombinedConsumption != null) {
            communityLow4 = averageCombinedConsumption.getCommunityLow();
        } else {
            communityLow4 = null;
        }
        final AverageCombinedConsumptionModel averageCombinedConsumption2 = statisticsDatabaseModel.getAverageCombinedConsumption();
        Double communityAverage5;
        if (averageCombinedConsumption2 != null) {
            communityAverage5 = averageCombinedConsumption2.getCommunityAverage();
        } else {
            communityAverage5 = null;
        }
        final AverageCombinedConsumptionModel averageCombinedConsumption3 = statisticsDatabaseModel.getAverageCombinedConsumption();
        Double communityHigh5;
        if (averageCombinedConsumption3 != null) {
            communityHigh5 = averageCombinedConsumption3.getCommunityHigh();
        } else {
            communityHigh5 = null;
        }
        final AverageCombinedConsumptionModel averageCombinedConsumption4 = statisticsDatabaseModel.getAverageCombinedConsumption();
        Double userAverage5;
        if (averageCombinedConsumption4 != null) {
            userAverage5 = averageCombinedConsumption4.getUserAverage();
        } else {
            userAverage5 = null;
        }
        // The combined consumption block is built inline. The two saved CO2 values are copied
        // straight from the row without any null guard, so a null stays null. Here the sub-blocks
        // come before the CO2 values, which is the opposite of the database model's constructor.
        return new VehicleStatistics2.Overall(be, ar, cr, ed, new VehicleStatistics2.Overall.AverageCombinedConsumption(communityLow4, communityAverage5, communityHigh5, userAverage5), statisticsDatabaseModel.getSavedCo2(), statisticsDatabaseModel.getSavedCo2GreenEnergy());
    }

    /**
     * The VIN goes first, then the same fifteen values in the order toLastTripEntity reads them.
     * Kilometres fill totalDistance and minutes fill duration.
     */
    private static final LastTripStatisticsDatabaseModel toLastTripModel(final VehicleStatistics2.LastTrip lastTrip, final String vin) {
        return new LastTripStatisticsDatabaseModel(vin, lastTrip.getTotalDistanceKilometers(), lastTrip.getElectricDistance(), lastTrip.getAverageElectricConsumption(), lastTrip.getAverageCombinedConsumption(), lastTrip.getAverageRecuperation(), lastTrip.getEfficiency(), lastTrip.getTotalConsumption(), lastTrip.getAuxiliaryConsumption(), lastTrip.getDrivingMode(), lastTrip.getAcceleration(), lastTrip.getAnticipation(), lastTrip.getElectricDistanceRatio(), lastTrip.getSavedFuel(), lastTrip.getDurationMinutes(), lastTrip.getTimestamp());
    }

    /**
     * Mirrors toOverallEntity. Each sub-model receives the VIN and is always created, even when
     * its block is missing. For example, an overall with a null total electric distance yields
     * TotalElectricDistanceDatabaseModel(vin, null, null, null, null), so an overall model never
     * holds a null sub-model.
     */
    private static final OverallStatisticsDatabaseModel toOverallModel(final VehicleStatistics2.Overall overall, final String vin) {
        final VehicleStatistics2.Overall.AverageElectricConsumption averageElectricConsumption = overall.getAverageElectricConsumption();
        Double communityLow2;
        if (averageElectricConsumption != null) {
            communityLow2 = averageElectricConsumption.getCommunityLow();
        } else {
            communityLow2 = null;
        }
        final VehicleStatistics2.Overall.AverageElectricConsumption averageElectricConsumption2 = overall.getAverageElectricConsumption();
        Double communityAverage;
        if (averageElectricConsumption2 != null) {
            communityAverage = averageElectricConsumption2.getCommunityAverage();
        } else {
            communityAverage = null;
        }
        final VehicleStatistics2.Overall.AverageElectricConsumption averageElectricConsumption3 = overall.getAverageElectricConsumption();
        Double communityHigh;
        if (averageElectricConsumption3 != null) {
            communityHigh = averageElectricConsumption3.getCommunityHigh();
        } else {
            communityHigh = null;
        }
        final VehicleStatistics2.Overall.AverageElectricConsumption averageElectricConsumption4 = overall.getAverageElectricConsumption();
        Double userAverage;
        if (averageElectricConsumption4 != null) {
            userAverage = averageElectricConsumption4.getUserAverage();
        } else {
            userAverage = null;
        }
        // The VIN comes first, followed by the low, average, high, user values read above.
        final AverageElectricConsumptionModel averageElectricConsumption5 = new AverageElectricConsumptionModel(vin, communityLow2, communityAverage, communityHigh, userAverage);
        final VehicleStatistics2.Overall.AverageRecuperation averageRecuperation = overall.getAverageRecuperation();
        Double communityLow3;
        if (averageRecuperation != null) {
            communityLow3 = averageRecuperation.getCommunityLow();
        } else {
            communityLow3 = null;
        }
        final VehicleStatistics2.Overall.AverageRecuperation averageRecuperation2 = overall.getAverageRecuperation();
        Double communityAverage2;
        if (averageRecuperation2 != null) {
            communityAverage2 = averageRecuperation2.getCommunityAverage();
        } else {
            communityAverage2 = null;
        }
        final VehicleStatistics2.Overall.AverageRecuperation averageRecuperation3 = overall.getAverageRecuperation();
        Double communityHigh2;
        if (averageRecuperation3 != null) {
            communityHigh2 = averageRecuperation3.getCommunityHigh();
        } else {
            communityHigh2 = null;
        }
        final VehicleStatistics2.Overall.AverageRecuperation averageRecuperation4 = overall.getAverageRecuperation();
        Double userAverage2;
        if (averageRecuperation4 != null) {
            userAverage2 = averageRecuperation4.getUserAverage();
        } else {
            userAverage2 = null;
        }
        // Built the same way as the electric-consumption model: the VIN, then four values.
        final AverageRecuperationDatabaseModel averageRecuperationDatabaseModel = new AverageRecuperationDatabaseModel(vin, communityLow3, communityAverage2, communityHigh2, userAverage2);
        final VehicleStatistics2.Overall.ChargeCycleRange chargeCycleRange = overall.getChargeCycleRange();
        Double communityAverage3;
        if (chargeCycleRange != null) {
            communityAverage3 = chargeCycleRange.getCommunityAverage();
        } else {
            communityAverage3 = null;
        }
        final VehicleStatistics2.Overall.ChargeCycleRange chargeCycleRange2 = overall.getChargeCycleRange();
        Double communityHigh3;
        if (chargeCycleRange2 != null) {
            communityHigh3 = chargeCycleRange2.getCommunityHigh();
        } else {
            communityHigh3 = null;
        }
        final VehicleStatistics2.Overall.ChargeCycleRange chargeCycleRange3 = overall.getChargeCycleRange();
        Double userAverage3;
        if (chargeCycleRange3 != null) {
            userAverage3 = chargeCycleRange3.getUserAverage();
        } else {
            userAverage3 = null;
        }
        final VehicleStatistics2.Overall.ChargeCycleRange chargeCycleRange4 = overall.getChargeCycleRange();
        Double userHigh;
        if (chargeCycleRange4 != null) {
            userHigh = chargeCycleRange4.getUserHigh();
        } else {
            userHigh = null;
        }
        final VehicleStatistics2.Overall.ChargeCycleRange chargeCycleRange5 = overall.getChargeCycleRange();
        Double userCurrentChargeCycle;
        if (chargeCycleRange5 != null) {
            userCurrentChargeCycle = chargeCycleRange5.getUserCurrentChargeCycle();
        } else {
            userCurrentChargeCycle = null;
        }
        // Takes the VIN plus the five charge-cycle values, in the same order as the entity
        // constructor.
        final ChargeCycleRangeDatabaseModel chargeCycleRangeDatabaseModel = new ChargeCycleRangeDatabaseModel(vin, communityAverage3, communityHigh3, userAverage3, userHigh, userCurrentChargeCycle);
        final VehicleStatistics2.Overall.TotalElectricDistance totalElectricDistance = overall.getTotalElectricDistance();
        Double communityLow4;
        if (totalElectricDistance != null) {
            communityLow4 = totalElectricDistance.getCommunityLow();
        } else {
            communityLow4 = null;
        }
        final VehicleStatistics2.Overall.TotalElectricDistance totalElectricDistance2 = overall.getTotalElectricDistance();
        Double communityAverage4;
        if (totalElectricDistance2 != null) {
            communityAverage4 = totalElectricDistance2.getCommunityAverage();
        } else {
            communityAverage4 = null;
        }
        final VehicleStatistics2.Overall.TotalElectricDistance totalElectricDistance3 = overall.getTotalElectricDistance();
        Double communityHigh4;
        if (totalElectricDistance3 != null) {
            communityHigh4 = totalElectricDistance3.getCommunityHigh();
        } else {
            communityHigh4 = null;
        }
        final VehicleStatistics2.Overall.TotalElectricDistance totalElectricDistance4 = overall.getTotalElectricDistance();
        Double userAverage4;
        if (totalElectricDistance4 != null) {
            userAverage4 = totalElectricDistance4.getUserAverage();
        } else {
            userAverage4 = null;
        }
        // Takes the VIN and the four distance values, each null when the block was missing.
        final TotalElectricDistanceDatabaseModel totalElectricDistanceDatabaseModel = new TotalElectricDistanceDatabaseModel(vin, communityLow4, communityAverage4, communityHigh4, userAverage4);
        final VehicleStatistics2.Overall.AverageCombinedConsumption averageCombinedConsumption = overall.getAverageCombinedConsumption();
        Double communityLow5;
        if (averageCombinedConsumption != null) {
            communityLow5 = averageCombinedConsumption.getCommunityLow();
        } else {
            communityLow5 = null;
        }
        final VehicleStatistics2.Overall.AverageCombinedConsumption averageCombinedConsumption2 = overall.getAverageCombinedConsumption();
        Double communityAverage5;
        if (averageCombinedConsumption2 != null) {
            communityAverage5 = averageCombinedConsumption2.getCommunityAverage();
        } else {
            communityAverage5 = null;
        }
        final VehicleStatistics2.Overall.AverageCombinedConsumption averageCombinedConsumption3 = overall.getAverageCombinedConsumption();
        Double communityHigh5;
        if (averageCombinedConsumption3 != null) {
            communityHigh5 = averageCombinedConsumption3.getCommunityHigh();
        } else {
            communityHigh5 = null;
        }
        final VehicleStatistics2.Overall.AverageCombinedConsumption averageCombinedConsumption4 = overall.getAverageCombinedConsumption();
        // Starts at null and is overwritten only when the block exists, which gives the same
        // result as the if/else form used for the other fields.
        Double userAverage5 = null;
        if (averageCombinedConsumption4 != null) {
            userAverage5 = averageCombinedConsumption4.getUserAverage();
        }
        final AverageCombinedConsumptionModel averageCombinedConsumptionModel = new AverageCombinedConsumptionModel(vin, communityLow5, communityAverage5, communityHigh5, userAverage5);
        // The VIN and both saved CO2 values come before the five sub-models here, whereas the
        // Overall entity takes the sub-models first.
        return new OverallStatisticsDatabaseModel(vin, overall.getSavedCo2(), overall.getSavedCo2GreenEnergy(), averageElectricConsumption5, averageRecuperationDatabaseModel, chargeCycleRangeDatabaseModel, totalElectricDistanceDatabaseModel, averageCombinedConsumptionModel);
    }
}

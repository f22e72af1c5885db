package de.torvatec.connected.lib.a4a.bco.rendering.models.traffic;

import com.sysalio.connected.internal.car.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Implementation of IBCOTrafficWidgetDataFactory
 */
public final class BCOTrafficWidgetDataFactory implements IBCOTrafficWidgetDataFactory {

    /**
     * Build a BCOTrafficWidgetData object
     *
     * @param headline                    Headline of the widget.
     * @param destinationDistance         Distance to destination.
     * @param trafficLanes                List of traffic information entries.
     * @param destinationDistanceUnit     Destination distance unit value.
     * @param distanceToDestinationUnit   Distance unit.
     * @param success                     Success flag.
     * @param isUpdating                  Defines if the widget is currently loading traffic information.
     * @param error                       Additional message of the widget data.
     * @return The built instance.
     */
    @Override
    public BCOTrafficWidgetData make(String headline, double destinationDistance, List<BCOTrafficInfo> trafficLanes, int destinationDistanceUnit, Unit.Distance distanceToDestinationUnit, boolean success, boolean isUpdating, String error) {

        // Headline and unit are checked for null; trafficLanes and error may be null and are
        // passed on as they are.
        Intrinsics.checkParameterIsNotNull(headline, "headline");
        Intrinsics.checkParameterIsNotNull(distanceToDestinationUnit, "distanceToDestinationUnit");

        // The null in the eighth slot sits before error, so make never fills the slot that
        // makeError uses.
        return new BCOTrafficWidgetData(headline, destinationDistance, trafficLanes, destinationDistanceUnit, distanceToDestinationUnit, success, isUpdating, null, error);
    }

    @Override
    public BCOTrafficWidgetData makeError(String error) {
        // Error data carries an empty headline, zero distance, no lanes and kilometres, with both
        // flags false; a null error becomes "unknown" and goes into the slot before the last one,
        // unlike make.
        return new BCOTrafficWidgetData("", 0.0, null, 0, Unit.Distance.KILOMETERS, false, false, error == null ? "unknown" : error, null);
    }
}

package de.torvatec.connected.lib.a4a.bco.rendering.models.traffic;

import com.sysalio.connected.internal.car.Unit;

import java.util.List;

/**
 * Factory interface to create BCOTrafficWidgetData objects.
 */
public interface IBCOTrafficWidgetDataFactory {

    /**
     * Makes a new instance.
     *
     * @param name                        Headline of the widget.
     * @param destinationDistance         Distance to destination.
     * @param trafficLanes                List of traffic information entries.
     * @param destinationDistanceUnit     Destination distance unit value.
     * @param unit                        Defines the unit used (km or mi).
     * @param success                     Success flag.
     * @param isUpdating                  Defines if the widget is currently loading traffic information.
     * @param error                       Additional message of the widget data.
     *
     * @return The instance with the passed data.
     */
    BCOTrafficWidgetData make(String name, double destinationDistance, List<BCOTrafficInfo> trafficLanes, int destinationDistanceUnit, Unit.Distance unit, boolean success, boolean isUpdating, String error);

    /**
     * Makes a new instance.
     *
     * @param error                       Defines why the traffic information could'nt be obtained.
     *
     * @return The instance with the passed data.
     */
    BCOTrafficWidgetData makeError(String error);
}

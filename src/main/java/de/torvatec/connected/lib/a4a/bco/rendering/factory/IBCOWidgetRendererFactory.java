/*
 * Declares one getter per widget type (weather, traffic, trip statistics, insufficient fuel,
 * walking hint, participants), each returning that widget's renderer interface, so callers depend
 * on this contract rather than on how renderers are built or sized.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.factory;

import de.torvatec.connected.lib.a4a.bco.rendering.renderer_empty.IBCOInsufficientFuelWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_empty.IBCOWalkingHintWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_participants.IBCOParticipantsWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_traffic.IBCOTrafficWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_trip_statistics.IBCOTripStatisticsWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_weather.IBCOWeatherWidgetRenderer;

public interface IBCOWidgetRendererFactory {

    /**
     * The shown implementation creates a fresh renderer per call.
     */
    IBCOWeatherWidgetRenderer getWeatherWidgetRenderer();

    IBCOTrafficWidgetRenderer getTrafficWidgetRenderer();

    IBCOTripStatisticsWidgetRenderer getTripStatisticsWidgetRenderer();

    IBCOInsufficientFuelWidgetRenderer getInsufficientFuelWidgetRenderer();

    IBCOWalkingHintWidgetRenderer getWalkingHintWidgetRenderer();

    IBCOParticipantsWidgetRenderer getParticipantsWidgetRenderer();
}

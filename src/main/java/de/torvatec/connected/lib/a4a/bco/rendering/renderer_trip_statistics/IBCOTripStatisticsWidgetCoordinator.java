package de.torvatec.connected.lib.a4a.bco.rendering.renderer_trip_statistics;

import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCORendererResult;
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.BCOContextWidgetData;

import io.reactivex.Observable;

/**
 * Interface for the BCO trip statistics widget coordinator.
 */
public interface IBCOTripStatisticsWidgetCoordinator {
    /**
     * Starts the coordinator rendering.
     */
    void startRendering(BCOContextWidgetData widgetData);

    /**
     * Stops the rendering of the trip statistics widget.
     */
    void stopRendering();

    /**
     * Observable emitting the trip statistics widget renderer results.
     */
    Observable<BCORendererResult> safeTripStatisticsUpdateObservable();
}

package de.torvatec.connected.lib.a4a.bco.rendering.renderer_weather;

import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCORendererResult;
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.BCOContextWidgetData;

import rx.Observable;

/**
 * Interface for the BCO weather widget coordinator.
 *
 */
public interface IBCOWeatherWidgetCoordinator {

    /**
     * Starts the coordinator rendering.
     */
    void startRendering(BCOContextWidgetData widgetData);

    /**
     * stops the rendering of the weather widget.
     */
    void stopRendering();

    /**
     * Observable emitting the weather widget renderer results.
     *
     * @return an observable.
     */
    Observable<BCORendererResult> safeWeatherUpdateObservable();
}

package de.torvatec.connected.lib.a4a.bco.rendering.renderer_walking_hint;

import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCORendererResult;
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.BCOContextWidgetData;

import io.reactivex.Observable;

/**
 * Coordinator interface for walking hint widget rendering.
 */
public interface IBCOWalkingHintWidgetCoordinator {
    /**
     * Start rendering the walking hint widget content.
     *
     * @param data Data specific for a context widget.
     */
    void startRendering(BCOContextWidgetData data);

    /**
     * Cancel all ongoing updates for the walking hint widget.
     */
    void stopRendering();

    /**
     * Safe way to get walking hint rendering updates.
     * Resubscribes on errors until a possible infinite loop is detected.
     *
     * @return An observable with walking hint rendering instances, wrapped in a result.
     */
    Observable<BCORendererResult> safeWalkingHintUpdateObservable();
}

package de.torvatec.connected.lib.a4a.bco.rendering.renderer_participants;

import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCORendererResult;
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.BCOContextWidgetData;

import rx.Observable;

/**
 * Interface for the BCOParticipantsWidgetCoordinator.
 */
public interface IBCOParticipantsWidgetCoordinator {
    
    /**
     * Start rendering widget with given context data.
     *
     * @param contextData   The BCOContextWidgetData for which the widget will be rendered.
     */
    void startRendering(BCOContextWidgetData contextData);
    
    /**
     * Stop rendering the widget.
     */
    void stopRendering();
    
    /**
     * Exposes the update triggers in a safe way. I.e. catching any exception within the stream so upper layers would
     * not have to cope with it.
     *
     * @return Observable to trigger updates on the bco participants widget.
     */
    Observable<BCORendererResult> safeParticipantsUpdateObservable();
}

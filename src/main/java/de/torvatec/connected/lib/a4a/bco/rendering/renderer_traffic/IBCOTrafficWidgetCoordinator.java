/*
 * Declares a traffic widget coordinator that starts rendering from context widget data, stops it,
 * streams renderer results and reads or sets an integer-pair state.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.renderer_traffic;

import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCORendererResult;
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.BCOContextWidgetData;

import kotlin.Pair;

import rx.Observable;

public interface IBCOTrafficWidgetCoordinator {

    void startRendering(BCOContextWidgetData data);

    void stopRendering();

    Observable<BCORendererResult> safeTrafficUpdateObservable();

    Pair<Integer, Integer> getCurrentState();

    void setCurrentState(Pair<Integer,Integer> state);
}

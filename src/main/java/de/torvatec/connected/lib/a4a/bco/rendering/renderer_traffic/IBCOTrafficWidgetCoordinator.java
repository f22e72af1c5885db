package de.torvatec.connected.lib.a4a.bco.rendering.renderer_traffic;

import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCORendererResult;
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.BCOContextWidgetData;

import e.m;

import rx.f_2;

/**
 * Starts and stops traffic rendering for context data and exposes the results as a stream.
 */
public interface IBCOTrafficWidgetCoordinator {

    void startRendering(BCOContextWidgetData data);

    void stopRendering();

    f_2<BCORendererResult> safeTrafficUpdateObservable();

    /**
     * The current state is a pair of integers, readable and writable from outside.
     */
    m<Integer, Integer> getCurrentState();

    void setCurrentState(m<Integer,Integer> state);
}

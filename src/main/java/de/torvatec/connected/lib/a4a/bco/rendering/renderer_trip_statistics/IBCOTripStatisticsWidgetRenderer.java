package de.torvatec.connected.lib.a4a.bco.rendering.renderer_trip_statistics;

import android.graphics.Bitmap;

import de.torvatec.connected.lib.a4a.bco.rendering.models.trip_statistics.BCOTripStatisticsWidgetData;

import io.reactivex.Observable;

/**
 * Renders the trip statistics widget.
 */
public interface IBCOTripStatisticsWidgetRenderer {

    /**
     * Update the model for this widget.
     *
     * @param data {@link BCOTripStatisticsWidgetData} instance.
     */
    void update(BCOTripStatisticsWidgetData data);

    /**
     * Return an observable of the widget rendering ({@link android.graphics.Bitmap}).
     *
     * @return Widget rendering observable.
     */
    Observable<Bitmap> tripStatisticsWidgetUpdate();
}

package de.torvatec.connected.lib.a4a.bco.rendering.renderer_weather;

import android.graphics.Bitmap;

import de.torvatec.connected.lib.a4a.bco.rendering.models.weather.BCOWeatherWidgetData;

import io.reactivex.Observable;

/**
 * Interface of the weather widget renderer.
 *
 */
public interface IBCOWeatherWidgetRenderer {

    /**
     * @return {@link Observable} which emits the rendered weather widget bitmap
     */
    Observable<Bitmap> weatherWidgetUpdate();

    /**
     * Sets the weather Widget to send.
     *
     * @param data
     *            Data set for the weather widget view to be created.
     */
    void update(final BCOWeatherWidgetData data);

}

package de.torvatec.connected.lib.a4a.bco.rendering.models.weather;

import android.graphics.Bitmap;

import com.sysalio.connected.internal.car.Unit;

/**
 * Factory interface to create BCOWeatherWidgetData objects.
 *
 */
public interface IBCOWeatherWidgetDataFactory
{

    /**
     * Makes a new instance.
     *
     * @param cityName The name of the city.
     * @param temperature  The current temperature.
     * @param temperatureUnit  The temperature unit.
     * @param weatherDescription  Weather description message.
     * @param weatherIcon  The current weather icon.
     * @param cloudPercentage  The cloudiness as percentage.
     *
     * @return The instance with the passed data.
     */
    BCOWeatherWidgetData make(String cityName, int temperature,
            String weatherDescription, Bitmap weatherIcon, int cloudPercentage,
            Unit.Temperature temperatureUnit);

    /**
     * Builds placeholder weather data; a null error is shown as "--".
     */
    BCOWeatherWidgetData makeError(String error);
}

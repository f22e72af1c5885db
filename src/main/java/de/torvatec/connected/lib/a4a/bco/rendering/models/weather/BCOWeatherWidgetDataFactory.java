package de.torvatec.connected.lib.a4a.bco.rendering.models.weather;

import android.graphics.Bitmap;

import com.sysalio.connected.internal.car.Unit;

import de.torvatec.connected.lib.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implementation of IBCOWeatherWidgetDataFactory
 */
public final class BCOWeatherWidgetDataFactory implements
    IBCOWeatherWidgetDataFactory
{

    /**
     * Build a BCOWeatherWidgetData object
     *
     * @param cityName The name of the city.
     * @param temperature  The current temperature.
     * @param temperatureUnit  The current temperature unit (celsius or fahrenheit).
     * @param description  Weather description message.
     * @param icon  The current weather icon.
     * @param cloudsPercentage  The cloudiness as percentage.
     *
     * @return The built instance.
     */
    @Override
    public BCOWeatherWidgetData make(final String cityName, final int temperature, final String description,
            final Bitmap icon, final int cloudsPercentage,
            Unit.Temperature temperatureUnit)
    {

        // City name and unit are required; description and icon may be null.
        Intrinsics.checkParameterIsNotNull(cityName, "cityName");
        Intrinsics.checkParameterIsNotNull(temperatureUnit,
                "temperatureUnit");

        final BCOWeatherWidgetData widgetData = new BCOWeatherWidgetData(cityName, temperature, description,
                icon, cloudsPercentage, temperatureUnit, null );
        return widgetData;
    }

    @Override
    public BCOWeatherWidgetData makeError(String error) {
        // Both branches build the same placeholder, an unknown-weather drawable id, clouds -1 and
        // Celsius, and differ only in the message: "--" when no error is given.
        if (error == null) {
            return new BCOWeatherWidgetData(null,
                    ResourceIds.DrawableIds.pss_weather_unknown_id5, null, null, -1, Unit.Temperature.CELSIUS, "--");
        } else {
            return new BCOWeatherWidgetData(null,
                    ResourceIds.DrawableIds.pss_weather_unknown_id5, null, null, -1, Unit.Temperature.CELSIUS, error);
        }
    }
}

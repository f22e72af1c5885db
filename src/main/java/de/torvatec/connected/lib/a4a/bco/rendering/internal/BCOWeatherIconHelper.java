/*
 * A stateless singleton that maps forecast codes to drawable ids by matching substrings.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.internal;

import de.torvatec.connected.lib.R;

import java.util.Locale;

/**
 * Picks the weather widget's icon for the forecast code of the weather service.
 */
public final class BCOWeatherIconHelper {

    public static final BCOWeatherIconHelper INSTANCE = new BCOWeatherIconHelper();

    private BCOWeatherIconHelper() {
    }

    /**
     * Rain, storm and thunder codes get the rain and thunderstorm icon, every other code (or none)
     * the unknown weather icon.
     */
    public final int mapFromWeatherApiToDrawableId(String forecastCode) {
        if (forecastCode != null) {
            // Locale.ROOT makes the lowercasing independent of the device locale. Example:
            // "Light_RAIN_Showers" becomes "light_rain_showers", contains "rain" and gets the rain
            // icon, while "sunny" gets the unknown weather icon.
            String code = forecastCode.toLowerCase(Locale.ROOT);
            if (code.contains("thunder") || code.contains("storm") || code.contains("rain") || code.contains("shower")) {
                return R.drawable.pss_weather_rain_thunderstorm_id5;
            }
        }
        return R.drawable.pss_weather_unknown_id5;
    }
}

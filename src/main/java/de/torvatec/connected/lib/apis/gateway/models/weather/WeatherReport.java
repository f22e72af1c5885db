/*
 * Gson model of a weather report, with the location name, the provider and the list of forecast
 * entries, each read through getters; every field is marked @Expose for Gson setups that read only
 * exposed fields.
 */
package de.torvatec.connected.lib.apis.gateway.models.weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Describes weather conditions at a named location
 */
public class WeatherReport {

    @Expose
    @SerializedName("locationName")
    private String locationName;

    @Expose
    @SerializedName("provider")
    private WeatherProvider provider;

    /**
     * This starts as null, so a missing weather key gives null instead of an empty list.
     */
    @Expose
    @SerializedName("weather")
    private List<WeatherForecast> weather = null;

    @Expose
    @SerializedName("temperatureRanges")
    private List<Object> temperatureRanges = null;

    public String getLocationName() {
        return locationName;
    }

    public List<WeatherForecast> getWeather() {
        return weather;
    }

    public WeatherProvider getProvider() {
        return provider;
    }

}

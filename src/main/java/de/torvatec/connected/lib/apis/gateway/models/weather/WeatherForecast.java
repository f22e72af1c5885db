/*
 * Gson model of one forecast entry, with a forecast code string and a boxed Double temperature
 * that is null when absent; @Expose keeps both fields when Gson reads only exposed fields.
 */
package de.torvatec.connected.lib.apis.gateway.models.weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeatherForecast {

    @Expose
    @SerializedName("forecastCode")
    private String forecastCode;

    @Expose
    @SerializedName("temperature")
    private Double temperature;

    public String getForecastCode() {
        return forecastCode;
    }

    public Double getTemperature() {
        return temperature;
    }
}

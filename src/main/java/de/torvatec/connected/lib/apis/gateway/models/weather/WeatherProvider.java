/*
 * Gson model that names a weather provider and its icon string, both marked @Expose and null when
 * the JSON lacks them.
 */
package de.torvatec.connected.lib.apis.gateway.models.weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeatherProvider {

    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("name")
    private String name;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

}

/*
 * Top-level service manager reply parsed by Gson: an API version and a list of
 * ServiceConfiguration entries read from the snake_case key service_configurations. Callers get
 * the list through its getter and read each entry's value URL from there.
 */
package de.torvatec.connected.lib.apis.gateway.models.serviceconfig;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ServiceManagerResponse {

    @SerializedName(value = "apiVersion")
    private String apiVersion;

    @SerializedName(value = "service_configurations")
    private List<ServiceConfiguration> serviceConfigurations;

    public final List<ServiceConfiguration> getServiceConfigurations() {
        return serviceConfigurations;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;

        if (other instanceof ServiceManagerResponse) {
            // Two responses are equal only if both lists hold equal configurations in the same
            // order, because List equality is positional.
            ServiceManagerResponse that = (ServiceManagerResponse) other;
            return Intrinsics.areEqual(this.apiVersion, that.apiVersion)
                    && Intrinsics.areEqual(this.serviceConfigurations, that.serviceConfigurations);
        } else return false;
    }

    @Override
    public int hashCode() {
        int result = this.apiVersion != null ? this.apiVersion.hashCode() : 0;
        // Uses the same 31-based folding as ServiceConfiguration, with a null list counting as 0.
        result = 31 * result + (this.serviceConfigurations != null ? this.serviceConfigurations
                .hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ServiceManagerResponse(apiVersion=" + this.apiVersion + ", serviceConfigurations="
                + this.serviceConfigurations + ')';
    }
}

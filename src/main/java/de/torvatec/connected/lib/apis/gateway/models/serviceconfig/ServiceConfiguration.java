/*
 * One named service entry from the service manager response, read by Gson with its API version, an
 * error flag and a value object that holds the URL. Only the value has a getter, so callers reach
 * the URL through getValue().getUrl().
 */
package de.torvatec.connected.lib.apis.gateway.models.serviceconfig;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceConfiguration {

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "apiVersion")
    private String apiVersion;

    /**
     * This is a primitive, so a missing "error" key reads as false.
     */
    @SerializedName(value = "error")
    private boolean error;

    @SerializedName(value = "value")
    private ServiceConfigurationValue value;

    public final ServiceConfigurationValue getValue() {
        return value;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;

        if (other instanceof ServiceConfiguration) {
            ServiceConfiguration that = (ServiceConfiguration) other;
            return Intrinsics.areEqual(this.name, that.name)
                    && Intrinsics.areEqual(this.apiVersion, that.apiVersion)
                    && this.error == that.error
                    && Intrinsics.areEqual(this.value, that.value);
        } else return false;
    }

    @Override
    public int hashCode() {
        // Folds in each field with a factor of 31, counting the boolean as 1 or 0; with every
        // field null or false, the result is 0.
        int result = this.name != null ? this.name.hashCode() : 0;
        result = 31 * result + (this.apiVersion != null ? this.apiVersion.hashCode() : 0);
        result = 31 * result + (this.error ? 1 : 0);
        result = 31 * result + (this.value != null ? this.value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ServiceConfiguration(name=" + this.name + ", apiVersion=" + this.apiVersion
                + ", error=" + this.error + ", value=" + this.value + ')';
    }
}

/*
 * Holds the URL of a service configuration, read by Gson from the "url" key. Equality and the hash
 * depend only on that string; a null URL hashes to 0 and equals another null URL.
 */
package de.torvatec.connected.lib.apis.gateway.models.serviceconfig;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceConfigurationValue {

    @SerializedName(value = "url")
    private String url;

    public final String getUrl() {
        return url;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;

        if (other instanceof ServiceConfigurationValue) {
            return Intrinsics.areEqual(this.url, ((ServiceConfigurationValue) other).url);
        } else return false;
    }

    @Override
    public int hashCode() {
        return this.url != null ? this.url.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ServiceConfigurationValue(url=" + this.url + ')';
    }
}

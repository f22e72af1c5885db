/*
 * Wraps a single portal link, read from the JSON key "link", into an immutable value whose
 * equality, hash and string form rest on that one field.
 */
package de.torvatec.connected.lib.remoteconfig;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectedDrivePortalConfig {

    @SerializedName("link")
    private final String url;

    public ConnectedDrivePortalConfig(String url) {
        this.url = url;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ConnectedDrivePortalConfig(String url, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : url);
    }

    public ConnectedDrivePortalConfig() {
        // Mask 1 replaces the null with "", so a default instance holds an empty url, not null.
        this((String)null, 1, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        // Two instances are equal when their url values match, with both null counting as a match.
        if(this != other) {
            if(other instanceof ConnectedDrivePortalConfig) {
                ConnectedDrivePortalConfig config = (ConnectedDrivePortalConfig)other;
                if(!Intrinsics.areEqual(this.url, config.url)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        String url = this.url;
        int result;
        // A null url hashes to 0, consistent with the null-safe equality.
        if(url != null) {
            result = url.hashCode();
        } else {
            result = 0;
        }

        return result;
    }

    @Override
    public String toString() {
        return "ConnectedDrivePortalMultivariate(url=" + this.url + ")";
    }
}

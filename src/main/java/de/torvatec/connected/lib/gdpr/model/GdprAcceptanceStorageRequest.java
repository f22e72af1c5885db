/*
 * Immutable payload whose six values Gson serializes under the keys given in the annotations, such
 * as clientVersion and appbrand. The constructor rejects any null argument, so each field is set
 * once and is non-null afterwards; equals, hashCode and toString read all six fields.
 */
package de.torvatec.connected.lib.gdpr.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class GdprAcceptanceStorageRequest {

    @SerializedName(value = "conditions")
    private final String[] conditions;

    @SerializedName(value = "clientVersion")
    private final String clientVersion;

    @SerializedName(value = "region")
    private final String region;

    @SerializedName(value = "locale")
    private final String locale;

    @SerializedName(value = "platform")
    private final String platform;

    /**
     * The JSON key is "appbrand" while the field and constructor argument are named brand.
     */
    @SerializedName(value = "appbrand")
    private final String brand;

    public GdprAcceptanceStorageRequest(String[] conditions, String version, String region, String locale, String platform, String brand) {
        Intrinsics.checkParameterIsNotNull(conditions, "conditions");
        Intrinsics.checkParameterIsNotNull(version, "version");
        Intrinsics.checkParameterIsNotNull(region, "region");
        Intrinsics.checkParameterIsNotNull(locale, "locale");
        Intrinsics.checkParameterIsNotNull(platform, "platform");
        Intrinsics.checkParameterIsNotNull(brand, "brand");
        // The array reference passed in is stored directly, so the caller's array and this request
        // share the same elements.
        this.conditions = conditions;
        // The version argument is stored as clientVersion, which is also the name used in the
        // JSON.
        clientVersion = version;
        this.region = region;
        this.locale = locale;
        this.platform = platform;
        this.brand = brand;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GdprAcceptanceStorageRequest)) return false;

        GdprAcceptanceStorageRequest request = (GdprAcceptanceStorageRequest) other;

        return Intrinsics.areEqual(conditions, request.conditions)
                && Intrinsics.areEqual(clientVersion, request.clientVersion)
                && Intrinsics.areEqual(region, request.region)
                && Intrinsics.areEqual(locale, request.locale)
                && Intrinsics.areEqual(platform, request.platform)
                && Intrinsics.areEqual(brand, request.brand);
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with a multiplier of 31: hash = ((((c*31 +
        // v)*31 + r)*31 + l)*31 + p)*31 + b, where c is Arrays.hashCode of the conditions and each
        // later letter is the hash of the matching string.
        int result = (conditions != null ? Arrays.hashCode(conditions) : 0);
        result = 31 * result + (clientVersion != null ? clientVersion.hashCode() : 0);
        result = 31 * result + (region != null ? region.hashCode() : 0);
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        result = 31 * result + (platform != null ? platform.hashCode() : 0);
        result = 31 * result + (brand != null ? brand.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels clientVersion as "version" and prints the conditions element by element through
        // Arrays.toString.
        return "GdprAcceptanceStorageRequest(" +
                "conditions=" + Arrays.toString(conditions) +
                ", version=" + clientVersion +
                ", region=" + region +
                ", locale=" + locale +
                ", platform=" + platform +
                ", brand=" + brand +
                ")";
    }

}

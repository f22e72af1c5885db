/*
 * Holds AppDynamics settings, with Gson mapping each annotated JSON key to a field. Instances are
 * immutable values whose equality, hash and string form use all four fields. The no-argument
 * constructor goes through the masked constructor, so every field gets its default.
 */
package de.torvatec.connected.lib.remoteconfig;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class for multivariate values.
 *
 */
public final class AppDynamicsConfig {

    @SerializedName("appdynamics")
    private final boolean appDynamics;

    @SerializedName("appkey")
    private final String appKey;

    @SerializedName("screenshots")
    private final boolean screenshots;

    @SerializedName("collectorUrl")
    private final String collectorUrl;

    public final String getCollectorUrl() {
        return this.collectorUrl;
    }

    public final boolean getScreenshots() {
        return this.screenshots;
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public final boolean getAppDynamics() {
        return this.appDynamics;
    }

    public AppDynamicsConfig(boolean appDynamics, String appKey, boolean screenshots, String url) {
        this.appDynamics = appDynamics;
        this.appKey = appKey;
        this.screenshots = screenshots;
        this.collectorUrl = url;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public AppDynamicsConfig(boolean appDynamics, String appKey, boolean screenshots, String url, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 (bits 2 and 4) keeps appDynamics and url but sets appKey to "" and
        // screenshots to false.
        this((mask & 1) != 0 ? false : appDynamics, (mask & 2) != 0 ? "" : appKey,
                (mask & 4) != 0 ? false : screenshots, (mask & 8) != 0 ? "" : url);
    }

    public AppDynamicsConfig() {
        // Mask 15 sets all four bits, so the nulls and falses passed here are discarded and both
        // strings become "" rather than null.
        this(false, (String)null, false, (String)null, 15, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; any other type, including null, is unequal;
        // otherwise all four fields must match, with null-safe string comparison.
        if(this != other) {
            if(other instanceof AppDynamicsConfig) {
                AppDynamicsConfig config = (AppDynamicsConfig)other;
                if(this.appDynamics != config.appDynamics || !Intrinsics.areEqual(this.appKey, config.appKey) || this.screenshots != config.screenshots || !Intrinsics.areEqual(this.collectorUrl, config.collectorUrl)) {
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
        // Folds the fields in declaration order with factor 31; for appDynamics true, both strings
        // null and screenshots false it yields ((1*31+0)*31+0)*31+0 = 29791.
        int result = (this.appDynamics ? 1 : 0) * 31;
        String appKey = this.appKey;
        result = (result + (appKey != null ? appKey.hashCode() : 0)) * 31;
        result = (result + (this.screenshots ? 1 : 0)) * 31;
        String collectorUrl = this.collectorUrl;
        return result + (collectorUrl != null ? collectorUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text labels the object AppDynamicsMultivariate and shows collectorUrl as url, so
        // output carries those names rather than the Java ones.
        return "AppDynamicsMultivariate(appDynamics=" + this.appDynamics + ", appKey=" + this.appKey + ", screenshots=" + this.screenshots + ", url=" + this.collectorUrl + ")";
    }

}

/*
 * Carries the app, device, locale and session settings sent as the JSON body of the agent-update
 * PUT. Seven of the nine strings are checked non-null at construction. sessionState and pushHandle
 * may be null, and under Gson's default settings they are then left out of the JSON. All fields
 * are final, and equals, hashCode and toString cover every one, so two requests are equal only
 * when all nine values match.
 */
package de.torvatec.connected.lib.apis.motorist.agents;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AgentsRequest {

    @SerializedName("appId")
    @NotNull
    private final String appId;

    @SerializedName("userAgent")
    @NotNull
    private final String userAgent;

    @SerializedName("brand")
    @NotNull
    private final String brand;

    @SerializedName("platform")
    @NotNull
    private final String platform;

    @SerializedName("sessionState")
    @Nullable
    private final String sessionState;

    @SerializedName("pushHandle")
    @Nullable
    private final String pushHandle;

    @SerializedName("acceptLanguage")
    @NotNull
    private final String acceptLanguage;

    @SerializedName("locationAccessSetting")
    @NotNull
    private final String locationAccessSetting;

    /**
     * Serialized under the region key but filled from the constructor's countryCode argument, and
     * toString prints it with the countryCode label.
     */
    @SerializedName("region")
    @NotNull
    private final String region;

    public AgentsRequest(@NotNull String appId, @NotNull String userAgent, @NotNull String brand, @NotNull String platform, @Nullable String sessionState, @Nullable String pushHandle, @NotNull String acceptLanguage, @NotNull String locationAccessSetting, @NotNull String countryCode) {
        super();
        // Each check throws before any field is assigned, so a rejected call never yields a partly
        // built object. The order of the checks decides which parameter name the error reports
        // first when several are null.
        Intrinsics.checkParameterIsNotNull(appId, "appId");
        Intrinsics.checkParameterIsNotNull(userAgent, "userAgent");
        Intrinsics.checkParameterIsNotNull(brand, "brand");
        Intrinsics.checkParameterIsNotNull(platform, "platform");
        Intrinsics.checkParameterIsNotNull(acceptLanguage, "acceptLanguage");
        Intrinsics.checkParameterIsNotNull(locationAccessSetting, "locationAccessSetting");
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        this.appId = appId;
        this.userAgent = userAgent;
        this.brand = brand;
        this.platform = platform;
        this.sessionState = sessionState;
        this.pushHandle = pushHandle;
        this.acceptLanguage = acceptLanguage;
        this.locationAccessSetting = locationAccessSetting;
        this.region = countryCode;
    }


    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof AgentsRequest) {
                AgentsRequest that = (AgentsRequest)other;
                // Intrinsics.areEqual is null-safe, so the two nullable fields match when both are
                // null.
                if (Intrinsics.areEqual(this.appId, that.appId) && Intrinsics.areEqual(this.userAgent, that.userAgent) && Intrinsics.areEqual(this.brand, that.brand) && Intrinsics.areEqual(this.platform, that.platform) && Intrinsics.areEqual(this.sessionState, that.sessionState) && Intrinsics.areEqual(this.pushHandle, that.pushHandle) && Intrinsics.areEqual(this.acceptLanguage, that.acceptLanguage) && Intrinsics.areEqual(this.locationAccessSetting, that.locationAccessSetting) && Intrinsics.areEqual(this.region, that.region)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the field hashes in declaration order, multiplying by 31 after each and counting null
     * as 0. The appId hash therefore ends up multiplied by 31 to the eighth power, and the int
     * arithmetic wraps on overflow. For example, sessionState is followed by four multiplications:
     * a null value adds 0, while a value hashing to 2 adds 2 × 923,521 = 1,847,042.
     */
    public int hashCode() {
        String appIdValue = this.appId;
        int appIdHash = (appIdValue != null ? appIdValue.hashCode() : 0) * 31;
        String field = this.userAgent;
        int result = (appIdHash + (field != null ? field.hashCode() : 0)) * 31;
        field = this.brand;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.platform;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.sessionState;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.pushHandle;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.acceptLanguage;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.locationAccessSetting;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.region;
        return result + (field != null ? field.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        return "AgentsRequest(appId=" + this.appId + ", userAgent=" + this.userAgent + ", brand=" + this.brand + ", platform=" + this.platform + ", sessionState=" + this.sessionState + ", pushHandle=" + this.pushHandle + ", acceptLanguage=" + this.acceptLanguage + ", locationAccessSetting=" + this.locationAccessSetting + ", countryCode=" + this.region + ")";
    }
}

/*
 * Wraps the single MarketConfiguration that Gson reads from the "marketConfiguration" key of the
 * marketing switch response, and defers equality, hashing and the string form to it.
 */
package de.torvatec.connected.lib.apis.marketing_switch.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Response object for market switch endpoint
 */
public final class MarketingSwitchResponse {

    @SerializedName("marketConfiguration")
    private MarketConfiguration marketConfiguration;

    public final MarketConfiguration getMarketConfiguration() {
        return this.marketConfiguration;
    }

    public boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (other instanceof MarketingSwitchResponse) {
                MarketingSwitchResponse otherResponse = (MarketingSwitchResponse) other;
                if (Intrinsics.areEqual(this.marketConfiguration, otherResponse.marketConfiguration)) {
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    public int hashCode() {
        MarketConfiguration marketConfiguration = this.marketConfiguration;
        // A null configuration hashes to 0, which matches equals, where two responses with null
        // configurations are equal.
        return marketConfiguration != null ? marketConfiguration.hashCode() : 0;
    }

    public String toString() {
        return "MarketingSwitchResponse(marketConfigurations=" + this.marketConfiguration + ")";
    }
}

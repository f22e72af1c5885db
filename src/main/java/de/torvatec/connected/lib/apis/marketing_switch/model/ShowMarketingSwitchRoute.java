/*
 * A route variant that carries the MarketConfiguration to show next; that configuration alone
 * decides equality, hashing and the string form.
 */
package de.torvatec.connected.lib.apis.marketing_switch.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class triggers the presenting of the next page in Marketing Switch flow
 */
public final class ShowMarketingSwitchRoute extends MarketingSwitchRoute {

    private final MarketConfiguration content;

    public final MarketConfiguration getContent() {
        return this.content;
    }

    public ShowMarketingSwitchRoute(MarketConfiguration content) {
        // MarketingSwitchRoute's no-argument constructor is private, so subclasses reach it
        // through the public constructor that takes a DefaultConstructorMarker, passed here as
        // null.
        super(null);
        this.content = content;
    }

    public boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (other instanceof ShowMarketingSwitchRoute) {
                ShowMarketingSwitchRoute otherRoute = (ShowMarketingSwitchRoute) other;
                if (Intrinsics.areEqual(this.content, otherRoute.content)) {
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    public int hashCode() {
        MarketConfiguration content = this.content;
        // A null configuration hashes to 0, and two routes with null content compare equal.
        return content != null ? content.hashCode() : 0;
    }

    public String toString() {
        return "ShowMarketingSwitchRoute(content=" + this.content + ")";
    }
}

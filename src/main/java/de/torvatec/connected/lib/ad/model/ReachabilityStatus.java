/*
 * Reachability states, mapped by Gson from the JSON strings Unknown, Reachable and Unreachable.
 */
package de.torvatec.connected.lib.ad.model;

import com.google.gson.annotations.SerializedName;

public enum ReachabilityStatus
{
    @SerializedName("Unknown")
    UNKNOWN,
    @SerializedName("Reachable")
    REACHABLE,
    @SerializedName("Unreachable")
    UNREACHABLE
}

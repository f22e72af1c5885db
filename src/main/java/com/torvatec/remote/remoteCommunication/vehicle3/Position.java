/*
 * Immutable vehicle location: a status, optional latitude and longitude, and an optional heading,
 * each serialized under a Gson name. The no-argument constructor goes through a bitmask
 * constructor that fills in defaults, setting status to UNKNOWN and the rest to null. Equality and
 * hashing compare all four fields null-safely.
 */
package com.torvatec.remote.remoteCommunication.vehicle3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Position {

    @Expose
    @SerializedName("heading")
    private final Integer heading;

    @Expose
    @SerializedName("lat")
    private final Double lat;

    @Expose
    @SerializedName("lon")
    private final Double lon;

    @Expose
    @SerializedName("status")
    private final PositionStatus status;

    /**
     * Stores the arguments exactly as given, including null status; the UNKNOWN default applies
     * only through the bitmask constructor.
     */
    public Position(PositionStatus status, Double lat, Double lon, Integer heading) {
        this.status = status;
        this.lat = lat;
        this.lon = lon;
        this.heading = heading;
    }

    public final PositionStatus getStatus() {
        return this.status;
    }

    public final Double getLat() {
        return this.lat;
    }

    public final Double getLon() {
        return this.lon;
    }

    public final Integer getHeading() {
        return this.heading;
    }

    /**
     * Mask 15 is binary 1111, which sets all four default bits, so every passed argument is
     * replaced by its default.
     */
    public Position() {
        this(null, null, null, null, 15, null);
    }

    /**
     * Bit 1 replaces status with UNKNOWN, and bits 2, 4 and 8 replace lat, lon and heading with
     * null. For example, i = 6 keeps the given status and heading but sets lat and lon to null.
     */
    public Position(PositionStatus status, Double lat, Double lon, Integer heading, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? PositionStatus.UNKNOWN : status, (i & 2) != 0 ? (Double) null : lat, (i & 4) != 0 ? (Double) null : lon, (i & 8) != 0 ? (Integer) null : heading);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Position) && Intrinsics.areEqual(this.status, ((Position) obj).status) && Intrinsics.areEqual((Object) this.lat, (Object) ((Position) obj).lat) && Intrinsics.areEqual((Object) this.lon, (Object) ((Position) obj).lon) && Intrinsics.areEqual(this.heading, ((Position) obj).heading);
        }
        return true;
    }

    @Override
    public int hashCode() {
        PositionStatus status = this.status;
        int i = 0;
        // The same 31-multiplier fold as the other value types, over status, lat, lon and heading
        // in that order, with null counted as 0.
        int statusHash = (status != null ? status.hashCode() : 0) * 31;
        Double lat = this.lat;
        int latHash = (statusHash + (lat != null ? lat.hashCode() : 0)) * 31;
        Double lon = this.lon;
        int lonHash = (latHash + (lon != null ? lon.hashCode() : 0)) * 31;
        Integer heading = this.heading;
        if (heading != null) {
            i = heading.hashCode();
        }
        return lonHash + i;
    }

    @Override
    public String toString() {
        return "Position(status=" + this.status + ", lat=" + this.lat + ", lon=" + this.lon + ", heading=" + this.heading + ")";
    }
}

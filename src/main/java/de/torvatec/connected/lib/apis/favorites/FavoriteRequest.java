/*
 * Immutable request body for creating or editing a favorite, carrying a name, an address and a
 * Location2 that Gson serializes under the annotated keys. Equality and hashing compare all three
 * values.
 */
package de.torvatec.connected.lib.apis.favorites;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteRequest {

    @com.google.gson.annotations.SerializedName("name")
    private final String name;

    @com.google.gson.annotations.SerializedName("address")
    private final String address;

    @com.google.gson.annotations.SerializedName("location")
    private final Location2 location;

    /**
     * No argument is checked, so any of the three may be null, and equals and hashCode handle
     * that.
     */
    public FavoriteRequest(String name, String address, Location2 location)
    {
        this.name = name;
        this.address = address;
        this.location = location;
    }

    public String toString() {
        return "FavoriteRequest(name=" + this.name + ", address=" + this.address + ", location=" + this.location + ")";
    }

    /**
     * Computes (h(name) * 31 + h(address)) * 31 + h(location), with each absent value counting as
     * 0; with all three null the result is 0.
     */
    public int hashCode() {
        String text = this.name;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.address;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Location2 loc = this.location;
        return result + (loc != null ? loc.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FavoriteRequest) {
                FavoriteRequest that = (FavoriteRequest)other;
                // Intrinsics.areEqual is a null-safe equals, so two null names count as equal.
                if (Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.address, that.address) && Intrinsics.areEqual(this.location, that.location)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}

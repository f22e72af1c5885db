/*
 * One saved favorite as returned by the favorites endpoints. Gson fills it from the id, name,
 * address and location keys, and it is exposed through read-only getters. Its equals and hashCode
 * cover all four values, so parsed responses compare by content.
 */
package de.torvatec.connected.lib.apis.favorites;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteResponse {

    /**
     * This is a primitive long, so a response without an id reads as 0 rather than null.
     */
    @com.google.gson.annotations.SerializedName("id")
    private long id;

    @com.google.gson.annotations.SerializedName("name")
    private String name;

    @com.google.gson.annotations.SerializedName("address")
    private String address;

    @com.google.gson.annotations.SerializedName("location")
    private Location2 location;

    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getAddress() {
        return address;
    }

    public final Location2 getLocation() {
        return location;
    }

    public String toString() {
        return "FavoriteResponse(id=" + this.id + ", name=" + this.name + ", address=" + this.address + ", location=" + this.location + ")";
    }

    public int hashCode() {
        byte emptyHash = 0;

        int fieldHash;
        // Long.hashCode folds the 64 bits into an int as (int) (id ^ (id >>> 32)), so id 5 hashes
        // to 5.
        int result = fieldHash = Long.valueOf(this.id).hashCode();
        String text = this.name;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = emptyHash;
        }

        // The overall result is ((h(id) * 31 + h(name)) * 31 + h(address)) * 31 + h(location),
        // with null as 0; id 1 with every other field null gives 29791.
        result = (result * 31 + fieldHash) * 31;
        text = this.address;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = emptyHash;
        }

        result = (result + fieldHash) * 31;
        Location2 loc = this.location;
        return result + (loc != null ? loc.hashCode() : emptyHash);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FavoriteResponse) {
                FavoriteResponse that = (FavoriteResponse)other;
                boolean sameId;
                // Primitive ids compare by value, and the remaining fields then use the null-safe
                // Intrinsics.areEqual.
                if (this.id == that.id) {
                    sameId = true;
                } else {
                    sameId = false;
                }

                if (sameId && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.address, that.address) && Intrinsics.areEqual(this.location, that.location)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}

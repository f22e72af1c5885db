/*
 * Immutable record of one destination as a list shows it: name, address and whether it is a
 * favorite. Equality and hashing use all three fields, so two records with the same values are
 * interchangeable.
 */
package de.torvatec.connected.lib.destinations.list;

import kotlin.jvm.internal.Intrinsics;

public final class DestinationInfo {
    private final String name;
    private final String address;
    private final boolean isFavorite;

    public DestinationInfo(String name, String address, boolean isFavorite) {
        // Name and address must be non-null or the constructor throws; the favorite flag has no
        // check.
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(address, "address");
        this.name = name;
        this.address = address;
        this.isFavorite = isFavorite;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAddress() {
        return this.address;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof DestinationInfo) {
                DestinationInfo info = (DestinationInfo)other;
                // Strings are compared with areEqual, which also accepts two nulls. The
                // constructor rules out nulls, so in practice this compares the string contents.
                if(Intrinsics.areEqual(this.name, info.name) && Intrinsics.areEqual(this.address, info.address) && this.isFavorite == info.isFavorite) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.name;
        // Hash is (h(name)*31+h(address))*31 plus 1 for a favorite and 0 otherwise. A favorite and
        // a non-favorite with the same text therefore hash one apart.
        int nameHash = (value != null?value.hashCode():0) * 31;
        value = this.address;
        int result = (nameHash + (value != null?value.hashCode():0)) * 31;
        boolean favorite = this.isFavorite;
        boolean flag = favorite;
        if(favorite) {
            flag = true;
        }

        return result + (flag?1:0);
    }

    @Override
    public String toString() {
        return "DestinationInfo(name=" + this.name + ", address=" + this.address + ", isFavorite=" + this.isFavorite + ")";
    }
}

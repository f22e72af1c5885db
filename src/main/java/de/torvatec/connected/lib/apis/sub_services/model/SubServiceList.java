/*
 * Gson-mapped envelope for the sub-services response; it exposes the list read from the
 * "subservices" key and compares by the list's contents.
 */
package de.torvatec.connected.lib.apis.sub_services.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SubServiceList {
    @SerializedName("subservices")
    private final List<SubService> subservices;

    public SubServiceList(List<SubService> subservices) {
        this.subservices = subservices;
    }

    public final List<SubService> getSubservices() {
        return this.subservices;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SubServiceList) {
                // List equality goes element by element through SubService.equals and depends on
                // order; two null lists are equal.
                if (!Intrinsics.areEqual(this.subservices, ((SubServiceList) other).subservices)) {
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
        int subservicesHash;
        List<SubService> subservices = this.subservices;
        // A null list hashes to 0, while an empty list hashes to 1 under the List.hashCode
        // contract.
        if (subservices != null) {
            subservicesHash = subservices.hashCode();
        } else {
            subservicesHash = 0;
        }

        return subservicesHash;
    }

    @Override
    public String toString() {
        // The label reads "items" although the field and the JSON key are both "subservices".
        return ("SubServiceList(items=" + this.subservices + ")");
    }
}

/*
 * Gson-bound driving-modes section with a title and this month's entries. The entries are kept as
 * a raw list of objects, so Gson builds each JSON entry in its generic form (map, list, number or
 * string).
 */
package de.torvatec.connected.lib.ridehistory.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DrivingModesResponse {

    @SerializedName("title")
    private String title;
    @SerializedName(value = "thismonth", alternate = "thisMonth")
    private List<Object> thisMonth;

    public DrivingModesResponse() {

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrivingModesResponse)) return false;

        DrivingModesResponse that = (DrivingModesResponse) other;
        return Intrinsics.areEqual(this.title, that.title) &&
                Intrinsics.areEqual(this.thisMonth, that.thisMonth);
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        // The list's own hashCode folds in every entry, so two sections hash alike only when their
        // entries match in the same order.
        result = 31 * result + (thisMonth != null ? thisMonth.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DrivingModesResponse(title=" + title + ", thisMonth=" + thisMonth + ")";
    }
}

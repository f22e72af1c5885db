/*
 * Gson-bound pair of a URL and a button title, used as the details, past-months and destinations
 * actions of the summary responses.
 */
package de.torvatec.connected.lib.ridehistory.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DrivingSummaryActionResponse {
    /**
     * Both fields stay null when the JSON object lacks url or title, and the getters return them
     * unchanged.
     */
    @SerializedName("url")
    private String url;
    @SerializedName("title")
    private String title;

    public final String getUrl() {
        return url;
    }

    public final String getTitle() {
        return title;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrivingSummaryActionResponse)) return false;

        DrivingSummaryActionResponse that = (DrivingSummaryActionResponse) other;
        return Intrinsics.areEqual(this.url, that.url) &&
                Intrinsics.areEqual(this.title, that.title);
    }

    public int hashCode() {
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    public String toString() {
        // The printed labels are actionUrl and actionTitle rather than the field names, so
        // searches in logs must use those labels.
        return "DrivingSummaryActionResponse(actionUrl=" + url + ", actionTitle=" + title + ")";
    }
}

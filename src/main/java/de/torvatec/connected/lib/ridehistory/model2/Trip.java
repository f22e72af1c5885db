/*
 * Immutable JSON model of one trip row, mapped by Gson through the @SerializedName keys id, title
 * and subtitle, all held as strings. Equality covers all three fields, so two entries with the
 * same id but a changed title or subtitle compare unequal and hash differently.
 */
package de.torvatec.connected.lib.ridehistory.model2;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;

/**
 * One trip of the ride history list.
 */
public final class Trip {
    @SerializedName("id")
    private final String id;
    @SerializedName("title")
    private final String title;
    @SerializedName("subtitle")
    private final String subtitle;

    public Trip(String id, String title, String subtitle) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Trip)) return false;
        Trip that = (Trip) other;
        // Objects.equals keeps the comparison null-safe, so a subtitle that is null on both sides
        // still counts as equal.
        return Objects.equals(id, that.id) && Objects.equals(title, that.title) && Objects.equals(subtitle, that.subtitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, subtitle);
    }

    @Override
    public String toString() {
        return "Trip(" + "id=" + id + ", " + "title=" + title + ", " + "subtitle=" + subtitle + ")";
    }
}

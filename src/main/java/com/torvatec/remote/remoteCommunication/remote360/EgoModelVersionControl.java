/*
 * Gson model that holds a date string and a map of version numbers keyed by string; only the map
 * has a getter. Both fields default to null, so callers of getVersions must accept a null result
 * when the versions key is missing. Equality and hashing cover both fields.
 */
package com.torvatec.remote.remoteCommunication.remote360;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class EgoModelVersionControl {
    @SerializedName("date")
    private final String date;

    @SerializedName("versions")
    private final Map<String, Integer> versions;

    public final Map<String, Integer> getVersions() {
        return this.versions;
    }

    public EgoModelVersionControl(String date, Map<String, Integer> versions) {
        this.date = date;
        this.versions = versions;
    }

    // Applies the default values for the arguments flagged in the mask.
    public EgoModelVersionControl(String date, Map versions, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls the date and bit 2 nulls the map; the no-argument constructor passes 3 to
        // null both.
        this((mask & 1) != 0 ? null : date, (mask & 2) != 0 ? null : versions);
    }

    public EgoModelVersionControl() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EgoModelVersionControl) || !Intrinsics.areEqual(EgoModelVersionControl.this.date, ((EgoModelVersionControl) obj).date) || !Intrinsics.areEqual(EgoModelVersionControl.this.versions, ((EgoModelVersionControl) obj).versions)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String date = EgoModelVersionControl.this.date;
        int versionsHash = 0;
        // A null date or map adds 0, so an instance with both null hashes to 0 * 31 + 0 = 0.
        int dateHash = (date != null ? date.hashCode() : 0) * 31;
        Map map = EgoModelVersionControl.this.versions;
        if (map != null) {
            versionsHash = map.hashCode();
        }
        return dateHash + versionsHash;
    }

    @Override
    public String toString() {
        return "EgoModelVersionControl(date=" + EgoModelVersionControl.this.date + ", versions=" + EgoModelVersionControl.this.versions + ")";
    }
}

/*
 * Holds a places search reply as read by Gson, whose SerializedName keys map the JSON fields pois,
 * status and info onto fields, with each pois entry becoming a nested location record. Both
 * classes compare, hash and print by all of their fields. A location keeps its coordinate as text
 * and turns it into a LatLng only when toLatLng is called.
 */
package de.torvatec.connected.lib.apis.auto_navi_places;

import com.velmeto.api.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class AutoNaviPlacesResponse {

    /**
     * Gson leaves this null when the JSON has no pois key, and getPois returns that null as is.
     */
    @SerializedName(value = "pois") private List<AutoNaviPlacesLocation> pois;
    @SerializedName(value = "status") private String status;
    @SerializedName(value = "info") private String info;


    public List<AutoNaviPlacesLocation> getPois() {
        return pois;
    }

    public static final class AutoNaviPlacesLocation {
        @SerializedName(value = "id") private String id;
        @SerializedName(value = "name") private String name;
        @SerializedName(value = "address") private String address;
        /**
         * Raw text of comma-separated numbers, parsed again on each toLatLng call rather than
         * cached.
         */
        @SerializedName(value = "location") private String location;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Parses the comma separated location into a {@link LatLng}.
         */
        public LatLng toLatLng() {
            // Splits on every comma with no limit and no trimming, so "12.5,48.1" gives ["12.5",
            // "48.1"].
            List<String> parts = StringsKt.split((CharSequence) location, new String[]{","}, false, 0);
            List<Double> latLng = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : parts) {
                // A part that is not a number throws NumberFormatException and aborts the whole
                // conversion.
                latLng.add(Double.parseDouble(part));
            }
            // Only the first two numbers are used, in the order given, so "12.5,48.1,3" still
            // yields LatLng(12.5, 48.1); a single part throws IndexOutOfBoundsException.
            return new LatLng(latLng.get(0), latLng.get(1));
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o instanceof AutoNaviPlacesLocation) {
                AutoNaviPlacesLocation locations = (AutoNaviPlacesLocation) o;

                // Intrinsics.areEqual is null-safe, so two records whose fields are null in the
                // same places are equal.
                return Intrinsics.areEqual(id, locations.id)
                       && Intrinsics.areEqual(name, locations.name)
                       && Intrinsics.areEqual(address, locations.address)
                       && Intrinsics.areEqual(location, locations.location);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares, using 0 for null, so equal records
            // get equal hashes.
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + (address != null ? address.hashCode() : 0);
            result = 31 * result + (location != null ? location.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "AutoNaviPlacesLocation(id=" + this.id + ", name=" + this.name + ", address=" + this.address + ", location=" + this.location + ")";
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof AutoNaviPlacesResponse) {
            AutoNaviPlacesResponse that = (AutoNaviPlacesResponse) o;
            return Intrinsics.areEqual(pois, that.pois)
                   && Intrinsics.areEqual(status, that.status)
                   && Intrinsics.areEqual(info, that.info);
        } else
            return false;
    }

    @Override
    public int hashCode() {
        int result = pois != null ? pois.hashCode() : 0;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (info != null ? info.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints pois under the label locations, so log text does not match the JSON key.
        return "AutoNaviPlacesResponse(locations=" + this.pois + ", status=" + this.status + ", info=" + this
                .info + ")";
    }
}

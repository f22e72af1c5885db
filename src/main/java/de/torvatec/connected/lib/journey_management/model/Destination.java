/*
 * Immutable destination value with ten fields, compared, hashed and printed over all of them.
 * Extra constructors and the two copy$default helpers take a bit mask that picks either defaults
 * or kept values. Parcelable writes the fields in a fixed order that CREATOR reads back in the
 * same order, sending enums by name and splitting the favorite info into its id and status.
 * FavoriteInfo decides whether a destination is a favorite: only a non-null status makes it one.
 */
package de.torvatec.connected.lib.journey_management.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeto.api.maps.model.LatLng;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;
import java.util.Objects;

/**
 * A place the user can drive to: a stored destination, the end or a stop of a trip. Value class:
 * changes are made through copy.
 */
public final class Destination implements Parcelable {

    private final String id;
    private final String name;
    private final String address;
    private final double latitude;
    private final double longitude;
    private final DestinationSourceType sourceType;
    private final DestinationType type;
    private final Date interactionTime;
    private final DestinationTag tag;
    /**
     * Never null in a destination built by the shorter constructors; hasFavoriteInfo and
     * writeToParcel both dereference it.
     */
    private final FavoriteInfo favoriteInfo;

    public Destination(String id, String name, String address, double latitude, double longitude,
                       DestinationSourceType sourceType, DestinationType type, Date interactionTime,
                       DestinationTag tag, FavoriteInfo favoriteInfo) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.sourceType = sourceType;
        this.type = type;
        this.interactionTime = interactionTime;
        this.tag = tag;
        this.favoriteInfo = favoriteInfo;
    }

    /**
     * A destination that is no favorite.
     */
    public Destination(String id, String name, String address, double latitude, double longitude,
                       DestinationSourceType sourceType, DestinationType type, Date interactionTime,
                       DestinationTag tag) {
        // An empty FavoriteInfo with both parts null, so hasFavoriteInfo returns false for the
        // result.
        this(id, name, address, latitude, longitude, sourceType, type, interactionTime, tag, new FavoriteInfo(null, null));
    }

    /**
     * Bit 256 of mask gives the tag UNKNOWN, bit 512 a non-favorite FavoriteInfo.
     */
    public Destination(String id, String name, String address, double latitude, double longitude,
                       DestinationSourceType sourceType, DestinationType type, Date interactionTime,
                       DestinationTag tag, FavoriteInfo favoriteInfo, int mask, DefaultConstructorMarker marker) {
        // Only bits 256 and 512 are read, and the marker is ignored. For example, mask 768 yields
        // tag UNKNOWN and an empty FavoriteInfo, whatever tag and favoriteInfo were passed.
        this(id, name, address, latitude, longitude, sourceType, type, interactionTime,
                (mask & 256) != 0 ? DestinationTag.UNKNOWN : tag,
                (mask & 512) != 0 ? new FavoriteInfo(null, null) : favoriteInfo);
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getAddress() {
        return address;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final DestinationSourceType getSourceType() {
        return sourceType;
    }

    public final DestinationType getType() {
        return type;
    }

    public final Date getInteractionTime() {
        return interactionTime;
    }

    public final DestinationTag getTag() {
        return tag;
    }

    public final FavoriteInfo getFavoriteInfo() {
        return favoriteInfo;
    }

    public final LatLng getLocation() {
        // Builds a new LatLng on every call from the two stored coordinates.
        return new LatLng(latitude, longitude);
    }

    /**
     * A destination is a favorite once its favorite info carries a sync status.
     */
    public final boolean hasFavoriteInfo() {
        // The server id alone does not count: FavoriteInfo(42L, null) gives false, while
        // FavoriteInfo(null, SYNC_PENDING) gives true.
        return favoriteInfo.getStatus() != null;
    }

    public final Destination copy(String id, String name, String address, double latitude, double longitude,
                                  DestinationSourceType sourceType, DestinationType type, Date interactionTime,
                                  DestinationTag tag, FavoriteInfo favoriteInfo) {
        // Every field must be given; copy$default below is the way to change only some of them.
        return new Destination(id, name, address, latitude, longitude, sourceType, type, interactionTime, tag, favoriteInfo);
    }

    /**
     * Each set bit of mask (1 for id up to 512 for favoriteInfo) keeps the value of the source.
     */
    public static Destination copy$default(Destination source, String id, String name, String address, double latitude,
                                           double longitude, DestinationSourceType sourceType, DestinationType type,
                                           Date interactionTime, DestinationTag tag, FavoriteInfo favoriteInfo,
                                           int mask, Object marker) {
        // The bits map as 1 id, 2 name, 4 address, 8 latitude, 16 longitude, 32 sourceType, 64
        // type, 128 interactionTime, 256 tag and 512 favoriteInfo. For example, mask 1021 (all
        // bits but 2) returns a copy that differs only in name. The marker is never read.
        return source.copy(
                (mask & 1) != 0 ? source.id : id,
                (mask & 2) != 0 ? source.name : name,
                (mask & 4) != 0 ? source.address : address,
                (mask & 8) != 0 ? source.latitude : latitude,
                (mask & 16) != 0 ? source.longitude : longitude,
                (mask & 32) != 0 ? source.sourceType : sourceType,
                (mask & 64) != 0 ? source.type : type,
                (mask & 128) != 0 ? source.interactionTime : interactionTime,
                (mask & 256) != 0 ? source.tag : tag,
                (mask & 512) != 0 ? source.favoriteInfo : favoriteInfo);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Destination)) {
            return false;
        }
        Destination that = (Destination) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the boxed Double hashes used by hashCode.
        return Objects.equals(id, that.id) && Objects.equals(name, that.name) && Objects.equals(address, that.address)
                && Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0
                && sourceType == that.sourceType && type == that.type && Objects.equals(interactionTime, that.interactionTime)
                && tag == that.tag && Objects.equals(favoriteInfo, that.favoriteInfo);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the coordinates, so destinations that equals accepts as equal always
        // hash alike.
        return Objects.hash(id, name, address, latitude, longitude, sourceType, type, interactionTime, tag, favoriteInfo);
    }

    @Override
    public String toString() {
        return "Destination(id=" + id + ", name=" + name + ", address=" + address + ", latitude=" + latitude
                + ", longitude=" + longitude + ", sourceType=" + sourceType + ", type=" + type
                + ", interactionTime=" + interactionTime + ", tag=" + tag + ", favoriteInfo=" + favoriteInfo + ")";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must stay identical to the read order in CREATOR, because a parcel
        // carries no field names.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        // sourceType, type and tag are written by name and must be non-null, or name() throws
        // NullPointerException.
        dest.writeString(sourceType.name());
        dest.writeString(type.name());
        // writeValue boxes the time as a Long or writes null, so a missing interactionTime
        // survives the round trip.
        dest.writeValue(interactionTime != null ? interactionTime.getTime() : null);
        dest.writeString(tag.name());
        // The favorite info is split into its server id (boxed or null) and its status name (or
        // null).
        dest.writeValue(favoriteInfo.getPerseusId());
        dest.writeString(favoriteInfo.getStatus() != null ? favoriteInfo.getStatus().name() : null);
    }

    /**
     * Rebuilds a Destination from a parcel, reading one value for each write in writeToParcel.
     */
    public static final Parcelable.Creator<Destination> CREATOR = new Parcelable.Creator<Destination>() {
        @Override
        public Destination createFromParcel(Parcel source) {
            String id = source.readString();
            String name = source.readString();
            String address = source.readString();
            double latitude = source.readDouble();
            double longitude = source.readDouble();
            // valueOf throws IllegalArgumentException for a name that is not a constant, so the
            // enum names written and read must match.
            DestinationSourceType sourceType = DestinationSourceType.valueOf(source.readString());
            DestinationType type = DestinationType.valueOf(source.readString());
            // Null stays null here; otherwise the millisecond value becomes a new Date.
            Long time = (Long) source.readValue(Long.class.getClassLoader());
            DestinationTag tag = DestinationTag.valueOf(source.readString());
            Long perseusId = (Long) source.readValue(Long.class.getClassLoader());
            String status = source.readString();
            // A null status read back rebuilds a non-favorite, the same as the shorter constructor
            // would give.
            return new Destination(id, name, address, latitude, longitude, sourceType, type,
                    time != null ? new Date(time) : null, tag,
                    new FavoriteInfo(perseusId, status != null ? FavoriteSyncStatus.valueOf(status) : null));
        }

        @Override
        public Destination[] newArray(int size) {
            return new Destination[size];
        }
    };

    public enum DestinationSourceType {
        SHARED, CALENDAR, LEARNED, PARKING, RECENT, CURRENT_LOCATION, VEHICLE, CONTACTS, DROP_PIN,
        AUTO_NAVI, GOOGLE_MAPS, HERE_MAPS, UNKNOWN
    }

    public enum DestinationType {
        DRIVER, PARKING, FUEL, DEALER, CHARGING_STATION, UNKNOWN
    }

    /**
     * UNKNOWN is the tag the mask constructor substitutes for bit 256.
     */
    public enum DestinationTag {
        HOME, WORK, NONE, UNKNOWN
    }

    public enum FavoriteSyncStatus {
        SYNCED, SYNC_PENDING, SYNC_FAILED_MAX_FAVORITES_EXCEEDED
    }

    /**
     * The favorite's id on the server, and how far its sync got; both null for a non-favorite.
     */
    public static final class FavoriteInfo {

        private final Long perseusId;
        private final FavoriteSyncStatus status;

        public FavoriteInfo(Long perseusId, FavoriteSyncStatus status) {
            this.perseusId = perseusId;
            this.status = status;
        }

        public final Long getPerseusId() {
            return perseusId;
        }

        public final FavoriteSyncStatus getStatus() {
            return status;
        }

        /**
         * Bit 1 of mask keeps the source's perseusId, bit 2 its status.
         */
        public static FavoriteInfo copy$default(FavoriteInfo source, Long perseusId, FavoriteSyncStatus status,
                                                int mask, Object marker) {
            // For example, mask 1 with status SYNCED keeps the source's id and replaces only the
            // status. The marker is never read.
            return new FavoriteInfo((mask & 1) != 0 ? source.perseusId : perseusId,
                    (mask & 2) != 0 ? source.status : status);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FavoriteInfo)) {
                return false;
            }
            FavoriteInfo that = (FavoriteInfo) other;
            // Statuses are enum constants, so identity comparison is enough, and two null parts
            // compare equal.
            return Objects.equals(perseusId, that.perseusId) && status == that.status;
        }

        @Override
        public int hashCode() {
            return Objects.hash(perseusId, status);
        }

        @Override
        public String toString() {
            return "FavoriteInfo(perseusId=" + perseusId + ", status=" + status + ")";
        }
    }
}

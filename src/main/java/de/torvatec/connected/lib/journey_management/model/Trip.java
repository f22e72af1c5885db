/*
 * Models one planned trip as a Parcelable value. The constructors and copy build instances, equals
 * and hashCode compare all eight fields, and writeToParcel with CREATOR carry a trip between
 * components by field position. Only arrivalTime can change after construction, through
 * setArrivalTime. Because that field takes part in equals and hashCode, setting it changes both.
 * The mask constructor and copy$default fill chosen parameters from defaults or from a source trip
 * by bit, and toCalendarEvent turns the arrival time into an ArrivalTime.
 */
package de.torvatec.connected.lib.journey_management.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.torvatec.connected.lib.journey_management.arrivaltime.ArrivalTime;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * A planned drive to a final destination, with optional stops on the way. Value class apart from
 * the arrival time: changes are made through copy.
 */
public final class Trip implements Parcelable {

    private final String id;
    private final String name;
    private final Destination finalDestination;
    private final List<Destination> intermediateDestinations;
    private final TripSourceType sourceType;
    /**
     * Not final: setArrivalTime replaces it. equals and hashCode read it, so a trip must not be
     * changed while it sits in a hash-based set or map.
     */
    private Date arrivalTime;
    private final TripStatus status;
    private final ClimatizingState preconditioningStatus;

    public Trip(String id, String name, Destination finalDestination, List<Destination> intermediateDestinations,
                TripSourceType sourceType, Date arrivalTime, TripStatus status, ClimatizingState preconditioningStatus) {
        this.id = id;
        this.name = name;
        this.finalDestination = finalDestination;
        this.intermediateDestinations = intermediateDestinations;
        this.sourceType = sourceType;
        this.arrivalTime = arrivalTime;
        this.status = status;
        this.preconditioningStatus = preconditioningStatus;
    }

    /**
     * Bit 64 of mask gives the status INACTIVE, bit 128 the preconditioning status NOT_CLIMATIZING.
     */
    public Trip(String id, String name, Destination finalDestination, List<Destination> intermediateDestinations,
                TripSourceType sourceType, Date arrivalTime, TripStatus status, ClimatizingState preconditioningStatus,
                int mask, DefaultConstructorMarker marker) {
        // Bits other than 64 and 128 are ignored and marker is never read. Example: mask 192 (64 +
        // 128) gives INACTIVE and NOT_CLIMATIZING whatever was passed, while mask 64 overrides
        // only the status.
        this(id, name, finalDestination, intermediateDestinations, sourceType, arrivalTime, (mask & 64) != 0 ? TripStatus.INACTIVE : status,
                (mask & 128) != 0 ? ClimatizingState.NOT_CLIMATIZING : preconditioningStatus);
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final Destination getFinalDestination() {
        return finalDestination;
    }

    public final List<Destination> getIntermediateDestinations() {
        return intermediateDestinations;
    }

    public final TripSourceType getSourceType() {
        return sourceType;
    }

    public final Date getArrivalTime() {
        return arrivalTime;
    }

    /**
     * Stores the given reference. Passing null makes toCalendarEvent return ArrivalTime.EMPTY and
     * makes writeToParcel write a null value.
     */
    public final void setArrivalTime(Date arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public final TripStatus getStatus() {
        return status;
    }

    public final ClimatizingState getPreconditioningStatus() {
        return preconditioningStatus;
    }

    public final boolean isCalendarTrip() {
        // Only CALENDAR counts here; CALENDAR_SUGGESTED does not.
        return sourceType == TripSourceType.CALENDAR;
    }

    /**
     * The scheduled arrival; {@link ArrivalTime#EMPTY} when the trip has no arrival time.
     */
    public final ArrivalTime toCalendarEvent() {
        return arrivalTime != null ? new ArrivalTime(arrivalTime) : ArrivalTime.EMPTY;
    }

    public final Trip copy(String id, String name, Destination finalDestination, List<Destination> intermediateDestinations,
                           TripSourceType sourceType, Date arrivalTime, TripStatus status,
                           ClimatizingState preconditioningStatus) {
        // Unlike the mask constructor, no defaults apply here: every argument, null included, is
        // taken as given.
        return new Trip(id, name, finalDestination, intermediateDestinations, sourceType, arrivalTime, status,
                preconditioningStatus);
    }

    /**
     * Each set bit of mask (1 for id up to 128 for the preconditioning status) keeps the value of
     * the source.
     */
    public static Trip copy$default(Trip source, String id, String name, Destination finalDestination,
                                    List<Destination> intermediateDestinations, TripSourceType sourceType,
                                    Date arrivalTime, TripStatus status, ClimatizingState preconditioningStatus,
                                    int mask, Object marker) {
        // Unlike the constructor, where bit 64 means INACTIVE, here bit 64 keeps the source
        // status. Example: mask 33 (1 + 32) keeps the source id and arrival time and uses the
        // passed values for the other six fields. marker is not read.
        return source.copy(
                (mask & 1) != 0 ? source.id : id,
                (mask & 2) != 0 ? source.name : name,
                (mask & 4) != 0 ? source.finalDestination : finalDestination,
                (mask & 8) != 0 ? source.intermediateDestinations : intermediateDestinations,
                (mask & 16) != 0 ? source.sourceType : sourceType,
                (mask & 32) != 0 ? source.arrivalTime : arrivalTime,
                (mask & 64) != 0 ? source.status : status,
                (mask & 128) != 0 ? source.preconditioningStatus : preconditioningStatus);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Trip)) {
            return false;
        }
        Trip that = (Trip) other;
        // Enums are compared by identity and the other fields with Objects.equals, so null matches
        // null. arrivalTime takes part, so two trips that differ only in arrival time are not
        // equal.
        return Objects.equals(id, that.id) && Objects.equals(name, that.name)
                && Objects.equals(finalDestination, that.finalDestination)
                && Objects.equals(intermediateDestinations, that.intermediateDestinations)
                && sourceType == that.sourceType && Objects.equals(arrivalTime, that.arrivalTime)
                && status == that.status && preconditioningStatus == that.preconditioningStatus;
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, so equal trips hash alike.
        return Objects.hash(id, name, finalDestination, intermediateDestinations, sourceType, arrivalTime, status,
                preconditioningStatus);
    }

    @Override
    public String toString() {
        return "Trip(id=" + id + ", name=" + name + ", finalDestination=" + finalDestination
                + ", intermediateDestinations=" + intermediateDestinations + ", sourceType=" + sourceType
                + ", arrivalTime=" + arrivalTime + ", status=" + status
                + ", preconditioningStatus=" + preconditioningStatus + ")";
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in CREATOR exactly, because a Parcel is
        // read back by position, not by name.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeParcelable(finalDestination, flags);
        dest.writeTypedList(intermediateDestinations);
        // The enums travel as their names and come back through valueOf. sourceType, status and
        // preconditioningStatus must therefore be non-null, because name() is called on them.
        dest.writeString(sourceType.name());
        // The Date is written as its millisecond value boxed by writeValue, which can also carry
        // null. A trip with no arrival time reads back with null.
        dest.writeValue(arrivalTime != null ? arrivalTime.getTime() : null);
        dest.writeString(status.name());
        dest.writeString(preconditioningStatus.name());
    }

    public static final Parcelable.Creator<Trip> CREATOR = new Parcelable.Creator<Trip>() {
        @Override
        public Trip createFromParcel(Parcel source) {
            String id = source.readString();
            String name = source.readString();
            // Destination's class loader is passed so the parcel can rebuild the Destination
            // written by writeParcelable.
            Destination finalDestination = source.readParcelable(Destination.class.getClassLoader());
            // A new ArrayList is handed to readTypedList, which fills it with the stops in their
            // written order.
            List<Destination> stops = new ArrayList<>();
            source.readTypedList(stops, Destination.CREATOR);
            TripSourceType sourceType = TripSourceType.valueOf(source.readString());
            // readValue returns the boxed Long written above, or null when no time was written.
            Long time = (Long) source.readValue(Long.class.getClassLoader());
            TripStatus status = TripStatus.valueOf(source.readString());
            ClimatizingState preconditioningStatus = ClimatizingState.valueOf(source.readString());
            // Builds through the eight-argument constructor, so no mask defaults apply when a trip
            // is unparcelled.
            return new Trip(id, name, finalDestination, stops, sourceType, time != null ? new Date(time) : null,
                    status, preconditioningStatus);
        }

        @Override
        public Trip[] newArray(int size) {
            return new Trip[size];
        }
    };

    public enum TripSourceType {
        USER, CALENDAR, CALENDAR_SUGGESTED, PREDICTED, PREDICTED_NO_TIME, SHARED, UNKNOWN
    }

    public enum TripStatus {
        /**
         * INACTIVE is the status the mask constructor applies for bit 64.
         */
        PENDING, ACTIVE, INACTIVE
    }

    public enum ClimatizingState {
        /**
         * NOT_CLIMATIZING is the preconditioning value the mask constructor applies for bit 128.
         */
        CLIMATIZING, NOT_CLIMATIZING
    }
}

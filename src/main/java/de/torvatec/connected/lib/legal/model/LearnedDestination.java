/*
 * Holds a learned destination's name, its address and its typical arrival times per weekday, and
 * carries it between components as a Parcelable. LearnedDestinationMapper builds instances from
 * gateway responses, turning numeric days 1 to 7 into DayOfWeek values. writeToParcel and the two
 * creators must agree on one field order. That order is name, address and the count of arrival
 * times, then for each entry its day name, a count of times and each time as a Serializable.
 * Equality and hashing cover all three fields, including list order.
 */
package de.torvatec.connected.lib.legal.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.torvatec.connected.lib.apis.gateway.models.arrival.LearnedDestinationResponse;
import de.torvatec.connected.lib.apis.gateway.models.arrival.TypicalArrivalTimeResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public final class LearnedDestination implements Parcelable {
    /**
     * Used by the Parcelable framework to rebuild instances. It has to read exactly what
     * writeToParcel writes, in the same order.
     */
    public static final Creator CREATOR = new LearnedDestination.LearnedDestinationCreator();
    private final String name;
    private final String address;
    /**
     * Compared element by element in equals, so the same entries in another order make two
     * destinations unequal.
     */
    private final List<TypicalArrivalTime> arrivalTimes;

    public final String getName() {
        return this.name;
    }

    public final String getAddress() {
        return this.address;
    }

    public final List<TypicalArrivalTime> getArrivalTimes() {
        return this.arrivalTimes;
    }

    /**
     * All three arguments are checked for null. The list is stored by reference, so later changes
     * by the caller show through.
     */
    public LearnedDestination(String name, String address, List<TypicalArrivalTime> arrivalTimes) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(address, "address");
        Intrinsics.checkParameterIsNotNull(arrivalTimes, "arrivalTimes");
        this.name = name;
        this.address = address;
        this.arrivalTimes = arrivalTimes;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LearnedDestination) {
                LearnedDestination destination = (LearnedDestination) other;
                if (Intrinsics.areEqual((Object) this.name, (Object) destination.name) && Intrinsics.areEqual((Object) this.address, (Object) destination.address) && Intrinsics.areEqual(this.arrivalTimes, destination.arrivalTimes)) {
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
        String name = this.name;
        // Combines the field hashes as (h(name)*31 + h(address))*31 + h(arrivalTimes). For hashes
        // 1, 2 and 3 that is (31+2)*31+3 = 1026.
        int result = (name != null ? name.hashCode() : 0) * 31;
        String address = this.address;
        result = (result + (address != null ? address.hashCode() : 0)) * 31;
        List<TypicalArrivalTime> arrivalTimes = this.arrivalTimes;
        return result + (arrivalTimes != null ? arrivalTimes.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LearnedDestination(name=" + this.name + ", address=" + this.address + ", arrivalTimes=" + this.arrivalTimes + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeString(this.address);
        // The count is written before the entries so that the creator knows how many
        // TypicalArrivalTime records to read back.
        Collection<TypicalArrivalTime> arrivalTimes = this.arrivalTimes;
        parcel.writeInt(arrivalTimes.size());

        for (TypicalArrivalTime arrivalTime : arrivalTimes) {
            // Entries are written inline rather than through writeParcelable, so no class name is
            // stored. The creator therefore calls TypicalArrivalTime.CREATOR directly for each
            // one.
            arrivalTime.writeToParcel(parcel, 0);
        }

    }

    public static final class TypicalArrivalTime implements Parcelable {
        private final LearnedDestination.DayOfWeek dayOfTheWeek;
        private final List<Date> times;
        public static final Creator CREATOR = new LearnedDestination.TypicalArrivalTime.TypicalArrivalTimeCreator();

        public final LearnedDestination.DayOfWeek getDayOfTheWeek() {
            return this.dayOfTheWeek;
        }

        public final List<Date> getTimes() {
            return this.times;
        }

        public TypicalArrivalTime(LearnedDestination.DayOfWeek dayOfTheWeek, List<? extends Date> times) {
            Intrinsics.checkParameterIsNotNull(dayOfTheWeek, "dayOfTheWeek");
            Intrinsics.checkParameterIsNotNull(times, "times");
            this.dayOfTheWeek = dayOfTheWeek;
            // The cast widens List<? extends Date> to List<Date>. The list is stored by reference,
            // not copied.
            this.times = (List<Date>) times;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof LearnedDestination.TypicalArrivalTime) {
                    LearnedDestination.TypicalArrivalTime arrivalTime = (LearnedDestination.TypicalArrivalTime) other;
                    // Both the day and the times list must match. The Date lists compare element
                    // by element, in order.
                    if (Intrinsics.areEqual(this.dayOfTheWeek, arrivalTime.dayOfTheWeek) && Intrinsics.areEqual(this.times, arrivalTime.times)) {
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
            LearnedDestination.DayOfWeek dayOfTheWeek = this.dayOfTheWeek;
            int result = (dayOfTheWeek != null ? dayOfTheWeek.hashCode() : 0) * 31;
            List<Date> times = this.times;
            return result + (times != null ? times.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "TypicalArrivalTime(dayOfTheWeek=" + this.dayOfTheWeek + ", times=" + this.times + ")";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            // Stores the enum constant's name. The creator turns it back with DayOfWeek.valueOf,
            // which throws if the name matches no constant.
            parcel.writeString(this.dayOfTheWeek.name());
            Collection<Date> times = this.times;
            parcel.writeInt(times.size());

            for (Date time : times) {
                // Each Date is written with Java serialization, and the creator reverses it with
                // readSerializable and a cast.
                parcel.writeSerializable(time);
            }

        }

        public static final class TypicalArrivalTimeCreator implements Creator {
            @Override
            public final Object createFromParcel(Parcel in) {
                Intrinsics.checkParameterIsNotNull(in, "in");
                // Reads in the order writeToParcel wrote: the day name, the count, then that many
                // Dates.
                LearnedDestination.DayOfWeek dayOfTheWeek = LearnedDestination.DayOfWeek.valueOf(in.readString());
                int size = in.readInt();
                ArrayList<Date> times = new ArrayList<>(size);

                // Counts size down to zero, so a count of 0 skips the loop and yields an empty
                // list.
                while (size != 0) {
                    times.add((Date) in.readSerializable());
                    --size;
                }

                return new LearnedDestination.TypicalArrivalTime(dayOfTheWeek, times);
            }

            @Override
            public final Object[] newArray(int size) {
                return new LearnedDestination.TypicalArrivalTime[size];
            }
        }
    }

    public static final class LearnedDestinationMapper {

        /**
         * Builds a LearnedDestination from the response's name and address. A null
         * arrivalTimeResponse gives an empty list of arrival times instead of an error.
         */
        public final LearnedDestination toLearnedDestination(LearnedDestinationResponse destinationResponse, TypicalArrivalTimeResponse arrivalTimeResponse) {
            Intrinsics.checkParameterIsNotNull(destinationResponse, "destinationResponse");
            List<TypicalArrivalTime> arrivalTimes;
            // The first test short-circuits, so toArrivalTimes only ever receives a non-null
            // response.
            if (arrivalTimeResponse == null || (arrivalTimes = this.toArrivalTimes(arrivalTimeResponse)) == null) {
                arrivalTimes = kotlin.collections.CollectionsKt.emptyList();
            }

            return new LearnedDestination(destinationResponse.getName(), destinationResponse.getAddress(), arrivalTimes);
        }

        private final List<TypicalArrivalTime> toArrivalTimes(TypicalArrivalTimeResponse arrivalTime) {
            Iterable<TypicalArrivalTimeResponse.ArrivalTime> responseTimes = (Iterable) arrivalTime.getArrivalTimes();
            // Presizes the result to the response's size when it is a Collection, and to 10
            // otherwise.
            Collection<TypicalArrivalTime> arrivalTimes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(responseTimes, 10));

            for (TypicalArrivalTimeResponse.ArrivalTime it : responseTimes) {
                LearnedDestination.DayOfWeek dayOfTheWeek;
                // Maps the numeric day with 1 as MONDAY through 7 as SUNDAY. For example, 3 gives
                // WEDNESDAY, while 0 or 8 throws IllegalArgumentException and aborts the whole
                // conversion.
                switch (it.getDay()) {
                    case 1:
                        dayOfTheWeek = LearnedDestination.DayOfWeek.MONDAY;
                        break;
                    case 2:
                        dayOfTheWeek = LearnedDestination.DayOfWeek.TUESDAY;
                        break;
                    case 3:
                        dayOfTheWeek = LearnedDestination.DayOfWeek.WEDNESDAY;
                        break;
                    case 4:
                        dayOfTheWeek = LearnedDestination.DayOfWeek.THURSDAY;
                        break;
                    case 5:
                        dayOfTheWeek = LearnedDestination.DayOfWeek.FRIDAY;
                        break;
                    case 6:
                        dayOfTheWeek = LearnedDestination.DayOfWeek.SATURDAY;
                        break;
                    case 7:
                        dayOfTheWeek = LearnedDestination.DayOfWeek.SUNDAY;
                        break;
                    default:
                        throw new IllegalArgumentException("Invalid day of the week. Outside range of 1 to 7: " + it.getDay());
                }

                // Passes the response's times list straight through, and the results keep the
                // response's order.
                arrivalTimes.add(new LearnedDestination.TypicalArrivalTime(dayOfTheWeek, it.getTimes()));
            }

            return (List<TypicalArrivalTime>) arrivalTimes;
        }

        public LearnedDestinationMapper() {
        }
    }

    public static final class LearnedDestinationCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            String name = in.readString();
            String address = in.readString();
            // This count says how many nested records follow. Each TypicalArrivalTime.CREATOR call
            // consumes one record from the current parcel position.
            int size = in.readInt();
            ArrayList<TypicalArrivalTime> arrivalTimes = new ArrayList<>(size);

            while (size != 0) {
                arrivalTimes.add((TypicalArrivalTime) TypicalArrivalTime.CREATOR.createFromParcel(in));
                --size;
            }

            return new LearnedDestination(name, address, arrivalTimes);
        }

        @Override
        public final Object[] newArray(int size) {
            return new LearnedDestination[size];
        }
    }

    /**
     * The declaration order MONDAY to SUNDAY matches the mapper's numbering 1 to 7, so ordinal()
     * is that number minus one.
     */
    public static enum DayOfWeek {
        MONDAY,
        TUESDAY,
        WEDNESDAY,
        THURSDAY,
        FRIDAY,
        SATURDAY,
        SUNDAY;
    }
}

package de.torvatec.connected.lib.remote_software_update.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sealed data class used to convey RSU related information.
 */
public abstract class RsuNotification {
    private RsuNotification() {
    }

    public RsuNotification(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Data class to store notification information.
     *
     * @param status The notification status.
     * @param vin    The vin of the car this status is for.
     */
    public static final class RsuNotificationInfo extends RsuNotification implements Parcelable {
        public static final Parcelable.Creator CREATOR = new Creator();
        private final RsuStatus status;
        /**
         * status has no getter, so it can only be read through equals and toString.
         */
        private final String vin;

        /**
         * Gets the vin of the car this status is for.
         *
         * @return The vin of the car this status is for.
         */
        public final String getVin() {
            return this.vin;
        }

        /**
         * Data class to store notification information.
         *
         * @param status The notification status.
         * @param vin    The vin of the car this status is for.
         */
        public RsuNotificationInfo(RsuStatus status, String vin) {
            super(null);
            Intrinsics.checkParameterIsNotNull(status, "status");
            Intrinsics.checkParameterIsNotNull(vin, "vin");
            this.status = status;
            this.vin = vin;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if ((o instanceof RsuNotificationInfo)) {
                RsuNotificationInfo rsuNotificationInfo = (RsuNotificationInfo) o;
                if (!Intrinsics.areEqual(this.status, rsuNotificationInfo.status)
                        || !Intrinsics.areEqual(this.vin, rsuNotificationInfo.vin)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            RsuStatus rsuStatus = this.status;
            int i = 0;
            int hashCode = (rsuStatus != null ? rsuStatus.hashCode() : 0) * 31;
            String str = this.vin;
            if (str != null) {
                i = str.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            return "RsuNotificationInfo(status=" + this.status + ", vin=" + this.vin + ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            // The enum is written by its name, not its ordinal, so reordering RsuStatus keeps
            // parcels readable. Renaming a constant breaks them.
            parcel.writeString(this.status.name());
            parcel.writeString(this.vin);
        }

        public static final class Creator implements Parcelable.Creator {
            @Override
            public final Object createFromParcel(Parcel in) {
                Intrinsics.checkParameterIsNotNull(in, "in");
                // The read order has to match writeToParcel: status first, then vin. An unknown
                // name makes valueOf throw, and a null vin fails the constructor check.
                return new RsuNotificationInfo(Enum.valueOf(RsuStatus.class, in.readString()), in.readString());
            }

            @Override
            public final Object[] newArray(int size) {
                // The array is typed as RsuNotificationInfo[] so Parcel can store elements into
                // it.
                return new RsuNotificationInfo[size];
            }
        }
    }
}

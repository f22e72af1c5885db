/*
 * Immutable Parcelable value holding nine fields: seven strings, a remote-engine-start flag and a
 * creation Date. The constructor rejects null for every object field, and equals, hashCode and
 * toString cover all nine fields. writeToParcel and the nested creator's createFromParcel must
 * handle the fields in exactly the same order, because Parcel data carries no field names.
 */
package de.torvatec.connected.lib.preconditioning.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class PreconditioningArguments implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; it is
     * declared with the raw Creator type.
     */
    public static final Parcelable.Creator CREATOR = new PreconditioningArgumentsCreator();
    private final String mode;
    private final String notificationId;
    private final String vin;
    private final String tripId;
    private final String tripName;
    private final String brand;
    private final String model;
    private final boolean remoteEngineStart;
    private final Date creationDate;

    public final String getMode() {
        return this.mode;
    }

    public final String getVin() {
        return this.vin;
    }

    public final String getNotificationId() {
        return this.notificationId;
    }

    public final String getTripId() {
        return this.tripId;
    }

    public final String getTripName() {
        return this.tripName;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final String getModel() {
        return this.model;
    }

    public final boolean getRemoteEngineStart() {
        return this.remoteEngineStart;
    }

    public final Date getCreationDate() {
        return this.creationDate;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if(this != other) {
            if(other instanceof PreconditioningArguments) {
                PreconditioningArguments that = (PreconditioningArguments)other;
                // All nine fields must match. Intrinsics.areEqual handles null on either side, and
                // the Date is compared with its own equals.
                if(Intrinsics.areEqual(this.mode, that.mode) && Intrinsics.areEqual(this.notificationId, that.notificationId) && Intrinsics.areEqual(this.vin, that.vin) && Intrinsics.areEqual(this.tripId, that.tripId) && Intrinsics.areEqual(this.tripName, that.tripName) && Intrinsics.areEqual(this.brand, that.brand) && Intrinsics.areEqual(this.model, that.model) && this.remoteEngineStart == that.remoteEngineStart && Intrinsics.areEqual(this.creationDate, that.creationDate)) {
                    result = true;
                    return result;
                }
            }

            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 after each, with null counted
        // as 0 and the boolean as 1 or 0. For example, with only remoteEngineStart true and every
        // other field null, the result is (0 + 1) * 31 + 0 = 31.
        int result = (this.mode != null ? this.mode.hashCode() : 0) * 31;
        result = (result + (this.notificationId != null ? this.notificationId.hashCode() : 0)) * 31;
        result = (result + (this.vin != null ? this.vin.hashCode() : 0)) * 31;
        result = (result + (this.tripId != null ? this.tripId.hashCode() : 0)) * 31;
        result = (result + (this.tripName != null ? this.tripName.hashCode() : 0)) * 31;
        result = (result + (this.brand != null ? this.brand.hashCode() : 0)) * 31;
        result = (result + (this.model != null ? this.model.hashCode() : 0)) * 31;
        result = (result + (this.remoteEngineStart ? 1 : 0)) * 31;
        return result + (this.creationDate != null ? this.creationDate.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PreconditioningArguments(mode=" + this.mode + ", notificationId=" + this.notificationId + ", vin=" + this.vin + ", tripId=" + this.tripId + ", tripName=" + this.tripName + ", brand=" + this.brand + ", model=" + this.model + ", remoteEngineStart=" + this.remoteEngineStart + ", creationDate=" + this.creationDate + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Write order is fixed: the seven strings, then the boolean as an int, then the Date as a
        // Serializable. createFromParcel reads in this same order.
        parcel.writeString(this.mode);
        parcel.writeString(this.notificationId);
        parcel.writeString(this.vin);
        parcel.writeString(this.tripId);
        parcel.writeString(this.tripName);
        parcel.writeString(this.brand);
        parcel.writeString(this.model);
        // true is written as 1 and false as 0; the reader treats any nonzero int as true.
        parcel.writeInt((int)(this.remoteEngineStart?1:0));
        // The Date travels through Java serialization, so the reader must cast the result of
        // readSerializable back to Date.
        parcel.writeSerializable(this.creationDate);
    }

    public PreconditioningArguments(String mode, String notificationId, String vin, String tripId, String tripName, String brand, String model, boolean remoteEngineStart, Date creationDate) {
        // Every object argument is checked here, so a Parcel whose strings or Date read back as
        // null makes createFromParcel throw instead of building a half-filled object.
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        Intrinsics.checkParameterIsNotNull(notificationId, "notificationId");
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        Intrinsics.checkParameterIsNotNull(tripId, "tripId");
        Intrinsics.checkParameterIsNotNull(tripName, "tripName");
        Intrinsics.checkParameterIsNotNull(brand, "brand");
        Intrinsics.checkParameterIsNotNull(model, "model");
        Intrinsics.checkParameterIsNotNull(creationDate, "creationDate");
        this.mode = mode;
        this.notificationId = notificationId;
        this.vin = vin;
        this.tripId = tripId;
        this.tripName = tripName;
        this.brand = brand;
        this.model = model;
        this.remoteEngineStart = remoteEngineStart;
        this.creationDate = creationDate;
    }

    public static final class PreconditioningArgumentsCreator implements Creator {
        @Override
        public final PreconditioningArguments createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, which is what ties each readString call to
            // the field written in the same position.
            return new PreconditioningArguments(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0, (Date)in.readSerializable());
        }

        @Override
        public final PreconditioningArguments[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new PreconditioningArguments[size];
        }
    }
}

/*
 * Parcelable value pairing a feature name with an active flag. writeToParcel stores the enum
 * constant's name as a string and then the flag as an int. The nested creator, exposed through
 * CREATOR, reads them back in that same order to rebuild an equal object. Equality, hash and text
 * use both fields.
 */
package de.torvatec.connected.lib.preparevehicle.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PrepareVehicleFeatureStatus implements Parcelable {
    /**
     * Android's Parcel looks up this static field by the name CREATOR to recreate instances, so
     * the field must keep that name and stay public and static.
     */
    public static final android.os.Parcelable.Creator CREATOR = (android.os.Parcelable.Creator)(new PrepareVehicleFeatureStatus.PrepareVehicleFeatureStatusCreator());
    private final PrepareVehicleFeatureName name;
    private final boolean active;

    public final PrepareVehicleFeatureName getName() {
        return this.name;
    }

    public final boolean isActive() {
        return this.active;
    }

    public PrepareVehicleFeatureStatus(PrepareVehicleFeatureName name, boolean active) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
        this.active = active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof PrepareVehicleFeatureStatus) {
                PrepareVehicleFeatureStatus other = (PrepareVehicleFeatureStatus)o;
                if(Intrinsics.areEqual(this.name, other.name) && this.active == other.active) {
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
        PrepareVehicleFeatureName featureName = this.name;
        int result = ((featureName != null?featureName.hashCode():0) * 31);
        int activeValue = this.active?1:0;
        // The hash is the name's hash times 31, plus 1 when active. An inactive status therefore
        // hashes to exactly 31 times the name's hash.
        return result + (activeValue != 0 ? 1 : activeValue);
    }

    @Override
    public String toString() {
        return "PrepareVehicleFeatureStatus(name=" + this.name + ", active=" + this.active + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Storing the constant's name, not its ordinal, means reordering enum constants does not
        // change how a written parcel is read back.
        parcel.writeString(this.name.name());
        parcel.writeInt(this.active?1:0);
    }

    public static final class PrepareVehicleFeatureStatusCreator implements Creator {
        @Override
        public final PrepareVehicleFeatureStatus createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Reads run in the writer's order, string first and then int. Enum.valueOf throws
            // IllegalArgumentException if the string matches no constant. Any nonzero int reads
            // back as active.
            return new PrepareVehicleFeatureStatus(Enum.valueOf(PrepareVehicleFeatureName.class, in.readString()), in.readInt() != 0);
        }

        @Override
        public final PrepareVehicleFeatureStatus[] newArray(int size) {
            return new PrepareVehicleFeatureStatus[size];
        }
    }
}

/*
 * Parcelable value of four int fields, one of which may be absent (value). The parcel layout puts
 * a presence marker before the optional value, and the nested creator, exposed as CREATOR, reads
 * the fields back in the same order. Equality, hash and text cover all four fields.
 */
package de.torvatec.connected.lib.preparevehicle.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TimerButtonData implements Parcelable {
    public static final android.os.Parcelable.Creator CREATOR = (android.os.Parcelable.Creator)(new TimerButtonData.TimerButtonDataCreator());
    private final int name;
    /**
     * This is the only nullable field; the parcel format and the null-tolerant equals and hashCode
     * depend on that.
     */
    private final Integer value;
    private final int icon;
    private final int requestCode;

    public final int getName() {
        return this.name;
    }

    public final Integer getValue() {
        return this.value;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    public TimerButtonData(int name, Integer value, int icon, int requestCode) {
        this.name = name;
        this.value = value;
        this.icon = icon;
        this.requestCode = requestCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof TimerButtonData) {
                TimerButtonData other = (TimerButtonData)o;
                if(this.name == other.name && Intrinsics.areEqual(this.value, other.value) && this.icon == other.icon && this.requestCode == other.requestCode) {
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
        int nameHash = Integer.hashCode(this.name);
        byte multiplier = 31;
        int result = (nameHash * multiplier);
        Integer currentValue = this.value;
        // This is the usual multiply-by-31 fold. For example, name 1, no value, icon 2 and request
        // code 3 give ((1 * 31 + 0) * 31 + 2) * 31 + 3 = 29856.
        result = (result + (currentValue != null?currentValue.hashCode():0)) * multiplier + Integer.hashCode(this.icon);
        return result * multiplier + Integer.hashCode(this.requestCode);
    }

    @Override
    public String toString() {
        return "TimerButtonData(name=" + this.name + ", value=" + this.value + ", icon=" + this.icon + ", requestCode=" + this.requestCode + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.name);
        Integer valueToWrite = this.value;
        // a present value is written behind a 1 marker, an absent one as a single 0
        if(valueToWrite != null) {
            parcel.writeInt(1);
            valueToWrite = this.value;
        } else {
            valueToWrite = 0;
        }

        // This one call writes either the value that follows the 1 marker or, when absent, the
        // lone 0 marker itself.
        parcel.writeInt(valueToWrite.intValue());
        parcel.writeInt(this.icon);
        parcel.writeInt(this.requestCode);
    }

    public static final class TimerButtonDataCreator implements Creator {
        @Override
        public final TimerButtonData createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, so the reads go name, marker, value only
            // when the marker is nonzero, icon, request code. That matches the writer. A present
            // value of 0 still round-trips, because its marker is 1.
            return new TimerButtonData(in.readInt(), in.readInt() != 0?Integer.valueOf(in.readInt()):null, in.readInt(), in.readInt());
        }

        @Override
        public final TimerButtonData[] newArray(int size) {
            return new TimerButtonData[size];
        }
    }
}

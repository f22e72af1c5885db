/*
 * Carries a registration request across a Binder boundary as a parcel: a count, four strings and
 * four five-element arrays. CREATOR rebuilds it through the Parcel constructor, which reads the
 * fields back in exactly the order writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RegistrationPayload implements Parcelable {

    public int count;
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;
    public String[] stringArray = new String[5];

    public int[] intArray = new int[5];
    public double[] doubleArray = new double[5];
    public boolean[] boolArray = new boolean[5];

    public static final Creator<RegistrationPayload> CREATOR = new Creator<RegistrationPayload>() {
        @Override
        public RegistrationPayload createFromParcel(Parcel in) {
            return new RegistrationPayload(in);
        }

        @Override
        public RegistrationPayload[] newArray(int size) {
            return new RegistrationPayload[size];
        }
    };

    public RegistrationPayload() {
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Reads must mirror writeToParcel's order. The array reads fill the existing five-element
     * arrays, and Parcel rejects an array whose written length differs, so the arrays must stay
     * length 5 on both sides.
     */
    public void readFromParcel(Parcel in) {
        count = in.readInt();
        firstValue = in.readString();
        secondValue = in.readString();
        thirdValue = in.readString();
        fourthValue = in.readString();
        in.readStringArray(stringArray);
        in.readIntArray(intArray);
        in.readDoubleArray(doubleArray);
        in.readBooleanArray(boolArray);
    }

    public void writeToParcel(Parcel pc, int arg1) {
        pc.writeInt(count);
        pc.writeString(firstValue);
        pc.writeString(secondValue);
        pc.writeString(thirdValue);
        pc.writeString(fourthValue);
        pc.writeStringArray(stringArray);
        pc.writeIntArray(intArray);
        pc.writeDoubleArray(doubleArray);
        pc.writeBooleanArray(boolArray);
    }

    public RegistrationPayload(Parcel in) {
        readFromParcel(in);
    }
}

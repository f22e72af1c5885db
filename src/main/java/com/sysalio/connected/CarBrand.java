package com.sysalio.connected;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * CarBrand describes the car brand identification.
 */
public enum CarBrand implements Parcelable {

    /** The brand BMW. */
    BMW("bmw"),

    /** The brand MINI. */
    MINI("mini"),
    /** The brand BMW i. */
    BMWi("bmwi"),
    /** All brands. */
    ALL("all");

    /**
     * Maps each lower-case brand string to its constant. The map is filled once in the static
     * block below, after all constants exist.
     */
    private static final Map<String, CarBrand> REVERSE_LOOKUP = new HashMap<String, CarBrand>(values().length);

    static {
        for (CarBrand brand : values()) {
            REVERSE_LOOKUP.put(brand.mBrand, brand);
        }
    }

    /**
     * Converts a brand string (case-insensitive) to its enum value, or null if it is unknown.
     */
    public static CarBrand toEnum(final String brand) {
        if (brand != null) {
            // Keys are stored lower case, so "MINI" and "mini" both map to MINI. Unknown strings
            // give null.
            return REVERSE_LOOKUP.get(brand.toLowerCase());
        }
        return null;
    }

    private String mBrand;

    /**
     * Creates an instance of a CarBrand.
     * 
     * @param brand
     *      The lower-case brand string.
     */
    private CarBrand(String brand) {
        mBrand = brand;
    }

    /**
     * Get brand string.
     * 
     * @return brand
     */
    public String getBrand() {
        return mBrand;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mBrand);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Interface to create a specific {@link CarBrand}. */
    public static final Parcelable.Creator<CarBrand> CREATOR = new Parcelable.Creator<CarBrand>() {

        public CarBrand createFromParcel(Parcel in) {
            // An unknown or null string read from the parcel yields null rather than throwing.
            return toEnum(in.readString());
        }

        public CarBrand[] newArray(int size) {
            return new CarBrand[size];
        }
    };
}

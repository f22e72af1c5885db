/*
 * Holds the texts shown in one row of the vehicle list, and compares and hashes all five fields as
 * a value type. The constructor rejects a null vin, model or status, while extra information and
 * expiry date may be null. Every field is final, and the getters return the stored references.
 */
package de.torvatec.connected.lib.smartaccess.slots;

import kotlin.jvm.internal.Intrinsics;

/**
 * Display data for one vehicle in the smart access vehicle list.
 */

public final class SmartAccessVehicleDisplayItem {

    private final String vin;
    private final String model;
    private final String status;
    /**
     * May be null: a null value, or one flagged as hidden, leaves the row's extra information
     * banner hidden in the list adapter.
     */
    private final ExtraInformation extraInformation;
    /**
     * May be null: the adapter hides the expiry row when it is null.
     */
    private final String expiryDate;

    public SmartAccessVehicleDisplayItem(String vin, String model, String status, ExtraInformation extraInformation, String expiryDate) {
        // These checks throw at construction, so the getters for these three fields never return
        // null.
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        Intrinsics.checkParameterIsNotNull(model, "model");
        Intrinsics.checkParameterIsNotNull(status, "status");
        this.vin = vin;
        this.model = model;
        this.status = status;
        this.extraInformation = extraInformation;
        this.expiryDate = expiryDate;
    }

    public final String getVin() {
        return this.vin;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getStatus() {
        return this.status;
    }

    public final ExtraInformation getExtraInformation() {
        return this.extraInformation;
    }

    public final String getExpiryDate() {
        return this.expiryDate;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise only another item with all five
        // fields equal matches, and areEqual treats two nulls as equal.
        if (this != other) {
            if (other instanceof SmartAccessVehicleDisplayItem) {
                SmartAccessVehicleDisplayItem item = (SmartAccessVehicleDisplayItem) other;
                if (Intrinsics.areEqual((Object) this.vin, (Object) item.vin) && Intrinsics.areEqual((Object) this.model, (Object) item.model) && Intrinsics.areEqual((Object) this.status, (Object) item.status) && Intrinsics.areEqual(this.extraInformation, item.extraInformation) && Intrinsics.areEqual((Object) this.expiryDate, (Object) item.expiryDate)) {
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
        // Folds the five field hashes with a multiplier of 31, and a null field adds 0. Example:
        // with only vin set to hash h, the result is h*31, then h*961, h*29791 and h*923521, plus
        // 0 for the expiry date, with int wraparound.
        String value = this.vin;
        int expiryHash = 0;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.model;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.status;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        ExtraInformation information = this.extraInformation;
        result = (result + (information != null ? information.hashCode() : 0)) * 31;
        value = this.expiryDate;
        if (value != null) {
            expiryHash = value.hashCode();
        }

        return result + expiryHash;
    }

    @Override
    public String toString() {
        // Null fields print as "null", because string concatenation is used.
        return "SmartAccessVehicleDisplayItem(vin=" + this.vin + ", model=" + this.model + ", status=" + this.status + ", extraInformation=" + this.extraInformation + ", expiryDate=" + this.expiryDate + ")";
    }

}

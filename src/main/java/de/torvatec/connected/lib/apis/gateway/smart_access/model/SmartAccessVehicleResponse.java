/*
 * Holds one vehicle record that Gson fills from JSON through the SerializedName keys: service
 * package details, two dates, a master slot, a list of slave slots and several capability flags.
 * The getters only read, and equals and hashCode cover all thirteen fields, with the nested
 * UserSlotResponse objects taking part through their own equals and hashCode. The fields are not
 * final and there is no constructor, so Gson sets them by reflection. Any key missing from the
 * JSON leaves a reference field null and a boolean field false.
 */
package de.torvatec.connected.lib.apis.gateway.smart_access.model;

import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

public final class SmartAccessVehicleResponse {
    @com.google.gson.annotations.SerializedName(value = "servicePackageId")
    private String servicePackageId;
    @com.google.gson.annotations.SerializedName(value = "vin")
    private String vin;
    @com.google.gson.annotations.SerializedName(value = "model")
    private String model;
    @com.google.gson.annotations.SerializedName(value = "servicePackageType")
    private SmartAccessVehicle.ServicePackageType servicePackageType;
    @com.google.gson.annotations.SerializedName(value = "expiryDate")
    private Date expiryDate;
    @com.google.gson.annotations.SerializedName(value = "purchaseDate")
    private Date purchaseDate;
    @com.google.gson.annotations.SerializedName(value = "masterSlot")
    private UserSlotResponse masterSlot;
    @com.google.gson.annotations.SerializedName(value = "slaveSlots")
    private List<UserSlotResponse> slaveSlots;
    @com.google.gson.annotations.SerializedName(value = "possibleSlaveSlots")
    private Integer possibleSlaveSlots;
    @com.google.gson.annotations.SerializedName(value = "hasServicePackage")
    private boolean hasServicePackage;
    @com.google.gson.annotations.SerializedName(value = "isPackageAssigned")
    private boolean isPackageAssigned;
    @com.google.gson.annotations.SerializedName(value = "isDealerAuthorized")
    private boolean isDealerAuthorized;
    @com.google.gson.annotations.SerializedName(value = "isSafeShareKeyCapable")
    private boolean isSafeShareKeyCapable;

    public final String getServicePackageId() {
        return this.servicePackageId;
    }

    public final String getVin() {
        return this.vin;
    }

    public final String getModel() {
        return this.model;
    }

    public final SmartAccessVehicle.ServicePackageType getServicePackageType() {
        return this.servicePackageType;
    }

    public final Date getExpiryDate() {
        return this.expiryDate;
    }

    public final Date getPurchaseDate() {
        return this.purchaseDate;
    }

    public final UserSlotResponse getMasterSlot() {
        return this.masterSlot;
    }

    /**
     * Returns the stored list itself, so changes made through it also change what this object's
     * equals and hashCode return.
     */
    public final List<UserSlotResponse> getSlaveSlots() {
        return this.slaveSlots;
    }

    public final Integer getPossibleSlaveSlots() {
        return this.possibleSlaveSlots;
    }

    public final boolean hasServicePackage() {
        return this.hasServicePackage;
    }

    public final boolean isPackageAssigned() {
        return this.isPackageAssigned;
    }

    public final boolean isDealerAuthorized() {
        return this.isDealerAuthorized;
    }

    public final boolean isSafeShareKeyCapable() {
        return this.isSafeShareKeyCapable;
    }


    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SmartAccessVehicleResponse) {
                SmartAccessVehicleResponse other = (SmartAccessVehicleResponse) o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
                // Dates match only at the same millisecond and slaveSlots match only with equal
                // elements in the same order.
                if (Intrinsics.areEqual(this.servicePackageId, other.servicePackageId) && Intrinsics.areEqual(this.vin, other.vin) && Intrinsics
                        .areEqual(this.model, other.model) && Intrinsics
                        .areEqual(this.servicePackageType, other.servicePackageType) && Intrinsics.areEqual(this.expiryDate, other.expiryDate) && Intrinsics
                        .areEqual(this.purchaseDate, other.purchaseDate) && Intrinsics.areEqual(this.masterSlot, other.masterSlot) && Intrinsics
                        .areEqual(this.slaveSlots, other.slaveSlots) && Intrinsics
                        .areEqual(this.possibleSlaveSlots, other.possibleSlaveSlots) && this.hasServicePackage == other.hasServicePackage && this.isPackageAssigned == other.isPackageAssigned && this.isDealerAuthorized == other.isDealerAuthorized && this.isSafeShareKeyCapable == other.isSafeShareKeyCapable) {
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
        String servicePackageId = this.servicePackageId;
        // Each step adds one field's hash and multiplies by 31, with null counting as 0 and a true
        // flag as 1; the last field is added without the multiply.
        int result = (servicePackageId != null ? servicePackageId.hashCode() : 0) * 31;
        String vin = this.vin;
        result = (result + (vin != null ? vin.hashCode() : 0)) * 31;
        String model = this.model;
        result = (result + (model != null ? model.hashCode() : 0)) * 31;
        SmartAccessVehicle.ServicePackageType servicePackageType = this.servicePackageType;
        result = (result + (servicePackageType != null ? servicePackageType.hashCode() : 0)) * 31;
        Date expiryDate = this.expiryDate;
        result = (result + (expiryDate != null ? expiryDate.hashCode() : 0)) * 31;
        Date purchaseDate = this.purchaseDate;
        result = (result + (purchaseDate != null ? purchaseDate.hashCode() : 0)) * 31;
        UserSlotResponse masterSlot = this.masterSlot;
        result = (result + (masterSlot != null ? masterSlot.hashCode() : 0)) * 31;
        List<UserSlotResponse> slaveSlots = this.slaveSlots;
        result = (result + (slaveSlots != null ? slaveSlots.hashCode() : 0)) * 31;
        Integer possibleSlaveSlots = this.possibleSlaveSlots;
        result = (result + (possibleSlaveSlots != null ? possibleSlaveSlots.hashCode() : 0)) * 31;
        // Example: with every reference null and only hasServicePackage true, this line gives 31,
        // the next two give 961 and 29791, and the return adds 0 for 29791.
        result = (result + (this.hasServicePackage ? 1 : 0)) * 31;
        result = (result + (this.isPackageAssigned ? 1 : 0)) * 31;
        result = (result + (this.isDealerAuthorized ? 1 : 0)) * 31;
        return result + (this.isSafeShareKeyCapable ? 1 : 0);
    }

    @Override
    public String toString() {
        // The slave slot list prints under the label sharedSlots and the class under
        // SmartAccessVehicleNetworkResponse, so search logs by those names.
        return "SmartAccessVehicleNetworkResponse(servicePackageId=" + this.servicePackageId + ", vin=" + this.vin + ", model=" + this.model + ", servicePackageType=" + this.servicePackageType + ", expiryDate=" + this.expiryDate + ", purchaseDate=" + this.purchaseDate + ", masterSlot=" + this.masterSlot + ", sharedSlots=" + this.slaveSlots + ", possibleSlaveSlots=" + this.possibleSlaveSlots + ", hasServicePackage=" + this.hasServicePackage + ", isPackageAssigned=" + this.isPackageAssigned + ", isDealerAuthorized=" + this.isDealerAuthorized + ", isSafeShareKeyCapable=" + this.isSafeShareKeyCapable + ")";
    }
}

/*
 * Holds one user slot that Gson fills from JSON through the SerializedName keys: its identifiers,
 * vehicle and owner details, expiry date, slot user and login names, slot type, the current and
 * swap devices, and a swapping flag. SmartAccessVehicleResponse embeds it as the master slot and
 * inside the slave slot list, so its equals and hashCode decide how those vehicle responses
 * compare. The fields are not final and there is no constructor, so Gson sets them by reflection.
 * Missing keys leave references null and the flag false, and the getters only read.
 */
package de.torvatec.connected.lib.apis.gateway.smart_access.model;

import de.torvatec.connected.lib.smartaccess.model.Device;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class UserSlotResponse {
    @com.google.gson.annotations.SerializedName(value = "userSlotId")
    private String userSlotId;
    @com.google.gson.annotations.SerializedName(value = "servicePackageId")
    private String servicePackageId;
    @com.google.gson.annotations.SerializedName(value = "vin")
    private String vin;
    @com.google.gson.annotations.SerializedName(value = "model")
    private String model;
    @com.google.gson.annotations.SerializedName(value = "vehicleOwnerUserName")
    private String vehicleOwnerUserName;
    @com.google.gson.annotations.SerializedName(value = "expiryDate")
    private Date expiryDate;
    @com.google.gson.annotations.SerializedName(value = "slotUserName")
    private String slotUserName;
    @com.google.gson.annotations.SerializedName(value = "slaveLoginName")
    private String slaveLoginName;
    /**
     * Gson maps the JSON string onto a UserSlot.SlotType constant, and a name with no matching
     * constant leaves the field null.
     */
    @com.google.gson.annotations.SerializedName(value = "slotType")
    private UserSlot.SlotType slotType;
    /**
     * currentDevice and swapDevice are nested Device objects parsed from JSON objects, and either
     * one is null when its key is missing.
     */
    @com.google.gson.annotations.SerializedName(value = "currentDevice")
    private Device currentDevice;
    @com.google.gson.annotations.SerializedName(value = "swapDevice")
    private Device swapDevice;
    /**
     * Primitive, so a missing or null key reads as false.
     */
    @com.google.gson.annotations.SerializedName(value = "isCurrentlySwapping")
    private boolean isCurrentlySwapping;

    public final String getUserSlotId() {
        return this.userSlotId;
    }

    public final String getServicePackageId() {
        return this.servicePackageId;
    }

    public final String getVin() {
        return this.vin;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getVehicleOwnerUserName() {
        return this.vehicleOwnerUserName;
    }

    public final Date getExpiryDate() {
        return this.expiryDate;
    }

    public final String getSlotUserName() {
        return this.slotUserName;
    }

    public final String getSlaveLoginName() {
        return this.slaveLoginName;
    }

    public final UserSlot.SlotType getSlotType() {
        return this.slotType;
    }

    public final Device getCurrentDevice() {
        return this.currentDevice;
    }

    public final Device getSwapDevice() {
        return this.swapDevice;
    }

    public final boolean isCurrentlySwapping() {
        return this.isCurrentlySwapping;
    }


    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UserSlotResponse) {
                UserSlotResponse other = (UserSlotResponse) o;
                // All twelve fields must match: areEqual counts two nulls as equal, and the Device
                // fields use Device.equals.
                if (Intrinsics.areEqual(this.userSlotId, other.userSlotId) && Intrinsics
                        .areEqual(this.servicePackageId, other.servicePackageId) && Intrinsics
                        .areEqual(this.vin, other.vin) && Intrinsics
                        .areEqual(this.model, other.model) && Intrinsics
                        .areEqual(this.vehicleOwnerUserName, other.vehicleOwnerUserName) && Intrinsics
                        .areEqual(this.expiryDate, other.expiryDate) && Intrinsics
                        .areEqual(this.slotUserName, other.slotUserName) && Intrinsics
                        .areEqual(this.slaveLoginName, other.slaveLoginName) && Intrinsics
                        .areEqual(this.slotType, other.slotType) && Intrinsics
                        .areEqual(this.currentDevice, other.currentDevice) && Intrinsics
                        .areEqual(this.swapDevice, other.swapDevice) && this.isCurrentlySwapping == other.isCurrentlySwapping) {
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
        String userSlotId = this.userSlotId;
        // Each step adds one field's hash and multiplies by 31, with null counting as 0, so the
        // order of the fields affects the result.
        int result = (userSlotId != null ? userSlotId.hashCode() : 0) * 31;
        String servicePackageId = this.servicePackageId;
        result = (result + (servicePackageId != null ? servicePackageId.hashCode() : 0)) * 31;
        String vin = this.vin;
        result = (result + (vin != null ? vin.hashCode() : 0)) * 31;
        String model = this.model;
        result = (result + (model != null ? model.hashCode() : 0)) * 31;
        String vehicleOwnerUserName = this.vehicleOwnerUserName;
        result = (result + (vehicleOwnerUserName != null ? vehicleOwnerUserName.hashCode() : 0)) * 31;
        Date expiryDate = this.expiryDate;
        result = (result + (expiryDate != null ? expiryDate.hashCode() : 0)) * 31;
        String slotUserName = this.slotUserName;
        result = (result + (slotUserName != null ? slotUserName.hashCode() : 0)) * 31;
        String slaveLoginName = this.slaveLoginName;
        result = (result + (slaveLoginName != null ? slaveLoginName.hashCode() : 0)) * 31;
        UserSlot.SlotType slotType = this.slotType;
        // The enum hash is the constant's identity hash, so the total stays the same only within
        // one process.
        result = (result + (slotType != null ? slotType.hashCode() : 0)) * 31;
        Device currentDevice = this.currentDevice;
        result = (result + (currentDevice != null ? currentDevice.hashCode() : 0)) * 31;
        Device swapDevice = this.swapDevice;
        result = (result + (swapDevice != null ? swapDevice.hashCode() : 0)) * 31;
        // Example: with every reference field null, the result is 1 when isCurrentlySwapping is
        // true and 0 when it is false; with only swapDevice set to a device whose hash is h, it is
        // h * 31.
        return result + (this.isCurrentlySwapping ? 1 : 0);
    }

    @Override
    public String toString() {
        // Logs show the label UserSlotNetworkResponse, and they print vehicleOwnerUserName as
        // ownerName and slaveLoginName as slotLoginName, so search output by those names.
        return "UserSlotNetworkResponse(userSlotId=" + this.userSlotId + ", servicePackageId=" + this.servicePackageId + ", vin=" + this.vin + ", model=" + this.model + ", ownerName=" + this.vehicleOwnerUserName + ", expiryDate=" + this.expiryDate + ", slotUserName=" + this.slotUserName + ", slotLoginName=" + this.slaveLoginName + ", slotType=" + this.slotType + ", currentDevice=" + this.currentDevice + ", swapDevice=" + this.swapDevice + ", isCurrentlySwapping=" + this.isCurrentlySwapping + ")";
    }
}

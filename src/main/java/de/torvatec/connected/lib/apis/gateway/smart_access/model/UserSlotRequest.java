/*
 * Immutable request body for creating or updating a user slot, the type that createUserSlot and
 * updateUserSlot take; Gson writes each field under its SerializedName key. The primary
 * constructor requires servicePackageId and slotType to be non-null and stores the other arguments
 * as given. The second constructor takes a bit mask and a marker, sets selected trailing arguments
 * to null and delegates to the first, so both paths go through the same checks. equals, hashCode
 * and toString cover all eight fields.
 */
package de.torvatec.connected.lib.apis.gateway.smart_access.model;

import de.torvatec.connected.lib.smartaccess.model.Device;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserSlotRequest {
    @com.google.gson.annotations.SerializedName(value = "servicePackageId")
    private final String servicePackageId;
    @com.google.gson.annotations.SerializedName(value = "slaveLoginName")
    private final String slaveLoginName;
    @com.google.gson.annotations.SerializedName(value = "slotUserName")
    private final String slotUserName;
    @com.google.gson.annotations.SerializedName(value = "deviceStatus")
    private final Device.DeviceStatus deviceStatus;
    @com.google.gson.annotations.SerializedName(value = "slotType")
    private final UserSlot.SlotType slotType;
    @com.google.gson.annotations.SerializedName(value = "deviceName")
    private final String deviceName;
    @com.google.gson.annotations.SerializedName(value = "seId")
    private final String seId;
    /**
     * Boxed so the flag can be left null, which the defaults mask does for bit 128.
     */
    @com.google.gson.annotations.SerializedName(value = "isSafeShareKey")
    private final Boolean isSafeShareKey;

    public UserSlotRequest(String servicePackageId, String slaveLoginName, String slotUserName,
            Device.DeviceStatus deviceStatus, UserSlot.SlotType slotType, String deviceName, String seId,
            Boolean isSafeShareKey) {
        // Throws when either required argument is null, before any field is assigned, so no partly
        // built request can exist.
        Intrinsics.checkParameterIsNotNull(servicePackageId, "servicePackageId");
        Intrinsics.checkParameterIsNotNull(slotType, "slotType");
        this.servicePackageId = servicePackageId;
        this.slaveLoginName = slaveLoginName;
        this.slotUserName = slotUserName;
        this.deviceStatus = deviceStatus;
        this.slotType = slotType;
        this.deviceName = deviceName;
        this.seId = seId;
        this.isSafeShareKey = isSafeShareKey;
    }

    // Bits 32, 64 and 128 of the mask let deviceName, seId and isSafeShareKey default to null.
    public UserSlotRequest(String servicePackageId, String slaveLoginName, String slotUserName,
            Device.DeviceStatus deviceStatus, UserSlot.SlotType slotType, String deviceName, String seId,
            Boolean isSafeShareKey, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: a mask of 96 sets bits 32 and 64, so deviceName and seId become null while
        // isSafeShareKey keeps its argument; bits below 32 are never tested, so the first five
        // arguments always pass through.
        this(servicePackageId, slaveLoginName, slotUserName, deviceStatus, slotType,
                (defaultsMask & 32) != 0 ? (String) null : deviceName,
                (defaultsMask & 64) != 0 ? (String) null : seId,
                (defaultsMask & 128) != 0 ? (Boolean) null : isSafeShareKey);
    }

    @Override
    public String toString() {
        // The text uses the label UserSlotNetworkRequest rather than the class name.
        return "UserSlotNetworkRequest(servicePackageId=" + this.servicePackageId + ", slaveLoginName=" + this.slaveLoginName + ", slotUserName=" + this.slotUserName + ", deviceStatus=" + this.deviceStatus + ", slotType=" + this.slotType + ", deviceName=" + this.deviceName + ", seId=" + this.seId + ", isSafeShareKey=" + this.isSafeShareKey + ")";
    }

    @Override
    public int hashCode() {
        String servicePackageId = this.servicePackageId;
        // Each step adds one field's hash and multiplies by 31, with null adding 0, so equal
        // values in different fields still give different results.
        int result = (servicePackageId != null ? servicePackageId.hashCode() : 0) * 31;
        String slaveLoginName = this.slaveLoginName;
        result = (result + (slaveLoginName != null ? slaveLoginName.hashCode() : 0)) * 31;
        String slotUserName = this.slotUserName;
        result = (result + (slotUserName != null ? slotUserName.hashCode() : 0)) * 31;
        Device.DeviceStatus deviceStatus = this.deviceStatus;
        // An enum's hashCode is the identity hash of its constant, so this result differs between
        // processes and is only comparable within one run.
        result = (result + (deviceStatus != null ? deviceStatus.hashCode() : 0)) * 31;
        UserSlot.SlotType slotType = this.slotType;
        result = (result + (slotType != null ? slotType.hashCode() : 0)) * 31;
        String deviceName = this.deviceName;
        result = (result + (deviceName != null ? deviceName.hashCode() : 0)) * 31;
        String seId = this.seId;
        result = (result + (seId != null ? seId.hashCode() : 0)) * 31;
        Boolean isSafeShareKey = this.isSafeShareKey;
        return result + (isSafeShareKey != null ? isSafeShareKey.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UserSlotRequest) {
                UserSlotRequest other = (UserSlotRequest) o;
                // areEqual is null-safe, so two requests whose optional fields are both null still
                // compare equal.
                if (Intrinsics.areEqual(this.servicePackageId, other.servicePackageId) && Intrinsics
                        .areEqual(this.slaveLoginName, other.slaveLoginName) && Intrinsics
                        .areEqual(this.slotUserName, other.slotUserName) && Intrinsics
                        .areEqual(this.deviceStatus, other.deviceStatus) && Intrinsics
                        .areEqual(this.slotType, other.slotType) && Intrinsics
                        .areEqual(this.deviceName, other.deviceName) && Intrinsics.areEqual(this.seId, other.seId)
                        && Intrinsics.areEqual(this.isSafeShareKey, other.isSafeShareKey)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}

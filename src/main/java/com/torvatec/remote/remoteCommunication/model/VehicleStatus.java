/*
 * Holds one deserialized vehicle status, read-only through its getters. Gson fills the private
 * fields from the JSON keys named in @SerializedName, and the getters only read them. equals and
 * hashCode both work from the one ordered array that values() builds, so two statuses compare
 * field by field. Wrapper types such as Integer and Boolean let an absent key stay null rather
 * than read as 0 or false.
 */
package com.torvatec.remote.remoteCommunication.model;

import com.torvatec.remote.remoteCommunication.vehicle3.CbsDatum;
import com.torvatec.remote.remoteCommunication.vehicle3.ChargingStatus;
import com.torvatec.remote.remoteCommunication.vehicle3.CheckControlMessage;
import com.torvatec.remote.remoteCommunication.vehicle3.DoorState;
import com.torvatec.remote.remoteCommunication.vehicle3.LockState;
import com.torvatec.remote.remoteCommunication.vehicle3.Position;
import com.torvatec.remote.remoteCommunication.vehicle3.RemoteEventType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

/**
 * Status of one vehicle as the back-end reports it under "vehicleStatus" (see
 * VehicleStatusWrapper). Every value but the vin may be missing and then reads null.
 */
public final class VehicleStatus {

    @Expose
    @SerializedName("vin")
    private String vin;

    @Expose
    @SerializedName("updateReason")
    private RemoteEventType updateReason;

    @Expose
    @SerializedName("updateTime")
    private String updateTime;

    @Expose
    @SerializedName("position")
    private Position position;

    /**
     * Boxed, so a missing mileage stays null and can be told apart from a real reading of 0.
     */
    @Expose
    @SerializedName("mileage")
    private Integer mileage;

    @Expose
    @SerializedName("remainingFuel")
    private Float remainingFuel;

    @Expose
    @SerializedName("remainingRangeFuel")
    private Integer remainingRangeFuel;

    @Expose
    @SerializedName("remainingRangeElectric")
    private Integer remainingRangeElectric;

    @Expose
    @SerializedName("chargingLevelHv")
    private Integer chargingLevelHv;

    @Expose
    @SerializedName("chargingStatus")
    private ChargingStatus chargingStatus;

    @Expose
    @SerializedName("chargingTimeRemaining")
    private Integer chargingTimeRemaining;

    @Expose
    @SerializedName("singleImmediateCharging")
    private Boolean singleImmediateCharging;

    @Expose
    @SerializedName("doorLockState")
    private LockState doorLockState;

    @Expose
    @SerializedName("doorDriverFront")
    private DoorState doorDriverFront;

    @Expose
    @SerializedName("doorDriverRear")
    private DoorState doorDriverRear;

    @Expose
    @SerializedName("doorPassengerFront")
    private DoorState doorPassengerFront;

    @Expose
    @SerializedName("doorPassengerRear")
    private DoorState doorPassengerRear;

    /**
     * A missing list stays null, and equals treats null and an empty list as different, so a
     * status with cbsData [] differs from one without the key.
     */
    @Expose
    @SerializedName("cbsData")
    private List<CbsDatum> cbsData;

    @Expose
    @SerializedName("checkControlMessages")
    private List<CheckControlMessage> checkControlMessages;

    @Expose
    @SerializedName("publicKey")
    private String publicKey;

    /**
     * A status that holds only the vin, as the app uses when no status could be loaded.
     */
    public VehicleStatus(String vin) {
        // Every other field is left null, so toString prints null for them and equals matches only
        // another status with the same vin and no other values.
        this.vin = vin;
    }

    public final String getVin() {
        return vin;
    }

    public final RemoteEventType getUpdateReason() {
        return updateReason;
    }

    public final String getUpdateTime() {
        return updateTime;
    }

    public final Position getPosition() {
        return position;
    }

    public final Integer getMileage() {
        return mileage;
    }

    public final Float getRemainingFuel() {
        return remainingFuel;
    }

    public final Integer getRemainingRangeFuel() {
        return remainingRangeFuel;
    }

    public final Integer getRemainingRangeElectric() {
        return remainingRangeElectric;
    }

    public final Integer getChargingLevelHv() {
        return chargingLevelHv;
    }

    public final ChargingStatus getChargingStatus() {
        return chargingStatus;
    }

    public final Integer getChargingTimeRemaining() {
        return chargingTimeRemaining;
    }

    public final Boolean getSingleImmediateCharging() {
        return singleImmediateCharging;
    }

    public final LockState getDoorLockState() {
        return doorLockState;
    }

    public final DoorState getDoorDriverFront() {
        return doorDriverFront;
    }

    public final DoorState getDoorDriverRear() {
        return doorDriverRear;
    }

    public final DoorState getDoorPassengerFront() {
        return doorPassengerFront;
    }

    public final DoorState getDoorPassengerRear() {
        return doorPassengerRear;
    }

    public final List<CbsDatum> getCbsData() {
        return cbsData;
    }

    public final List<CheckControlMessage> getCheckControlMessages() {
        return checkControlMessages;
    }

    public final String getPublicKey() {
        return publicKey;
    }

    /**
     * Fixes the order of all twenty fields for equals and hashCode; a field that is added to the
     * class but not to this array is ignored by both.
     */
    private Object[] values() {
        return new Object[]{vin, updateReason, updateTime, position, mileage, remainingFuel, remainingRangeFuel,
                remainingRangeElectric, chargingLevelHv, chargingStatus, chargingTimeRemaining, singleImmediateCharging,
                doorLockState, doorDriverFront, doorDriverRear, doorPassengerFront, doorPassengerRear, cbsData,
                checkControlMessages, publicKey};
    }

    /**
     * Equal when every value is equal, so a repeated identical status is seen as unchanged.
     */
    @Override
    public boolean equals(Object obj) {
        // Arrays.equals compares the arrays position by position with null-safe equals, so lists
        // must hold equal items in the same order; two statuses that differ only in mileage, 1200
        // against 1201, are unequal.
        return this == obj || (obj instanceof VehicleStatus && Arrays.equals(values(), ((VehicleStatus) obj).values()));
    }

    @Override
    public int hashCode() {
        // Built from the same array as equals, so equal statuses always get the same hash;
        // Arrays.hashCode counts a null element as 0.
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // Prints just five of the twenty fields, so two unequal statuses, for example ones with
        // different mileage, can print the same text.
        return "VehicleStatus(vin=" + vin + ", updateReason=" + updateReason + ", updateTime=" + updateTime
                + ", position=" + position + ", doorLockState=" + doorLockState + ")";
    }
}

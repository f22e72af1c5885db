/*
 * Holds a vehicle's confirmation state as Gson maps it from JSON: identifiers, plus a relationship
 * status and two activation flags typed by the nested enums. No constructor, getter or setter
 * touches the fields, so values come in by reflection. Within the class they are read only by
 * equals, hashCode and toString, which all cover the same five fields.
 */
package com.torvatec.remote.remoteCommunication.vehicle.status;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unused")
public final class VehicleConfirmationStatus {

    @SerializedName("vin")
    private String vin;

    @SerializedName("registrationNumber")
    private String registrationNumber;

    @SerializedName("relationshipStatus")
    private RelationshipStatus relationshipStatus;

    @SerializedName("remoteServiceStatus")
    private ActivationStatus remoteServiceStatus;

    @SerializedName("connectivityStatus")
    private ActivationStatus connectivityStatus;

    /**
     * Gson matches these constants to JSON strings by name. Under its default enum handling, any
     * other text leaves the field null.
     */
    public enum RelationshipStatus {
        CONFIRMED,
        UNCONFIRMED
    }

    /**
     * Shared by remoteServiceStatus and connectivityStatus, so both flags draw from the same two
     * values.
     */
    public enum ActivationStatus {
        ACTIVE,
        INACTIVE
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if ((obj instanceof VehicleConfirmationStatus)) {
            VehicleConfirmationStatus status = (VehicleConfirmationStatus) obj;
            // Enum fields compare by identity and strings by content; null matches only null.
            return Intrinsics.areEqual(this.vin, status.vin)
                    && Intrinsics.areEqual(this.registrationNumber, status.registrationNumber)
                    && Intrinsics.areEqual(this.relationshipStatus, status.relationshipStatus)
                    && Intrinsics.areEqual(this.remoteServiceStatus, status.remoteServiceStatus)
                    && Intrinsics.areEqual(this.connectivityStatus, status.connectivityStatus);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Enum hashCode is identity-based, so this hash can differ between JVM runs even for equal
        // objects and should not be persisted.
        int result = vin != null ? vin.hashCode() : 0;
        result = 31 * result + (registrationNumber != null ? registrationNumber.hashCode() : 0);
        result = 31 * result + (relationshipStatus != null ? relationshipStatus.hashCode() : 0);
        result = 31 * result + (remoteServiceStatus != null ? remoteServiceStatus.hashCode() : 0);
        result = 31 * result + (connectivityStatus != null ? connectivityStatus.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VehicleConfirmationStatus(" +
                "vin=" + vin + ", " +
                "registrationNumber=" + registrationNumber + ", " +
                "relationshipStatus=" + relationshipStatus + ", " +
                "remoteServiceStatus=" + remoteServiceStatus + ", " +
                "connectivityStatus=" + connectivityStatus + ")";
    }
}

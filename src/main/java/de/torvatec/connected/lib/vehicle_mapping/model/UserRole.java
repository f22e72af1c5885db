/*
 * Driver roles that Gson writes as PRIMARY or SECONDARY; UNKNOWN stands for no role.
 */
package de.torvatec.connected.lib.vehicle_mapping.model;

import com.google.gson.annotations.SerializedName;

/**
 * User Role Model.
 */
public enum UserRole {
    @SerializedName(value = "PRIMARY") PRIMARY_DRIVER,
    @SerializedName(value = "SECONDARY") SECONDARY_DRIVER,
    UNKNOWN
}

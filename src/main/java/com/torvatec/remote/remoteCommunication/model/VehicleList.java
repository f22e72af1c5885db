/*
 * Wraps a list of VehicleData under the JSON key vehicles, and delegates equality, hashing and
 * text form to that list.
 */
package com.torvatec.remote.remoteCommunication.model;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class VehicleList {

    @SerializedName("vehicles")
    private final List<VehicleData> vehicles;

    @SuppressWarnings("unchecked")
    public VehicleList(List<? extends VehicleData> vehicles) {
        // Stores the caller's list itself, not a copy, so later changes to it show through
        // getVehicles. The unchecked cast lets a List<? extends VehicleData> be held as
        // List<VehicleData>.
        this.vehicles = (List<VehicleData>) vehicles;
    }

    public List<VehicleData> getVehicles() {
        return vehicles;
    }

    public VehicleList() {
        // Starts with an empty list, so getVehicles does not return null for instances built this
        // way.
        this(new ArrayList<>());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if ((obj instanceof VehicleList)) {
            VehicleList list = (VehicleList) obj;
            // List equality is element by element and in order, so two wrappers match only when
            // they hold equal vehicles in the same order.
            return Intrinsics.areEqual(this.vehicles, list.vehicles);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // The null check covers a null list passed to the constructor.
        return vehicles != null ? vehicles.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "VehicleList(vehicles=" + vehicles + ")";
    }
}

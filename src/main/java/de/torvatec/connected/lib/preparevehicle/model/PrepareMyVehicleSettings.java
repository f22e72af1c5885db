/*
 * Immutable value pairing a visibility flag with a list of feature statuses, with equality, hash
 * and text built from both fields.
 */
package de.torvatec.connected.lib.preparevehicle.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PrepareMyVehicleSettings {

    private final boolean isVisible;
    private final ArrayList<PrepareVehicleFeatureStatus> listOfFeatures;

    public PrepareMyVehicleSettings(boolean isVisible, ArrayList<PrepareVehicleFeatureStatus> listOfFeatures) {
        Intrinsics.checkParameterIsNotNull(listOfFeatures, "listOfFeatures");
        this.isVisible = isVisible;
        // The caller's list is stored by reference with no copy, so later changes to that list
        // change this object's equals and hashCode results.
        this.listOfFeatures = listOfFeatures;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    public final ArrayList<PrepareVehicleFeatureStatus> getListOfFeatures() {
        return this.listOfFeatures;
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof PrepareMyVehicleSettings) {
                PrepareMyVehicleSettings other = (PrepareMyVehicleSettings)o;
                if(this.isVisible == other.isVisible && Intrinsics.areEqual(this.listOfFeatures, other.listOfFeatures)) {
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
        int visible = this.isVisible?1:0;
        // The ternary turns the flag into 1 for true and 0 for false before the multiply. For
        // example, visible with an empty ArrayList gives 1 * 31 + 1 = 32, since an empty ArrayList
        // hashes to 1.
        int result = (visible != 0 ? 1 : visible) * 31;
        ArrayList<PrepareVehicleFeatureStatus> features = this.listOfFeatures;
        return result + (features != null?features.hashCode():0);
    }

    @Override
    public String toString() {
        return "PrepareMyVehicleSettings(isVisible=" + this.isVisible + ", listOfFeatures=" + this.listOfFeatures + ")";
    }
}

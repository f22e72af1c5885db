/*
 * Immutable snapshot of the alert pages to display plus an optional selected index, with value
 * equality and hashing over both fields.
 */
package de.torvatec.connected.lib.vehicle_alerts.presentation;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * represents the UI states of the vehicle alerts page.
 *
 */
public final class VehicleAlertsState {

    private final List<AlertListItem> pages;
    private final Integer selectedIndex;

    public VehicleAlertsState(List<? extends AlertListItem> pages) {
        // Leaves selectedIndex null.
        this(pages, null);
    }

    public VehicleAlertsState(List<? extends AlertListItem> pages, Integer selectedIndex) {
        // The list is stored by reference, not copied; the cast only widens the element type for
        // the getter.
        this.pages = (List<AlertListItem>) pages;
        this.selectedIndex = selectedIndex;
    }

    public final List<AlertListItem> getPages() {
        return pages;
    }

    public final Integer getSelectedIndex() {
        return selectedIndex;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof  VehicleAlertsState)) return false;
        VehicleAlertsState otherVehicle = (VehicleAlertsState) other;
        // Lists compare element by element through their own equals, so the page items' value
        // equality decides.
        return Intrinsics.areEqual(this.pages, otherVehicle.pages) && Intrinsics.areEqual(this.selectedIndex, otherVehicle.selectedIndex);
    }

    public int hashCode() {
        // Multiplier 31 with null mapped to 0; for example null pages and selectedIndex 2 give
        // 0*31+2 = 2.
        int fieldHash = pages != null? pages.hashCode() : 0;
        int result = fieldHash * 31;
        fieldHash = selectedIndex != null? selectedIndex.hashCode() : 0;
        return result + fieldHash;
    }

    public String toString() {
        return "VehicleAlertsState(pages=" + pages + ", selectedIndex=" + selectedIndex + ")";
    }
}

/*
 * Describes a fuel station as a Place whose id, name, address, coordinates and provider are fixed
 * at construction and must be non-null. Equality, hashing and the string form all use exactly
 * these five fields, so the note field never affects them.
 */
package de.torvatec.connected.lib.poi;

import com.velmeto.api.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class FuelStation extends Place {

    private final String id;
    private final String name;
    private final String address;
    private final LatLng coordinates;
    private final Provider provider;
    private String note;

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getAddress() {
        return this.address;
    }

    @Override
    public LatLng getCoordinates() {
        return this.coordinates;
    }

    @Override
    public Provider getProvider() {
        return this.provider;
    }

    public FuelStation(String id, String name, String address, LatLng coordinates, Provider provider) {
        super(null);
        // Each check throws before any field is assigned, so none of the five final fields can
        // hold null once construction succeeds.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(address, "address");
        Intrinsics.checkParameterIsNotNull(coordinates, "coordinates");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        this.id = id;
        this.name = name;
        this.address = address;
        this.coordinates = coordinates;
        this.provider = provider;
    }

    @Override
    public String getNote() {
        return this.note;
    }

    @Override
    public boolean equals(Object o) {
        // The same object returns true at once; otherwise the other object must be a FuelStation
        // with all five fields equal by null-safe comparison, so two stations that differ only in
        // note compare equal.
        if (this != o) {
            if (o instanceof FuelStation) {
                FuelStation fuelstation = (FuelStation) o;
                if (Intrinsics.areEqual(getId(), fuelstation.getId()) && Intrinsics.areEqual(getName(), fuelstation.getName()) && Intrinsics.areEqual(getAddress(), fuelstation.getAddress()) && Intrinsics.areEqual(getCoordinates(), fuelstation.getCoordinates()) && Intrinsics.areEqual(getProvider(), fuelstation.getProvider()))
                    return true;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // i starts at 0 because only the coordinates branch lacks an else; any null field adds 0
        // to the hash.
        int i = 0;
        int j;
        int k;
        int l;
        if (getId() != null)
            j = getId().hashCode();
        else
            j = 0;
        if (getName() != null)
            k = getName().hashCode();
        else
            k = 0;
        if (getAddress() != null)
            l = getAddress().hashCode();
        else
            l = 0;
        if (getCoordinates() != null)
            i = getCoordinates().hashCode();
        // Expands to 31^4 * id + 31^3 * name + 31^2 * address + 31 * coordinates + provider,
        // wrapping on int overflow; with every field hash equal to 1 this gives 923521 + 29791 +
        // 961 + 31 + 1 = 954305.
        return 31 * (i + 31 * (l + 31 * (k + j * 31)))
                + (getProvider() != null ? getProvider().hashCode() : 0);
    }

    @Override
    public String toString() {
        String id = getId();
        String name = getName();
        String address = getAddress();
        LatLng coordinates = getCoordinates();
        Provider provider = getProvider();
        // Produces FuelStation(id=..., name=..., address=..., coordinates=..., provider=...),
        // leaving out the note.
        return (new StringBuilder()).append("FuelStation(id=").append(id).append(", name=").append(name).append(", address=").append(address).append(", coordinates=").append(coordinates).append(", provider=").append(provider).append(")").toString();
    }
}

/*
 * Describes a parking place as a Place with non-null id, name, address, coordinates and provider
 * fixed at construction. It mirrors FuelStation field for field, but equals only accepts another
 * Parking, so a Parking and a FuelStation with identical data never compare equal.
 */
package de.torvatec.connected.lib.poi;

import com.velmeto.api.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class Parking extends Place {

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

    public Parking(String id, String name, String address, LatLng coordinates, Provider provider) {
        super(null);
        // Null arguments fail here, before assignment, which keeps all five final fields non-null
        // for the object's lifetime.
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
        // The same object returns true; another Parking matches only when all five fields are
        // equal by null-safe comparison, with note ignored.
        if (this != o) {
            if (o instanceof Parking) {
                Parking parking = (Parking) o;
                if (Intrinsics.areEqual(getId(), parking.getId()) && Intrinsics.areEqual(getName(), parking.getName()) && Intrinsics.areEqual(getAddress(), parking.getAddress()) && Intrinsics.areEqual(getCoordinates(), parking.getCoordinates()) && Intrinsics.areEqual(getProvider(), parking.getProvider()))
                    return true;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Only coordinates has no else branch, hence i is preset to 0; a null field contributes 0.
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
        // Weights id by 31^4 down to provider by 1, with int overflow wrapping; an id hash of 2
        // with all other hashes 0 gives 2 * 923521 = 1847042.
        return 31 * (i + 31 * (l + 31 * (k + j * 31)))
                + (getProvider() != null ? getProvider().hashCode() : 0);
    }

    @Override
    public String toString() {
        String id = getId();
        String name = getName();
        String address = getAddress();
        com.velmeto.api.maps.model.LatLng coordinates = getCoordinates();
        Provider provider = getProvider();
        // Produces Parking(id=..., name=..., address=..., coordinates=..., provider=...); the note
        // is not included.
        return (new StringBuilder()).append("Parking(id=").append(id).append(", name=").append(name).append(", address=").append(address).append(", coordinates=").append(coordinates).append(", provider=").append(provider).append(")").toString();
    }

}

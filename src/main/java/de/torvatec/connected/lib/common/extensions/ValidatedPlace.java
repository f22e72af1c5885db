/*
 * Holds a place as an immutable value: id, name, address text and LatLng coordinates. All four are
 * set once in the constructor and exposed by getters. equals, hashCode and toString each cover all
 * four fields, so instances with equal fields behave the same as map keys or set members.
 */
package de.torvatec.connected.lib.common.extensions;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ValidatedPlace {
    @NotNull private final String id;
    @NotNull private final String name;
    @NotNull private final String address;
    @NotNull private final LatLng latLng;

    public ValidatedPlace(@NotNull String id, @NotNull String name, @NotNull String address,
            @NotNull LatLng latLng) {
        this.id      = id;
        this.name    = name;
        this.address = address;
        this.latLng  = latLng;
    }

    @NotNull
    public final String getId()
    {
        return this.id;
    }

    @NotNull
    public final String getName()
    {
        return this.name;
    }

    @NotNull
    public final String getAddress()
    {
        return this.address;
    }

    @NotNull
    public final LatLng getLatLng()
    {
        return this.latLng;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ValidatedPlace) {
            ValidatedPlace that = (ValidatedPlace) other;
            // Intrinsics.areEqual is a null-safe equals. LatLng is compared with its own equals,
            // so identical coordinates in different objects match.
            if (Intrinsics.areEqual(this.id, that.id) &&
                    Intrinsics.areEqual(this.name, that.name) &&
                    Intrinsics.areEqual(this.address, that.address) &&
                    Intrinsics.areEqual(this.latLng, that.latLng)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as ((id*31 + name)*31 + address)*31 + latLng, starting from 0
        // and counting null as 0. These are the same fields equals compares, so equal places hash
        // equally.
        int result = 0;
        Object value = this.id;
        result = result * 31 + (value != null?value.hashCode():0);
        value = this.name;
        result = result * 31 + (value != null?value.hashCode():0);
        value = this.address;
        result = result * 31 + (value != null?value.hashCode():0);
        value = this.latLng;
        result = result * 31 + (value != null?value.hashCode():0);
        return result;
    }

    @Override
    public String toString() {
        // Produces text such as ValidatedPlace(id=..., name=..., address=..., latLng=...), with
        // the LatLng in its own toString form.
        StringBuilder prefix = (new StringBuilder()).append("ValidatedPlace(id=");
        String part = this.id;
        StringBuilder builder = prefix.append(part).append(", name=");
        part = this.name;
        StringBuilder partial = builder.append(part).append(", address=");
        part = this.address;
        builder = partial.append(part).append(", latLng=");
        LatLng location = this.latLng;
        return builder.append(location).append(")").toString();
    }
}

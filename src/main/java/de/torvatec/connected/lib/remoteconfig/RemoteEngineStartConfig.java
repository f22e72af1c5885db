/*
 * Holds the country strings read from the JSON key "countries" as an immutable value. The list
 * reference is stored and returned exactly as given, with no copy made here.
 */
package de.torvatec.connected.lib.remoteconfig;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RemoteEngineStartConfig {

    @SerializedName("countries")
    private final List<String> countries;

    public final List<String> getCountries() {
        return this.countries;
    }

    public RemoteEngineStartConfig(List<String> countries) {
        this.countries = countries;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RemoteEngineStartConfig(List countries, int mask, DefaultConstructorMarker marker) {
        // Bit 1 swaps in Kotlin's empty list, so a defaulted instance has no countries instead of
        // a null list.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : countries);
    }

    public RemoteEngineStartConfig() {
        // Mask 1 forces the empty-list default over the null passed here.
        this((List)null, 1, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof RemoteEngineStartConfig) {
                RemoteEngineStartConfig config = (RemoteEngineStartConfig)other;
                // Lists compare element by element in order, so the same countries in a different
                // order are unequal.
                if(!Intrinsics.areEqual(this.countries, config.countries)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        List<String> countries = this.countries;
        int result;
        if(countries != null) {
            // A null list hashes to 0; otherwise the List hash depends on each element and its
            // position.
            result = countries.hashCode();
        } else {
            result = 0;
        }

        return result;
    }

    @Override
    public String toString() {
        return "RemoteEngineStartMultivariate(countries=" + this.countries + ")";
    }
}

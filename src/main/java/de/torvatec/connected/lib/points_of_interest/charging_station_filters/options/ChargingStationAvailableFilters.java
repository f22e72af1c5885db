/*
 * Immutable value object listing the filter options offered for charging stations, read from JSON
 * through the Gson names below. The constructor rejects null lists and stores the references it is
 * given. Equality, hashing and the string form all cover the same seven lists in the same order.
 * Two instances therefore match only when every pair of lists matches element by element.
 */
package de.torvatec.connected.lib.points_of_interest.charging_station_filters.options;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Holds available charge service operators and plug types.
 */
public final class ChargingStationAvailableFilters {

    /**
     * The JSON key is the singular "operator", not the field name. Gson maps by this annotation,
     * so renaming the field is harmless, but changing the value breaks parsing.
     */
    @SerializedName(value = "operator")
    private final List<String> operators;

    @SerializedName(value = "provider")
    private final List<String> providers;

    @SerializedName(value = "paymentMethods")
    private final List<String> paymentMethods;

    @SerializedName(value = "connectors")
    private final List<ChargingStationFilters.Connector> connectors;

    /**
     * Read from the JSON key "access". There is no getter for it, so it only affects equals,
     * hashCode and toString.
     */
    @SerializedName(value = "access")
    private final List<String> accessTypes;

    @SerializedName(value = "authenticationMethods")
    private final List<String> authenticationMethods;

    @SerializedName(value = "availability")
    private final List<String> availability;

    public ChargingStationAvailableFilters(List<String> operators,
                                           List<String> providers,
                                           List<String> paymentMethods,
                                           List<ChargingStationFilters.Connector> connectors,
                                           List<String> accessTypes,
                                           List<String> authenticationMethods,
                                           List<String> availability) {
        // Every list is checked before any field is assigned. A null argument therefore throws
        // from Intrinsics, naming the parameter, and no half-built object is created.
        Intrinsics.checkParameterIsNotNull(operators, "operators");
        Intrinsics.checkParameterIsNotNull(providers, "providers");
        Intrinsics.checkParameterIsNotNull(paymentMethods, "paymentMethods");
        Intrinsics.checkParameterIsNotNull(connectors, "connectors");
        Intrinsics.checkParameterIsNotNull(accessTypes, "accessTypes");
        Intrinsics.checkParameterIsNotNull(authenticationMethods, "authenticationMethods");
        Intrinsics.checkParameterIsNotNull(availability, "availability");
        // References are stored as given, not copied. Later changes to a caller's list show
        // through the getters and also change equals and hashCode.
        this.operators = operators;
        this.providers = providers;
        this.paymentMethods = paymentMethods;
        this.connectors = connectors;
        this.accessTypes = accessTypes;
        this.authenticationMethods = authenticationMethods;
        this.availability = availability;
    }

    public final List<String> getOperators() {
        return operators;
    }

    public final List<String> getPaymentMethods() {
        return paymentMethods;
    }

    public final List<ChargingStationFilters.Connector> getConnectors() {
        return connectors;
    }

    public final List<String> getAuthenticationMethods() {
        return authenticationMethods;
    }

    public final List<String> getAvailability() {
        return availability;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the other object must be this final
        // class, and each pair of lists must match under Intrinsics.areEqual. That call treats two
        // nulls as equal and otherwise delegates to List.equals, which needs the same size and the
        // same elements in the same order.
        if (this != other) {
            if (other instanceof ChargingStationAvailableFilters) {
                ChargingStationAvailableFilters that = (ChargingStationAvailableFilters) other;
                if (Intrinsics.areEqual(operators, that.operators) && Intrinsics.areEqual(providers, that.providers) && Intrinsics.areEqual(paymentMethods, that.paymentMethods) && Intrinsics.areEqual(connectors, that.connectors) && Intrinsics.areEqual(accessTypes, that.accessTypes) && Intrinsics.areEqual(authenticationMethods, that.authenticationMethods) && Intrinsics.areEqual(availability, that.availability)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the list hashes in the field order used by equals. The running value is multiplied
        // by 31 before the next hash is added, and a null list counts as 0. If only availability
        // is non-null with hash h, the result is h. If only operators is non-null, the result is h
        // times 31 to the sixth power, wrapping silently as int arithmetic does.
        List<String> operators1 = operators;
        int emptyHash = 0;
        int hash1 = (operators1 != null ? operators1.hashCode() : 0) * 31;
        List<String> providers1 = providers;
        int hash2 = (hash1 + (providers1 != null ? providers1.hashCode() : 0)) * 31;
        List<String> paymentMethods1 = paymentMethods;
        int hash3 = (hash2 + (paymentMethods1 != null ? paymentMethods1.hashCode() : 0)) * 31;
        List<ChargingStationFilters.Connector> connectors1 = connectors;
        int hash4 = (hash3 + (connectors1 != null ? connectors1.hashCode() : 0)) * 31;
        List<String> accessTypes1 = accessTypes;
        int hash5 = (hash4 + (accessTypes1 != null ? accessTypes1.hashCode() : 0)) * 31;
        List<String> authenticationMethods1 = authenticationMethods;
        int hash6 = (hash5 + (authenticationMethods1 != null ? authenticationMethods1.hashCode() : 0)) * 31;
        List<String> availability1 = availability;
        return hash6 + (availability1 != null ? availability1.hashCode() : emptyHash);
    }

    @Override
    public String toString() {
        // Each list renders through its own toString, so connectors appear as Connector(type=...,
        // label=..., ...) entries.
        return "ChargingStationAvailableFilters(operators=" + operators + ", providers=" + providers + ", paymentMethods=" + paymentMethods + ", connectors=" + connectors + ", accessTypes=" + accessTypes + ", authenticationMethods=" + authenticationMethods + ", availability=" + availability + ")";
    }
}

/*
 * Holder of the user's chosen charging-station filters, mapped to JSON through Gson names. Its
 * fields are non-final but have no setters, and any field may be null, which the getters return as
 * is. The no-argument constructor, getDefaults and FiltersFactory.create all yield an instance
 * whose seven fields are null. Connector describes one plug type with its counts and takes part in
 * the outer equality through the connectors collection. equals and hashCode walk the same seven
 * fields in the same order.
 */
package de.torvatec.connected.lib.points_of_interest.charging_station_filters.options;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

/**
 * Holds selected charge service operators and plug types.
 */
public final class ChargingStationFilters {

    /**
     * FiltersFactory has a private constructor, so code outside this class reaches the factory
     * through this shared instance.
     */
    public static final FiltersFactory DEFAULT = new FiltersFactory();

    /**
     * Builds a new all-null filter on each call. Callers get a different object every time, but
     * the results are equal to each other.
     */
    public static ChargingStationFilters getDefaults() {
        return DEFAULT.create();
    }

    @SerializedName(value = "operator")
    private Collection<String> operators;

    @SerializedName(value = "provider")
    private Collection<String> providers;

    @SerializedName(value = "paymentMethods")
    private Collection<String> paymentMethods;

    @SerializedName(value = "connectors")
    private Collection<Connector> connectors;

    @SerializedName(value = "authenticationMethods")
    private Collection<String> authenticationMethods;

    /**
     * A boxed flag, read from the JSON key showOnlyAvailableChargingStations. Null means no choice
     * was made, which is distinct from false.
     */
    @SerializedName(value = "showOnlyAvailableChargingStations")
    private Boolean isAvailable;

    /**
     * Read from the key showOnlyChargeNowChargingStations. Null, true and false are three separate
     * states for equals and hashCode.
     */
    @SerializedName(value = "showOnlyChargeNowChargingStations")
    private Boolean isPreferredPartner;

    /**
     * Takes every value as given, null included, with no checks or copies, so the collections are
     * shared with the caller.
     */
    public ChargingStationFilters(Collection<String> operators,
                                   Collection<String> providers,
                                   Collection<String> paymentMethods,
                                   Collection<Connector> connectors,
                                   Collection<String> authenticationMethods,
                                   Boolean isAvailable,
                                   Boolean isPreferredPartner) {
        this.operators = operators;
        this.providers = providers;
        this.paymentMethods = paymentMethods;
        this.connectors = connectors;
        this.authenticationMethods = authenticationMethods;
        this.isAvailable = isAvailable;
        this.isPreferredPartner = isPreferredPartner;
    }

    /**
     * Selected charge service operators.
     *
     * @return list of operator names
     */
    public Collection<String> getOperators() {
        return operators;
    }

    /**
     * Selected charge providers.
     *
     * @return list of provider names
     */
    public Collection<String> getProviders() {
        return providers;
    }

    /**
     * Selected payment methods.
     *
     * @return list of payment method names
     */
    public Collection<String> getPaymentMethods() {
        return paymentMethods;
    }

    /**
     * Selected plug types.
     *
     * @return list of connectors
     */
    public Collection<Connector> getConnectors() {
        return connectors;
    }

    /**
     * Selected authentication methods.
     *
     * @return list of authentication types
     */
    public Collection<String> getAuthenticationMethods() {
        return authenticationMethods;
    }

    /**
     * With available plugs.
     *
     * @return flag indicating whether to show only available
     */
    public Boolean getAvailable() {
        return isAvailable;
    }

    /**
     * Preferred partners.
     *
     * @return flag indicating whether to preferred only
     */
    public Boolean getPreferredPartner() {
        return isPreferredPartner;
    }

    /**
     * Holds info about plug type.
     *
     * @see ChargingStationFilters
     */
    public static final class Connector {

        @SerializedName(value = "type")
        private String type;

        @SerializedName(value = "label")
        private String label;

        /**
         * Read only by equals, hashCode and toString, since there is no getter for it.
         */
        @SerializedName(value = "totalCount")
        private Integer totalCount;

        @SerializedName(value = "availableCount")
        private Integer availableCount;

        /**
         * Leaves all four fields null. Gson can use this no-argument constructor when
         * deserializing and then set the fields by their annotated names.
         */
        public Connector() {
        }

        public final String getType() {
            return type;
        }

        public final String getLabel() {
            return label;
        }

        public final Integer getAvailableCount() {
            return availableCount;
        }

        @Override
        public boolean equals(Object other) {
            // All four fields must match, counts included. The same plug type with a different
            // available count is a different Connector, which also changes the equality of any
            // filter holding it.
            if (this != other) {
                if (other instanceof Connector) {
                    Connector that = (Connector) other;
                    if (Intrinsics.areEqual(type, that.type) && Intrinsics.areEqual(label, that.label) && Intrinsics.areEqual(totalCount, that.totalCount) && Intrinsics.areEqual(availableCount, that.availableCount)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String type1 = type;
            int emptyHash = 0;
            // Uses the same multiply-by-31 fold as the outer class over type, label, totalCount
            // and availableCount, with null counting as 0. An all-null Connector hashes to 0.
            int hash1 = (type1 != null ? type1.hashCode() : 0) * 31;
            String label1 = label;
            int hash2 = (hash1 + (label1 != null ? label1.hashCode() : 0)) * 31;
            Integer totalCount1 = totalCount;
            int hash3 = (hash2 + (totalCount1 != null ? totalCount1.hashCode() : 0)) * 31;
            Integer availableCount1 = availableCount;
            return hash3 + (availableCount1 != null ? availableCount1.hashCode() : emptyHash);
        }

        @Override
        public String toString() {
            return "Connector(type=" + type + ", label=" + label + ", totalCount=" + totalCount + ", availableCount=" + availableCount + ")";
        }
    }

    /**
     * Stateless factory whose create returns a fresh filter with every field null, the same result
     * as the no-argument constructor.
     */
    public static final class FiltersFactory {

        public ChargingStationFilters create() {
            return new ChargingStationFilters(null, null, null, null, null, null, null);
        }

        private FiltersFactory() {
        }
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. Otherwise all seven fields must match under
        // Intrinsics.areEqual, where two nulls count as equal, so two default filters are equal.
        if (this != other) {
            if (other instanceof ChargingStationFilters) {
                ChargingStationFilters that = (ChargingStationFilters) other;
                if (Intrinsics.areEqual(operators, that.operators) && Intrinsics.areEqual(providers, that.providers) && Intrinsics.areEqual(paymentMethods, that.paymentMethods) && Intrinsics.areEqual(connectors, that.connectors) && Intrinsics.areEqual(authenticationMethods, that.authenticationMethods) && Intrinsics.areEqual(isAvailable, that.isAvailable) && Intrinsics.areEqual(isPreferredPartner, that.isPreferredPartner)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the seven field hashes in the order equals checks them, multiplying by 31 before
        // each addition and using 0 for null. An all-null filter hashes to 0. A non-null flag adds
        // Boolean's hash, which is 1231 for true and 1237 for false.
        Collection<String> operators1 = operators;
        int emptyHash = 0;
        int hash1 = (operators1 != null ? operators1.hashCode() : 0) * 31;
        Collection<String> providers1 = providers;
        int hash2 = (hash1 + (providers1 != null ? providers1.hashCode() : 0)) * 31;
        Collection<String> paymentMethods1 = paymentMethods;
        int hash3 = (hash2 + (paymentMethods1 != null ? paymentMethods1.hashCode() : 0)) * 31;
        Collection<Connector> connectors1 = connectors;
        int hash4 = (hash3 + (connectors1 != null ? connectors1.hashCode() : 0)) * 31;
        Collection<String> authenticationMethods1 = authenticationMethods;
        int hash5 = (hash4 + (authenticationMethods1 != null ? authenticationMethods1.hashCode() : 0)) * 31;
        Boolean isAvailable1 = isAvailable;
        int hash6 = (hash5 + (isAvailable1 != null ? isAvailable1.hashCode() : 0)) * 31;
        Boolean isPreferredPartner1 = isPreferredPartner;
        return hash6 + (isPreferredPartner1 != null ? isPreferredPartner1.hashCode() : emptyHash);
    }

    @Override
    public String toString() {
        return "ChargingStationFilters(operators=" + operators + ", provider=" + providers + ", paymentMethods=" + paymentMethods + ", connectors=" + connectors + ", authenticationMethods=" + authenticationMethods + ", isAvailable=" + isAvailable + ", isPreferredPartner=" + isPreferredPartner + ")";
    }

    /**
     * Each set bit in mask replaces one argument with null before delegating: 1 for operators, 2
     * for providers, 4 for paymentMethods, 8 for connectors, 16 for authenticationMethods, 32 for
     * isAvailable and 64 for isPreferredPartner. Clear bits keep the passed value. For example,
     * mask 5 nulls operators and paymentMethods and keeps the rest. The marker argument is never
     * read.
     */
    public ChargingStationFilters(Collection operators, Collection providers, Collection paymentMethods, Collection connectors, Collection authenticationMethods, Boolean isAvailable, Boolean isPreferredPartner, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (Collection) null : operators, (mask & 2) != 0 ? (Collection) null : providers, (mask & 4) != 0 ? (Collection) null : paymentMethods, (mask & 8) != 0 ? (Collection) null : connectors, (mask & 16) != 0 ? (Collection) null : authenticationMethods, (mask & 32) != 0 ? (Boolean) null : isAvailable, (mask & 64) != 0 ? (Boolean) null : isPreferredPartner);
    }

    /**
     * Mask 127 is 1+2+4+8+16+32+64, so every bit is set and all seven fields end up null, whatever
     * the other arguments are.
     */
    public ChargingStationFilters() {
        this(null, null, null, null, null, null, null, 127, null);
    }
}

/*
 * Builds the request body for a charging-station search, with Gson reading each JSON key from the
 * @SerializedName annotations. The outer object holds a home location, a filter set, a result
 * limit and a locale. Its constructor rejects a null location, filter set or locale, while every
 * field inside the filter set may stay null. Each class sets its fields once in the constructor
 * and gives value equality, a 31-based hash in field order and a readable toString, so requests
 * built from equal parts compare and hash alike.
 */
package de.torvatec.connected.lib.apis.gateway.models.chargingstations;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public final class ChargingStationNetworkRequest {
    @SerializedName("homeLocation")
    private final HomeLocation homeLocation;
    @SerializedName("clientFilters")
    private final Filters clientFilters;
    /**
     * Sent under the JSON key limit, so the name maxResults exists only on the Java side; no range
     * is checked, so zero or negative values pass through as given.
     */
    @SerializedName("limit")
    private final int maxResults;
    /**
     * Passed on as a plain string with no format check; only null is rejected, by the constructor.
     */
    @SerializedName("locale")
    private final String locale;

    /**
     * Search centre as two doubles plus an integer radius, serialized as lat, lon and radius; no
     * range check is made on any of them.
     */
    public static final class HomeLocation {
        @SerializedName("lat")
        private final double latitude;
        @SerializedName("lon")
        private final double longitude;
        @SerializedName("radius")
        private final int radius;

        public HomeLocation(double latitude, double longitude, int radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof HomeLocation) {
                    HomeLocation other = (HomeLocation) o;
                    // Double.compare is used rather than == so that NaN equals NaN and 0.0 differs
                    // from -0.0, which keeps equals consistent with Double.hashCode below, where
                    // the two zeros hash differently.
                    if (Double.compare(this.latitude, other.latitude) == 0 && Double.compare(this.longitude, other.longitude) == 0 && this.radius == other.radius) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For lat 0.0, lon 0.0 and radius 5, both Double hashes are 0, so the result is (0 *
            // 31 + 0) * 31 + 5 = 5; large values overflow the int silently, which only changes the
            // hash value.
            return (((Double.hashCode(this.latitude) * 31) + Double.hashCode(this.longitude)) * 31) + Integer.hashCode(this.radius);
        }

        @Override
        public String toString() {
            return "HomeLocation(latitude=" + this.latitude + ", longitude=" + this.longitude + ", radius=" + this.radius + ")";
        }
    }

    /**
     * Optional criteria sent under clientFilters; the constructor checks none of the seven fields,
     * so any of them may be null.
     */
    public static final class Filters {
        /**
         * The JSON keys operator and provider are singular although each holds a collection of
         * strings.
         */
        @SerializedName("operator")
        private final Collection<String> operators;
        @SerializedName("provider")
        private final Collection<String> provider;
        @SerializedName("paymentMethods")
        private final Collection<String> paymentMethods;
        @SerializedName("connectors")
        private final Collection<ConnectorFilter> connectors;
        @SerializedName("authenticationMethods")
        private final Collection<String> authenticationMethods;
        @SerializedName("showOnlyAvailableChargingStations")
        private final Boolean showOnlyAvailableChargingStations;
        @SerializedName("showOnlyChargeNowChargingStations")
        private final Boolean showOnlyChargeNowChargingStations;

        /**
         * Stores the caller's collections by reference, so later changes to them show up in
         * equals, hashCode and the serialized request.
         */
        public Filters(Collection<String> operators, Collection<String> provider, Collection<String> paymentMethods, Collection<ConnectorFilter> connectors, Collection<String> authenticationMethods, Boolean showOnlyAvailableChargingStations, Boolean showOnlyChargeNowChargingStations) {
            this.operators = operators;
            this.provider = provider;
            this.paymentMethods = paymentMethods;
            this.connectors = connectors;
            this.authenticationMethods = authenticationMethods;
            this.showOnlyAvailableChargingStations = showOnlyAvailableChargingStations;
            this.showOnlyChargeNowChargingStations = showOnlyChargeNowChargingStations;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Filters) {
                    Filters other = (Filters) o;
                    // Collections compare through their own equals, so the result depends on the
                    // concrete type passed: two Lists must match in order, and under the
                    // collection contracts a List never equals a Set with the same items.
                    if (Intrinsics.areEqual(this.operators, other.operators)
                            && Intrinsics.areEqual(this.provider, other.provider)
                            && Intrinsics.areEqual(this.paymentMethods, other.paymentMethods)
                            && Intrinsics.areEqual(this.connectors, other.connectors)
                            && Intrinsics.areEqual(this.authenticationMethods, other.authenticationMethods)
                            && Intrinsics.areEqual(this.showOnlyAvailableChargingStations, other.showOnlyAvailableChargingStations)
                            && Intrinsics.areEqual(this.showOnlyChargeNowChargingStations, other.showOnlyChargeNowChargingStations)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds each field as hash = (hash + fieldHash) * 31 with 0 for null, and adds the
            // last field without a final multiply. With every collection null,
            // showOnlyAvailableChargingStations true and the other flag null, the collection steps
            // stay 0, then (0 + 1231) * 31 = 38161 is returned, 1231 being the hash of
            // Boolean.TRUE.
            int availableHash;
            int chargeNowHash = 0;
            Collection<String> collection = this.operators;
            int operatorsHash = (collection != null ? collection.hashCode() : 0) * 31;
            collection = this.provider;
            int hashCode = ((operatorsHash + (collection != null ? collection.hashCode() : 0)) * 31);
            collection = this.paymentMethods;
            hashCode = (hashCode + (collection != null ? collection.hashCode() : 0)) * 31;
            Collection<ConnectorFilter> connectorCollection = this.connectors;
            hashCode = (hashCode + (connectorCollection != null ? connectorCollection.hashCode() : 0)) * 31;
            collection = this.authenticationMethods;
            hashCode = (hashCode + (collection != null ? collection.hashCode() : 0)) * 31;
            Boolean bool = this.showOnlyAvailableChargingStations;
            if (bool != null) {
                availableHash = bool.hashCode();
            } else {
                availableHash = 0;
            }
            int result = (hashCode + availableHash) * 31;
            bool = this.showOnlyChargeNowChargingStations;
            if (bool != null) {
                chargeNowHash = bool.hashCode();
            }
            return result + chargeNowHash;
        }

        @Override
        public String toString() {
            return "Filters(operators=" + this.operators + ", provider=" + this.provider + ", paymentMethods=" + this.paymentMethods + ", connectors=" + this.connectors + ", authenticationMethods=" + this.authenticationMethods + ", showOnlyAvailableChargingStations=" + this.showOnlyAvailableChargingStations + ", showOnlyChargeNowChargingStations=" + this.showOnlyChargeNowChargingStations + ")";
        }
    }

    /**
     * One connector criterion made of a type and a label, both required by the constructor.
     */
    public static final class ConnectorFilter {
        @SerializedName("type")
        private final String type;
        @SerializedName("label")
        private final String label;

        public ConnectorFilter(String type, String label) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            Intrinsics.checkParameterIsNotNull(label, "label");
            this.type = type;
            this.label = label;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ConnectorFilter) {
                    ConnectorFilter other = (ConnectorFilter) o;
                    if (Intrinsics.areEqual(this.type, other.type)
                            && Intrinsics.areEqual(this.label, other.label)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For an instance made through the constructor neither field is null, so the null
            // branches here and in equals only matter for objects created some other way.
            int labelHash;
            String str = this.type;
            int typeHash = (str != null ? str.hashCode() : 0) * 31;
            str = this.label;
            if (str != null) {
                labelHash = str.hashCode();
            } else {
                labelHash = 0;
            }
            return typeHash + labelHash;
        }

        @Override
        public String toString() {
            return "ConnectorFilter(type=" + this.type + ", label=" + this.label + ")";
        }
    }

    /**
     * Fails fast on a null homeLocation, filters or locale before any field is set; maxResults is
     * a primitive and needs no check. The filters argument is stored as clientFilters, the name
     * under which it is serialized.
     */
    public ChargingStationNetworkRequest(HomeLocation homeLocation, Filters filters, int maxResults, String locale) {
        Intrinsics.checkParameterIsNotNull(homeLocation, "homeLocation");
        Intrinsics.checkParameterIsNotNull(filters, "filters");
        Intrinsics.checkParameterIsNotNull(locale, "locale");
        this.homeLocation = homeLocation;
        this.clientFilters = filters;
        this.maxResults = maxResults;
        this.locale = locale;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChargingStationNetworkRequest) {
                ChargingStationNetworkRequest other = (ChargingStationNetworkRequest) o;
                // Nested HomeLocation and Filters are compared by their own equals, so two
                // requests are equal when all four parts match by value, not by identity.
                if (Intrinsics.areEqual(this.homeLocation, other.homeLocation) && Intrinsics.areEqual(this.clientFilters, other.clientFilters) && this.maxResults == other.maxResults && Intrinsics.areEqual(this.locale, other.locale)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        HomeLocation homeLocation = this.homeLocation;
        int i = 0;
        // Same 31-based fold as the nested classes, built from HomeLocation.hashCode and
        // Filters.hashCode, so requests that are equal by the method above also hash alike;
        // maxResults enters as its plain int value.
        int hashCode = (homeLocation != null ? homeLocation.hashCode() : 0) * 31;
        Filters filters = this.clientFilters;
        hashCode = ((((hashCode + (filters != null ? filters.hashCode() : 0)) * 31) + Integer.hashCode(this.maxResults)) * 31);
        String str = this.locale;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Labels the filter set as filters, matching the constructor parameter rather than the
        // JSON key clientFilters.
        return "ChargingStationNetworkRequest(homeLocation=" + this.homeLocation + ", filters=" + this.clientFilters + ", maxResults=" + this.maxResults + ", locale=" + this.locale + ")";
    }
}

/*
 * Holds the parsed reply of a charging-station search: a list of stations and the filter values
 * the server offers back, read from the chargingStations and filtersToClient JSON keys. No field
 * is final, and no constructor or setter sets any of them, so values are filled by Gson reflection
 * into the annotated fields. A key missing from the JSON leaves its field null, or false for the
 * two primitive booleans in Station. Callers read the data through getters, and getLatLng turns a
 * station's optional coordinates into a map LatLng. Each class gives value equality, a 31-based
 * hash in field order and a toString.
 */
package de.torvatec.connected.lib.apis.gateway.models.chargingstations;

import com.velmeto.api.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * This class is a data class for the charging station network response that stores the returned charging stations and
 * filters.
 */
public final class ChargingStationNetworkResponse {

    /**
     * Null when the reply has no chargingStations key; the getter returns it as is, so callers
     * must handle null as well as an empty list.
     */
    @SerializedName("chargingStations")
    private List<Station> chargingStations;
    /**
     * Filter choices reported by the server; null when the key is absent.
     */
    @SerializedName("filtersToClient")
    private AvailableFilters filtersToClient;

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this response
     * and its equals and hashCode.
     */
    public final List<Station> getChargingStations() {
        return this.chargingStations;
    }

    public final AvailableFilters getFiltersToClient() {
        return this.filtersToClient;
    }

    /**
     * One station as sent by the server. Coordinates and connector counts are boxed so a missing
     * value stays null rather than becoming 0, while preferredPartner and freeCharge are
     * primitives and read as false when absent.
     */
    public static final class Station {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("street")
        private String street;
        @SerializedName("city")
        private String city;
        @SerializedName("postalCode")
        private String postalCode;
        @SerializedName("county")
        private String county;
        @SerializedName("country")
        private String country;
        @SerializedName("phone")
        private String phone;
        @SerializedName("website")
        private String website;
        /**
         * Boxed so that an absent lat stays null; getLatLng relies on this to tell a missing
         * coordinate from 0.0.
         */
        @SerializedName("lat")
        private Double latitude;
        @SerializedName("lon")
        private Double longitude;
        @SerializedName("operator")
        private String operator;
        @SerializedName("totalConnectors")
        private Integer totalConnectors;
        /**
         * Both counts stay null when absent, and nothing here checks one against the other.
         */
        @SerializedName("availableConnectors")
        private Integer availableConnectors;
        @SerializedName("access")
        private String access;
        @SerializedName("additionalInfo")
        private String additionalInfo;
        @SerializedName("preferredPartner")
        private boolean preferredPartner;
        @SerializedName("availability")
        private String availability;
        @SerializedName("provider")
        private String provider;
        @SerializedName("freeCharge")
        private boolean freeCharge;
        @SerializedName("paymentMethods")
        private List<String> paymentMethods;
        @SerializedName("authenticationMethods")
        private List<String> authenticationMethods;
        /**
         * Connector entries use the Connector type from the charging station filter options
         * package, written fully qualified; AvailableFilters uses the same type.
         */
        @SerializedName("connectors")
        private List<de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationFilters.Connector> connectors;

        /**
         * Returns null unless both coordinates are present, so a station with only one is treated
         * as having none; otherwise it unboxes both into a new LatLng on each call. For example,
         * lat 52.5 with lon null gives null, and lat 52.5 with lon 13.4 gives LatLng(52.5, 13.4).
         */
        public final LatLng getLatLng() {
            if (this.latitude == null || this.longitude == null) {
                return null;
            }
            return new LatLng(this.latitude.doubleValue(), this.longitude.doubleValue());
        }

        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final String getStreet() {
            return this.street;
        }

        public final String getCity() {
            return this.city;
        }

        public final String getPostalCode() {
            return this.postalCode;
        }

        public final String getCounty() {
            return this.county;
        }

        public final String getPhone() {
            return this.phone;
        }

        public final String getWebsite() {
            return this.website;
        }

        public final String getOperator() {
            return this.operator;
        }

        public final boolean isPreferredPartner() {
            return this.preferredPartner;
        }

        public final List<String> getPaymentMethods() {
            return this.paymentMethods;
        }

        public final List<String> getAuthenticationMethods() {
            return this.authenticationMethods;
        }

        public final List<de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationFilters.Connector> getConnectors() {
            return this.connectors;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Station) {
                    Station other = (Station) o;
                    // Compares all 23 fields, including those without getters such as country,
                    // access and availability, so two stations with the same id but any other
                    // differing field are unequal. Boxed coordinates compare with Double.equals,
                    // which treats 0.0 and -0.0 as different.
                    if (Intrinsics.areEqual(this.id, other.id)
                            && Intrinsics.areEqual(this.name, other.name)
                            && Intrinsics.areEqual(this.street, other.street)
                            && Intrinsics.areEqual(this.city, other.city)
                            && Intrinsics.areEqual(this.postalCode, other.postalCode)
                            && Intrinsics.areEqual(this.county, other.county)
                            && Intrinsics.areEqual(this.country, other.country)
                            && Intrinsics.areEqual(this.phone, other.phone)
                            && Intrinsics.areEqual(this.website, other.website)
                            && Intrinsics.areEqual((Object) this.latitude, (Object) other.latitude)
                            && Intrinsics.areEqual((Object) this.longitude, (Object) other.longitude)
                            && Intrinsics.areEqual(this.operator, other.operator)
                            && Intrinsics.areEqual(this.totalConnectors, other.totalConnectors)
                            && Intrinsics.areEqual(this.availableConnectors, other.availableConnectors)
                            && Intrinsics.areEqual(this.access, other.access)
                            && Intrinsics.areEqual(this.additionalInfo, other.additionalInfo)
                            && this.preferredPartner == other.preferredPartner
                            && Intrinsics.areEqual(this.availability, other.availability)
                            && Intrinsics.areEqual(this.provider, other.provider)
                            && this.freeCharge == other.freeCharge
                            && Intrinsics.areEqual(this.paymentMethods, other.paymentMethods)
                            && Intrinsics.areEqual(this.authenticationMethods, other.authenticationMethods)
                            && Intrinsics.areEqual(this.connectors, other.connectors)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Both booleans hash as 1 or 0 here: freeChargeHash starts at 1 and drops to 0 when
            // freeCharge is false. This differs from Boolean.hashCode's 1231 or 1237 but agrees
            // with equals, which compares the primitives directly.
            int freeChargeHash = 1;
            int connectorsHash = 0;
            String str = this.id;
            // Each nullable field folds in as (hash + fieldHash) * 31 with 0 for null, in the same
            // order as equals; for an id of "A", whose hash is 65, the first step gives 65 * 31 =
            // 2015.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            str = this.name;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.street;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.city;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.postalCode;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.county;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.country;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.phone;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.website;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            Double d = this.latitude;
            hashCode = (hashCode + (d != null ? d.hashCode() : 0)) * 31;
            d = this.longitude;
            hashCode = (hashCode + (d != null ? d.hashCode() : 0)) * 31;
            str = this.operator;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            Integer num = this.totalConnectors;
            hashCode = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
            num = this.availableConnectors;
            hashCode = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
            str = this.access;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.additionalInfo;
            // additionalInfo and preferredPartner fold in one expression: the string's hash is
            // added and the sum multiplied by 31, then 1 or 0 for the flag is added before the
            // next multiply.
            hashCode = (((hashCode + (str != null ? str.hashCode() : 0)) * 31) + (this.preferredPartner ? 1 : 0)) * 31;
            str = this.availability;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.provider;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            if (!this.freeCharge) {
                freeChargeHash = 0;
            }
            hashCode = ((hashCode + freeChargeHash) * 31);
            // The raw List local is reused for three lists with different element types; only
            // hashCode is called on it, so no element type is needed.
            List list = this.paymentMethods;
            hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
            list = this.authenticationMethods;
            hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
            list = this.connectors;
            if (list != null) {
                connectorsHash = list.hashCode();
            }
            return hashCode + connectorsHash;
        }

        @Override
        public String toString() {
            // Uses the labels phoneNumber and url for the phone and website fields, so log output
            // does not match the JSON keys.
            return "Station(id=" + this.id + ", name=" + this.name + ", street=" + this.street + ", city=" + this.city + ", postalCode=" + this.postalCode + ", county=" + this.county + ", country=" + this.country + ", phoneNumber=" + this.phone + ", url=" + this.website + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", operator=" + this.operator + ", totalConnectors=" + this.totalConnectors + ", availableConnectors=" + this.availableConnectors + ", access=" + this.access + ", additionalInfo=" + this.additionalInfo + ", preferredPartner=" + this.preferredPartner + ", availability=" + this.availability + ", provider=" + this.provider + ", freeCharge=" + this.freeCharge + ", paymentMethods=" + this.paymentMethods + ", authenticationMethods=" + this.authenticationMethods + ", connectors=" + this.connectors + ")";
        }
    }

    /**
     * Filter options sent back by the server, each a list that is null when its key is absent; the
     * JSON keys operator and provider are singular while the Java names are plural. Unlike the
     * request's Filters it also carries access and availability lists and has no boolean flags.
     */
    public static final class AvailableFilters {
        @SerializedName("operator")
        private List<String> operators;
        @SerializedName("provider")
        private List<String> providers;
        @SerializedName("paymentMethods")
        private List<String> paymentMethods;
        @SerializedName("connectors")
        private List<de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationFilters.Connector> connectors;
        /**
         * Read from the JSON key access and exposed as getAccessTypes.
         */
        @SerializedName("access")
        private List<String> accessTypes;
        @SerializedName("authenticationMethods")
        private List<String> authenticationMethods;
        @SerializedName("availability")
        private List<String> availability;

        /**
         * Getters return the stored lists themselves, so callers see null for missing keys and
         * share any list they change.
         */
        public final List<String> getOperators() {
            return this.operators;
        }

        public final List<String> getProviders() {
            return this.providers;
        }

        public final List<String> getPaymentMethods() {
            return this.paymentMethods;
        }

        public final List<de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationFilters.Connector> getConnectors() {
            return this.connectors;
        }

        public final List<String> getAccessTypes() {
            return this.accessTypes;
        }

        public final List<String> getAuthenticationMethods() {
            return this.authenticationMethods;
        }

        public final List<String> getAvailability() {
            return this.availability;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof AvailableFilters) {
                    AvailableFilters other = (AvailableFilters) o;
                    // List equality is order-sensitive, so the same options in a different order
                    // make two instances unequal.
                    if (Intrinsics.areEqual(this.operators, other.operators)
                            && Intrinsics.areEqual(this.providers, other.providers)
                            && Intrinsics.areEqual(this.paymentMethods, other.paymentMethods)
                            && Intrinsics.areEqual(this.connectors, other.connectors)
                            && Intrinsics.areEqual(this.accessTypes, other.accessTypes)
                            && Intrinsics.areEqual(this.authenticationMethods, other.authenticationMethods)
                            && Intrinsics.areEqual(this.availability, other.availability)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same fold as in Station: (hash + listHash) * 31 for each list with 0 for null, and
            // the last list added without a multiply; with all seven lists null the result is 0.
            int i = 0;
            List list = this.operators;
            int hashCode = (list != null ? list.hashCode() : 0) * 31;
            list = this.providers;
            hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
            list = this.paymentMethods;
            hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
            list = this.connectors;
            hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
            list = this.accessTypes;
            hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
            list = this.authenticationMethods;
            hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
            list = this.availability;
            if (list != null) {
                i = list.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            return "AvailableFilters(operators=" + this.operators + ", providers=" + this.providers + ", paymentMethods=" + this.paymentMethods + ", connectors=" + this.connectors + ", accessTypes=" + this.accessTypes + ", authenticationMethods=" + this.authenticationMethods + ", availability=" + this.availability + ")";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChargingStationNetworkResponse) {
                ChargingStationNetworkResponse other = (ChargingStationNetworkResponse) o;
                // Delegates to List.equals for the stations, which compares each Station in order
                // by its full field equality, and to AvailableFilters.equals for the filters.
                if (Intrinsics.areEqual(this.chargingStations, other.chargingStations) && Intrinsics.areEqual(this.filtersToClient, other.filtersToClient)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For a reply with an empty chargingStations list and filtersToClient null, the empty list
        // hashes to 1, so the result is 1 * 31 + 0 = 31.
        List list = this.chargingStations;
        int i = 0;
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        AvailableFilters availableFilters = this.filtersToClient;
        if (availableFilters != null) {
            i = availableFilters.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Labels filtersToClient as availableFilters in the output.
        return "ChargingStationNetworkResponse(chargingStations=" + this.chargingStations + ", availableFilters=" + this.filtersToClient + ")";
    }
}

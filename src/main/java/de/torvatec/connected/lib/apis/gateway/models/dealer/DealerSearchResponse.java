/*
 * Models the JSON result of a dealer search: Gson fills the "dataContent" array into Dealer
 * objects, each with nested booking-engine, location, phone and address records. Callers reach
 * dealers through getDealers and then use Dealer's accessors, some of which derive values instead
 * of returning a field: getLatLng builds a map coordinate from the nested GeoLocation, and the two
 * primary lookups scan the address and phone lists for the first entry flagged primary. Every
 * class here compares and hashes by all of its fields with null-safe equality, so dealers and
 * their nested records compare by content.
 */
package de.torvatec.connected.lib.apis.gateway.models.dealer;

import com.velmeto.api.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DealerSearchResponse {
    /**
     * The Java name differs from the JSON key: the array arrives under "dataContent" and stays
     * null when that key is missing.
     */
    @SerializedName(value = "dataContent")
    private List<Dealer> dealers;

    /**
     * Returns the held list itself, possibly null, so callers need a null check before iterating.
     */
    public final List<Dealer> getDealers() {
        return this.dealers;
    }

    @Override
    public int hashCode() {
        List list = this.dealers;
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DealerSearchResponse) {
                // Null-safe list comparison: equal when both lists are null or they hold equal
                // Dealer objects in the same order.
                if (Intrinsics.areEqual(this.dealers, ((DealerSearchResponse) obj).dealers)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "DealerSearchNetworkResponse(dealers=" + this.dealers + ")";
    }

    public static final class Dealer {
        /**
         * Several fields here are renamed from their JSON keys, for example businessName to
         * dealerName and dealerId to dealerShopId, so match a payload by the key string, not the
         * field name.
         */
        @SerializedName(value = "bookingEngineData")
        private BookingEngineData bookingEngineData;
        @SerializedName(value = "businessName")
        private String dealerName;
        /**
         * Elements are declared as Object, so Gson picks their runtime types from the JSON itself;
         * the list has no getter and only takes part in equals, hashCode and toString.
         */
        @SerializedName(value = "departments")
        private List<Object> departments;
        @SerializedName(value = "dealerId")
        private String dealerShopId;
        @SerializedName(value = "geoLocation")
        private GeoLocation geoLocation;
        /**
         * isPma and isPreferred stay false when absent from the JSON, which cannot be told apart
         * from an explicit false.
         */
        @SerializedName(value = "isPma")
        private boolean isPreferredMarketAssociation;
        @SerializedName(value = "isPreferred")
        private boolean isPreferredProvider;
        /**
         * Scanned by getPrimaryPhoneNumber; null when the "phoneNumbers" key is absent.
         */
        @SerializedName(value = "phoneNumbers")
        private List<PhoneNumber> phoneNumbers;
        @SerializedName(value = "streetAddresses")
        private List<StreetAddress> streetAddresses;

        /**
         * Booking engine attached to a dealer; getBookingEngine and getEngineData expose two of
         * its three fields, while market only takes part in equality, hashing and toString.
         */
        public static final class BookingEngineData {
            @SerializedName(value = "bookingEngine")
            private String bookingEngine;
            @SerializedName(value = "engineData")
            private EngineData engineData;
            @SerializedName(value = "market")
            private String market;

            public final String getBookingEngine() {
                return this.bookingEngine;
            }

            public final EngineData getEngineData() {
                return this.engineData;
            }

            @Override
            public int hashCode() {
                // Hashes market, bookingEngine and engineData in that order, each null counting as
                // 0; for instance all three null gives 0, and only engineData set with hash e
                // gives e.
                String str = this.market;
                int hashCode = (str != null ? str.hashCode() : 0) * 31;
                str = this.bookingEngine;
                hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
                EngineData engineData = this.engineData;
                return hashCode + (engineData != null ? engineData.hashCode() : 0);
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof BookingEngineData) {
                        if (Intrinsics.areEqual(this.market, ((BookingEngineData) obj).market)) {
                            if (Intrinsics.areEqual(this.bookingEngine, ((BookingEngineData) obj).bookingEngine)) {
                                // engineData is compared through EngineData.equals, so the nested
                                // records must match field by field, including the order of their
                                // email lists.
                                if (Intrinsics.areEqual(this.engineData, ((BookingEngineData) obj).engineData)) {
                                    return true;
                                }
                            }
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public String toString() {
                return "BookingEngineData(market=" + this.market + ", bookingEngine=" + this.bookingEngine + ", engineData=" + this.engineData + ")";
            }
        }

        /**
         * Engine-specific data; only url has a getter, and the other fields affect just equality,
         * hashing and toString.
         */
        public static final class EngineData {
            @SerializedName(value = "emails")
            private List<String> emails;
            @SerializedName(value = "externalId")
            private String externalId;
            @SerializedName(value = "language")
            private String language;
            @SerializedName(value = "url")
            private String url;

            public final String getUrl() {
                return this.url;
            }

            @Override
            public int hashCode() {
                // The hash order of language, url, externalId and emails mirrors the equals order,
                // so equal objects always produce equal hashes.
                String str = this.language;
                int hashCode = (str != null ? str.hashCode() : 0) * 31;
                str = this.url;
                hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
                str = this.externalId;
                hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
                List list = this.emails;
                return hashCode + (list != null ? list.hashCode() : 0);
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof EngineData) {
                        if (Intrinsics.areEqual(this.language, ((EngineData) obj).language)) {
                            if (Intrinsics.areEqual(this.url, ((EngineData) obj).url)) {
                                if (Intrinsics.areEqual(this.externalId, ((EngineData) obj).externalId)) {
                                    // List equality here is order-sensitive: the same emails in a
                                    // different order make the two records unequal.
                                    if (Intrinsics.areEqual(this.emails, ((EngineData) obj).emails)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public String toString() {
                return "EngineData(language=" + this.language + ", url=" + this.url + ", externalId=" + this.externalId + ", emails=" + this.emails + ")";
            }
        }

        /**
         * Coordinates parsed as doubles; a missing key leaves 0.0 rather than null.
         */
        public static final class GeoLocation {
            @SerializedName(value = "latitude")
            private double latitude;
            @SerializedName(value = "longitude")
            private double longitude;

            public final double getLatitude() {
                return this.latitude;
            }

            public final double getLongitude() {
                return this.longitude;
            }

            @Override
            public int hashCode() {
                // Double.hashCode hashes the bit pattern, which matches the Double.compare test in
                // equals: NaN equals NaN and 0.0 differs from -0.0 in both.
                return (Double.hashCode(this.latitude) * 31) + Double.hashCode(this.longitude);
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof GeoLocation) {
                        // Double.compare is used instead of == so that this equality agrees with
                        // hashCode for NaN and signed zero.
                        if (Double.compare(this.latitude, ((GeoLocation) obj).latitude) == 0) {
                            if (Double.compare(this.longitude, ((GeoLocation) obj).longitude) == 0) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public String toString() {
                return "GeoLocation(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
            }
        }

        /**
         * The field named number holds the value under the JSON key "phoneName", while the JSON
         * "phoneNumber" value goes into the phoneNumber field.
         */
        public static final class PhoneNumber {
            @SerializedName(value = "phoneName")
            private String number;
            @SerializedName(value = "phoneNumber")
            private String phoneNumber;
            @SerializedName(value = "primary")
            private boolean primary;

            /**
             * Returns the phoneNumber field, the value of the JSON key "phoneNumber", not the
             * field called number; getPrimaryPhoneNumber hands out this value.
             */
            public final String getNumber() {
                return this.phoneNumber;
            }

            public final boolean isPrimary() {
                return this.primary;
            }

            @Override
            public int hashCode() {
                // Example: number null, phoneNumber null and primary true give ((0*31)+0)*31+1 =
                // 1.
                String str = this.number;
                int hashCode = (str != null ? str.hashCode() : 0) * 31;
                str = this.phoneNumber;
                hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
                return hashCode + (this.primary ? 1 : 0);
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof PhoneNumber) {
                        if (Intrinsics.areEqual(this.number, ((PhoneNumber) obj).number)) {
                            if (Intrinsics.areEqual(this.phoneNumber, ((PhoneNumber) obj).phoneNumber)) {
                                if (this.primary == ((PhoneNumber) obj).primary) {
                                    return true;
                                }
                            }
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public String toString() {
                // Labels the "phoneName" value as name and the "phoneNumber" value as number.
                return "PhoneNumber(name=" + this.number + ", number=" + this.phoneNumber + ", isPrimary=" + this.primary + ")";
            }
        }

        /**
         * Address record whose boolean comes from the JSON key "primary" and drives
         * getPrimaryStreetAddress; addressName has no getter.
         */
        public static final class StreetAddress {
            @SerializedName(value = "addressName")
            private String addressName;
            @SerializedName(value = "city")
            private String city;
            @SerializedName(value = "primary")
            private boolean isPrimary;
            @SerializedName(value = "state")
            private String state;
            @SerializedName(value = "street1")
            private String street1;
            @SerializedName(value = "zipcode")
            private String zipCode;

            public final String getStreet1() {
                return this.street1;
            }

            public final String getState() {
                return this.state;
            }

            public final String getZipCode() {
                return this.zipCode;
            }

            public final String getCity() {
                return this.city;
            }

            public final boolean isPrimary() {
                return this.isPrimary;
            }

            @Override
            public int hashCode() {
                // Hashes addressName, street1, state, zipCode and city, then isPrimary as 1 or 0,
                // the same order equals uses.
                String str = this.addressName;
                int hashCode = (str != null ? str.hashCode() : 0) * 31;
                str = this.street1;
                hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
                str = this.state;
                hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
                str = this.zipCode;
                hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
                str = this.city;
                hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
                return hashCode + (this.isPrimary ? 1 : 0);
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof StreetAddress) {
                        if (Intrinsics.areEqual(this.addressName, ((StreetAddress) obj).addressName)) {
                            if (Intrinsics.areEqual(this.street1, ((StreetAddress) obj).street1)) {
                                if (Intrinsics.areEqual(this.state, ((StreetAddress) obj).state)) {
                                    if (Intrinsics.areEqual(this.zipCode, ((StreetAddress) obj).zipCode)) {
                                        if (Intrinsics.areEqual(this.city, ((StreetAddress) obj).city)) {
                                            if (this.isPrimary == ((StreetAddress) obj).isPrimary) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public String toString() {
                return "StreetAddress(addressName=" + this.addressName + ", street1=" + this.street1 + ", state=" + this.state + ", zipCode=" + this.zipCode + ", city=" + this.city + ", isPrimary=" + this.isPrimary + ")";
            }
        }

        /**
         * Returns the value parsed from the JSON key "dealerId".
         */
        public final String getId() {
            return this.dealerShopId;
        }

        /**
         * Returns the value parsed from the JSON key "businessName".
         */
        public final String getName() {
            return this.dealerName;
        }

        public final boolean isPreferredMarketAssociation() {
            return this.isPreferredMarketAssociation;
        }

        /**
         * Backed by the JSON key "isPreferred", while isPreferredMarketAssociation reads "isPma".
         */
        public final boolean isPreferredDealer() {
            return this.isPreferredProvider;
        }

        public final BookingEngineData getBookingEngineData() {
            return this.bookingEngineData;
        }

        /**
         * Creates a new LatLng on every call from the nested GeoLocation; geoLocation is
         * dereferenced without a check, so the dealer must have been parsed with a "geoLocation"
         * object, otherwise this throws NullPointerException.
         */
        public final LatLng getLatLng() {
            return new LatLng(this.geoLocation.getLatitude(), this.geoLocation.getLongitude());
        }

        public final StreetAddress getPrimaryStreetAddress() {
            // Returns the first address flagged primary, in list order; null when the list is
            // null, empty or holds no primary entry. With two primary addresses, the earlier one
            // wins.
            List<StreetAddress> list = this.streetAddresses;
            if (list == null) {
                return null;
            }
            for (StreetAddress address : list) {
                if (address.isPrimary()) {
                    return address;
                }
            }
            return null;
        }

        public final String getPrimaryPhoneNumber() {
            List<PhoneNumber> list = this.phoneNumbers;
            if (list == null) {
                return null;
            }
            // Collects every primary entry before taking the first, which gives the same result as
            // stopping at the first match; with entries [A not primary, B primary, C primary] it
            // returns B's phoneNumber value.
            List<PhoneNumber> primaryNumbers = new ArrayList<>();
            for (PhoneNumber phoneNumber : list) {
                if (phoneNumber.isPrimary()) {
                    primaryNumbers.add(phoneNumber);
                }
            }
            PhoneNumber first = (PhoneNumber) CollectionsKt.firstOrNull(primaryNumbers);
            // Null when no entry is primary; otherwise the JSON "phoneNumber" value of that entry,
            // which may itself be null.
            return first != null ? first.getNumber() : null;
        }

        @Override
        public int hashCode() {
            // Folds nine fields in the same order equals checks them; booleans add 1 or 0, nulls
            // add 0, and the nested records and lists add their own hashCode. The result therefore
            // changes if a nested list is mutated after the dealer has been placed in a hash-based
            // collection.
            String str = this.dealerShopId;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            str = this.dealerName;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            int i = this.isPreferredMarketAssociation ? 1 : 0;
            hashCode = (hashCode + i) * 31;
            i = this.isPreferredProvider ? 1 : 0;
            hashCode = (hashCode + i) * 31;
            List list = this.streetAddresses;
            hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
            list = this.phoneNumbers;
            hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
            GeoLocation geoLocation = this.geoLocation;
            hashCode = (hashCode + (geoLocation != null ? geoLocation.hashCode() : 0)) * 31;
            BookingEngineData bookingEngineData = this.bookingEngineData;
            hashCode = (hashCode + (bookingEngineData != null ? bookingEngineData.hashCode() : 0)) * 31;
            List list2 = this.departments;
            return hashCode + (list2 != null ? list2.hashCode() : 0);
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Dealer) {
                    // Compares the id, name and flags before the nested lists and records, so
                    // dealers with different ids are rejected before any list is compared.
                    if (Intrinsics.areEqual(this.dealerShopId, ((Dealer) obj).dealerShopId)) {
                        if (Intrinsics.areEqual(this.dealerName, ((Dealer) obj).dealerName)) {
                            if (this.isPreferredMarketAssociation == ((Dealer) obj).isPreferredMarketAssociation) {
                                if (this.isPreferredProvider == ((Dealer) obj).isPreferredProvider) {
                                    if (Intrinsics.areEqual(this.streetAddresses, ((Dealer) obj).streetAddresses)) {
                                        if (Intrinsics.areEqual(this.phoneNumbers, ((Dealer) obj).phoneNumbers)) {
                                            if (Intrinsics.areEqual(this.geoLocation, ((Dealer) obj).geoLocation)) {
                                                if (Intrinsics.areEqual(this.bookingEngineData, ((Dealer) obj).bookingEngineData)) {
                                                    if (Intrinsics.areEqual(this.departments, ((Dealer) obj).departments)) {
                                                        return true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            // Prints dealerShopId as id, dealerName as name and isPreferredProvider as
            // isPreferredDealer, following the getter names rather than the fields or JSON keys.
            return "Dealer(id=" + this.dealerShopId + ", name=" + this.dealerName + ", isPreferredMarketAssociation=" + this.isPreferredMarketAssociation + ", isPreferredDealer=" + this.isPreferredProvider + ", streetAddresses=" + this.streetAddresses + ", phoneNumbers=" + this.phoneNumbers + ", geoLocation=" + this.geoLocation + ", bookingEngineData=" + this.bookingEngineData + ", departments=" + this.departments + ")";
        }
    }
}

/*
 * Immutable value type for a charging-station place. It extends Place, overrides the id, name,
 * address, coordinates, provider and phone-number getters with its own fields, and adds a
 * preferred-partner flag, an operator, charging options, and payment and authentication methods.
 * equals, hashCode and toString cover all eleven fields, so two stations built separately from the
 * same data are equal. The nested Operator and ChargingOption types follow the same value rules,
 * and the list fields compare through the List's own equals.
 */
package de.torvatec.connected.lib.poi;

import com.velmeto.api.maps.model.LatLng;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChargingStation extends Place {

    private final String id;

    private final String name;

    private final String address;

    private final LatLng coordinates;

    private final Provider provider;

    private final String formattedPhoneNumber;

    private final boolean isPreferredPartner;

    private final Operator operator;

    private final List<ChargingOption> chargingOptions;

    private final List<String> paymentMethods;

    private final List<String> authenticationMethods;

    /**
     * Each Place getter is overridden to return this class's field, so the getter calls in equals
     * and hashCode read the same values as direct field access.
     */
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

    @Override
    public String getFormattedPhoneNumber() {
        return this.formattedPhoneNumber;
    }

    public final boolean isPreferredPartner() {
        return this.isPreferredPartner;
    }

    public final Operator getOperator() {
        return this.operator;
    }

    public final List<ChargingOption> getChargingOptions() {
        return this.chargingOptions;
    }

    public final List<String> getPaymentMethods() {
        return this.paymentMethods;
    }

    public final List<String> getAuthenticationMethods() {
        return this.authenticationMethods;
    }

    public ChargingStation(String id, String name, String address, LatLng coordinates, Provider provider, String formattedPhoneNumber, boolean isPreferredPartner, Operator operator, List<ChargingOption> chargingOptions, List<String> paymentMethods, List<String> authenticationMethods) {
        super(null);
        this.id = id;
        this.name = name;
        this.address = address;
        this.coordinates = coordinates;
        this.provider = provider;
        this.formattedPhoneNumber = formattedPhoneNumber;
        this.isPreferredPartner = isPreferredPartner;
        this.operator = operator;
        // The three lists are stored as the given references, so a change made through the
        // caller's reference shows up in this station's equals and hashCode.
        this.chargingOptions = chargingOptions;
        this.paymentMethods = paymentMethods;
        this.authenticationMethods = authenticationMethods;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChargingStation) {
                ChargingStation other = (ChargingStation) o;
                // Intrinsics.areEqual is null-safe: two nulls are equal, a null and a value are
                // not, and otherwise equals decides. Every field must match, and the boolean is
                // compared with ==.
                if (Intrinsics.areEqual(this.getId(), other.getId()) && Intrinsics.areEqual(this.getName(), other.getName()) && Intrinsics.areEqual(this.getAddress(), other.getAddress()) && Intrinsics.areEqual(this.getCoordinates(), other.getCoordinates()) && Intrinsics.areEqual(this.getProvider(), other.getProvider()) && Intrinsics.areEqual(this.getFormattedPhoneNumber(), other.getFormattedPhoneNumber()) && this.isPreferredPartner == other.isPreferredPartner && Intrinsics.areEqual(this.operator, other.operator) && Intrinsics.areEqual(this.chargingOptions, other.chargingOptions) && Intrinsics.areEqual(this.paymentMethods, other.paymentMethods) && Intrinsics.areEqual(this.authenticationMethods, other.authenticationMethods)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String id = this.getId();
        // Each field adds its hash (0 for null) and the sum is multiplied by 31, except after the
        // last field. Any field added to equals must be added here too, or equal stations could
        // hash differently.
        int result = (id != null ? id.hashCode() : 0) * 31;
        String name = this.getName();
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        String address = this.getAddress();
        result = (result + (address != null ? address.hashCode() : 0)) * 31;
        LatLng coordinates = this.getCoordinates();
        result = (result + (coordinates != null ? coordinates.hashCode() : 0)) * 31;
        Provider provider = this.getProvider();
        result = (result + (provider != null ? provider.hashCode() : 0)) * 31;
        String formattedPhoneNumber = this.getFormattedPhoneNumber();
        result = (result + (formattedPhoneNumber != null ? formattedPhoneNumber.hashCode() : 0)) * 31;
        // The flag adds 1 when true and 0 when false, so two stations that differ only in it get
        // different hashes.
        result = (result + (this.isPreferredPartner ? 1 : 0)) * 31;
        Operator operator = this.operator;
        result = (result + (operator != null ? operator.hashCode() : 0)) * 31;
        List<ChargingOption> chargingOptions = this.chargingOptions;
        result = (result + (chargingOptions != null ? chargingOptions.hashCode() : 0)) * 31;
        List<String> paymentMethods = this.paymentMethods;
        result = (result + (paymentMethods != null ? paymentMethods.hashCode() : 0)) * 31;
        List<String> authenticationMethods = this.authenticationMethods;
        return result + (authenticationMethods != null ? authenticationMethods.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Nested values print through their own toString, for example operator=Operator(type=...,
        // website=...).
        return "ChargingStation(id=" + this.getId() + ", name=" + this.getName() + ", address=" + this.getAddress() + ", coordinates=" + this.getCoordinates() + ", provider=" + this.getProvider() + ", formattedPhoneNumber=" + this.getFormattedPhoneNumber() + ", isPreferredPartner=" + this.isPreferredPartner + ", operator=" + this.operator + ", chargingOptions=" + this.chargingOptions + ", paymentMethods=" + this.paymentMethods + ", authenticationMethods=" + this.authenticationMethods + ")";
    }

    /**
     * Operator is a value pair of type and website; two operators are equal when both strings
     * match, with nulls matching nulls.
     */
    public static final class Operator {
        private final String type;
        private final String website;

        public final String getType() {
            return this.type;
        }

        public final String getWebsite() {
            return this.website;
        }

        public Operator(String type, String website) {
            this.type = type;
            this.website = website;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Operator) {
                    Operator other = (Operator) o;
                    if (Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.website, other.website)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String type = this.type;
            // Example: type "a" (hash 97) and website null give 97 * 31 + 0 = 3007.
            int result = (type != null ? type.hashCode() : 0) * 31;
            String website = this.website;
            return result + (website != null ? website.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Operator(type=" + this.type + ", website=" + this.website + ")";
        }
    }

    /**
     * ChargingOption pairs a name with a nullable plug count; in equals a null count differs from
     * 0.
     */
    public static final class ChargingOption {
        private final String name;
        private final Integer numberOfAvailablePlugs;

        public final String getName() {
            return this.name;
        }

        public final Integer getNumberOfAvailablePlugs() {
            return this.numberOfAvailablePlugs;
        }

        public ChargingOption(String name, Integer numberOfAvailablePlugs) {
            this.name = name;
            this.numberOfAvailablePlugs = numberOfAvailablePlugs;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ChargingOption) {
                    ChargingOption other = (ChargingOption) o;
                    if (Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.numberOfAvailablePlugs, other.numberOfAvailablePlugs)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String name = this.name;
            int result = (name != null ? name.hashCode() : 0) * 31;
            Integer numberOfAvailablePlugs = this.numberOfAvailablePlugs;
            // Example: name null and plug count 2 give 0 * 31 + 2 = 2.
            return result + (numberOfAvailablePlugs != null ? numberOfAvailablePlugs.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ChargingOption(name=" + this.name + ", numberOfAvailablePlugs=" + this.numberOfAvailablePlugs + ")";
        }
    }
}

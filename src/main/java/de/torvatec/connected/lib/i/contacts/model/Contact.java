/*
 * Holds one contact entry in final fields, filled with phone data, a matched email, or postal
 * address data depending on which provider query built it. Equality and hashing rest on id alone,
 * so two entries with the same id but different numbers or addresses count as equal. AddressType
 * turns the integer type codes read from the contacts database into enum constants through its
 * companion factory, and any unknown code becomes NONE.
 */
package de.torvatec.connected.lib.i.contacts.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Contact {
    private final String address;
    private final AddressType addressType;
    private final String emailAddress;
    private final String id;
    private final String label;
    private final String name;
    private final String normalizedPhoneNumber;
    private final String phoneNumber;
    private final String phoneType;

    /**
     * Each constant carries an integer code. NONE uses -1, and fromValue also returns it for any
     * code outside 0 to 3.
     */
    public enum AddressType {
        CUSTOM(0),
        HOME(1),
        WORK(2),
        OTHER(3),
        NONE(-1);
        
        public static final AddressTypeFactory Companion = new AddressTypeFactory(null);
        private final int addressTypeValue;

        public static final class AddressTypeFactory {
            private AddressTypeFactory() {
            }

            /**
             * The marker argument is ignored; this constructor only forwards to the private one.
             */
            public AddressTypeFactory(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Maps 0 to CUSTOM, 1 to HOME, 2 to WORK and 3 to OTHER. Every other value, such as -1
             * or 7, yields NONE, so the result is never null.
             */
            public final AddressType fromValue(int addressTypeValue) {
                switch (addressTypeValue) {
                    case 0:
                        return CUSTOM;
                    case 1:
                        return HOME;
                    case 2:
                        return WORK;
                    case 3:
                        return OTHER;
                    default:
                        return NONE;
                }
            }
        }

        private AddressType(int addressTypeValue) {
            this.addressTypeValue = addressTypeValue;
        }

        public final int getAddressTypeValue() {
            return this.addressTypeValue;
        }

        /**
         * Static entry point that delegates to the companion's fromValue, for example 2 gives
         * WORK.
         */
        public static final AddressType requestCorrespondingAddressType(int addressTypeValue) {
            return Companion.fromValue(addressTypeValue);
        }
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getNormalizedPhoneNumber() {
        return this.normalizedPhoneNumber;
    }

    public final String getEmailAddress() {
        return this.emailAddress;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getPhoneType() {
        return this.phoneType;
    }

    public final AddressType getAddressType() {
        return this.addressType;
    }

    /**
     * id, name and addressType must be non-null, or the Kotlin intrinsic check throws. The other
     * six fields may be null and are stored as given.
     */
    public Contact(String id, String name, String phoneNumber, String normalizedPhoneNumber, String emailAddress, String address, String label, String phoneType, AddressType addressType) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(addressType, "addressType");
        this.id = id;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.normalizedPhoneNumber = normalizedPhoneNumber;
        this.emailAddress = emailAddress;
        this.address = address;
        this.label = label;
        this.phoneType = phoneType;
        this.addressType = addressType;
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Contact) {
            return Intrinsics.areEqual(((Contact) other).id, this.id);
        }
        return false;
    }

    @Override
    public String toString() {
        return "Contact(id=" + this.id + ", name=" + this.name + ", phoneNumber=" + this.phoneNumber + ", normalizedPhoneNumber=" + this.normalizedPhoneNumber + ", emailAddress=" + this.emailAddress + ", address=" + this.address + ", label=" + this.label + ", phoneType=" + this.phoneType + ", addressType=" + this.addressType + ")";
    }
}

/*
 * Holds one contact's postal address as a search destination, with the contact id, display name,
 * address text, address label and address type. Natural ordering compares names without regard to
 * case, and equality covers every field except the id.
 */
package de.torvatec.connected.lib.destinations.model;

import de.torvatec.connected.lib.i.contacts.model.Contact;

public class Destination implements Comparable {

    private String id;
    private String name;
    private String address;
    private String customLabel;
    private Contact.AddressType addressType;

    /**
     * Raw Comparable, so the argument is cast; comparing with anything other than a Destination
     * throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return compareByName((Destination) o);
    }

    public Destination(String id, String name, String address, String customLabel, Contact.AddressType addressType) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.customLabel = customLabel;
        this.addressType = addressType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Destination that = (Destination) o;

        // Each field is compared null-safely; the id is left out, so the same address stored under
        // two contact ids counts as equal.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (address != null ? !address.equals(that.address) : that.address != null) return false;
        if (customLabel != null ? !customLabel.equals(that.customLabel) : that.customLabel != null) return false;
        return addressType == that.addressType;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals, so equal destinations always share a hash code.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (customLabel != null ? customLabel.hashCode() : 0);
        result = 31 * result + (addressType != null ? addressType.hashCode() : 0);
        return result;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCustomLabel() {
        return customLabel;
    }

    public Contact.AddressType getAddressType() {
        return addressType;
    }

    public int compareByName(Destination that) {
        // Both names must be non-null; "anna" against "Anna" gives 0, and Collections.sort, being
        // stable, leaves such entries in their input order.
        return this.name.compareToIgnoreCase(that.name);
    }

}

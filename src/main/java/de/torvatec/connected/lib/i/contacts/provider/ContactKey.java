/*
 * Wraps a Contact with a different equality: address type, address and name, ignoring id and phone
 * fields. A hash set of these keys therefore collapses postal rows that repeat the same address
 * for the same name.
 */
package de.torvatec.connected.lib.i.contacts.provider;

import de.torvatec.connected.lib.i.contacts.model.Contact;

import java.util.Objects;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ContactKey {
    private final Contact contact;

    ContactKey(Contact contact) {
        this.contact = contact;
    }

    public Contact getContact() {
        return this.contact;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal keys get equal hashes. A null address or
        // name is hashed without error.
        return new HashCodeBuilder().append(this.contact.getAddressType()).append(this.contact.getAddress()).append(this.contact.getName()).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ContactKey)) {
            return false;
        }
        Contact otherContact = ((ContactKey) other).contact;
        if (Objects.equals(this.contact.getAddressType(), otherContact.getAddressType()) && Objects.equals(this.contact.getAddress(), otherContact.getAddress()) && Objects.equals(this.contact.getName(), otherContact.getName())) {
            return true;
        }
        return false;
    }
}

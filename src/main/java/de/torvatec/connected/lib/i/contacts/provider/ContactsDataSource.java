/*
 * Contract for loading contacts: phone and address lists arrive as Single values, while
 * searchContacts returns its list directly to the caller.
 */
package de.torvatec.connected.lib.i.contacts.provider;

import de.torvatec.connected.lib.i.contacts.model.Contact;

import io.reactivex.Single;

import java.util.List;

public interface ContactsDataSource {
    Single<List<Contact>> getAddressContacts();

    Single<List<Contact>> getPhoneContacts();

    List<Contact> searchContacts(String searchPattern);
}

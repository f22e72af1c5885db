/*
 * Contract for a contact picker: a stream of contacts to show, selection by list position and a
 * text filter.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.view_models;

import de.torvatec.connected.lib.i.contacts.model.Contact;

import io.reactivex.Observable;

import java.util.List;

public interface IA4AContactSearchViewModel {

    Observable<List<Contact>> getContactsToDisplay();

    void onContactSelected(int position);

    void onContactsFilterUpdated(String query);

}

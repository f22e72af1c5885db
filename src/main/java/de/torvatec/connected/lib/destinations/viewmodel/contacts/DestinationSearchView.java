/*
 * Declares the contract between a contact destination search screen and its presenter. The screen
 * passes search text, queries, selections, refreshes and permission requests in, and observes
 * loading states, messages, sorted result lists, the resolved location and contacts whose address
 * could not be parsed.
 */
package de.torvatec.connected.lib.destinations.viewmodel.contacts;

import de.torvatec.connected.lib.actions.ContactsAction;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.destinations.model.Destination;

import io.reactivex.Observable;

import java.util.List;

public interface DestinationSearchView extends Initializable {

    Observable<LoadingState> observeLoadingState();

    Observable<de.torvatec.connected.lib.journey_management.model.Destination> observeSelectedLocation();

    Observable<ContactsAction> observeMessages();


    Observable<List<Destination>> observeDestinations();

    void selectDestination(Destination destination);

    /**
     * Drives filtering; onQueryChanged only republishes the query through observeQuery.
     */
    void onSearchTextChanged(String s);

    void refresh();

    Observable<String> observeQuery();

    Observable<Destination> observeInvalidContacts();

    void requestContactsPermission();

    void onQueryChanged(String query);

    void checkContactsPermission();

}

/*
 * Drives a contact-address search screen. After init, a permission stream decides whether contacts
 * may be loaded; the first grant triggers a load through the contact source. Later text changes
 * filter either the full list or, when the new query extends the previous one, the last results.
 * Results, loading states and one-off messages go out through relays that the screen observes, and
 * results are sorted by name on the way out. Selecting a result geocodes its address and publishes
 * the resulting journey destination, or turns the failure into a message, an invalid-contact event
 * or a log entry.
 */
package de.torvatec.connected.lib.destinations.viewmodel.contacts;

import android.location.Address;

import com.velmeto.api.services.QueryIOException;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.ReplayRelay;

import de.torvatec.connected.lib.actions.ContactsAction;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.destinations.model.Destination;
import de.torvatec.connected.lib.destinations.source.contacts.ContactDestinationSource;
import de.torvatec.connected.lib.errors.ServiceException;
import de.torvatec.connected.lib.errors.validation.ParseException2;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;
import de.torvatec.connected.lib.permission.SessionController;

import io.reactivex.SingleObserver;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DestinationSearchPresenter implements DestinationSearchView {

    private static final Logger logger = LoggerFactory.getLogger("app");
    /**
     * Texts shorter than this show the full contact list instead of starting a search.
     */
    private final int minQueryLength;
    /**
     * Holds the permission subscription and selection subscriptions; search and load subscriptions
     * are not added to it.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * PublishRelay: only subscribers present at the moment of selection receive the location.
     */
    private PublishRelay<de.torvatec.connected.lib.journey_management.model.Destination> selectedLocation = PublishRelay.create();
    private Geocoder2 locationResolver;
    private JourneyFactory locationMapper;
    private SchedulerProvider schedulers;
    private ContactDestinationSource contactSource;
    private Analytics analytics;
    private SessionController permissionSource;

    /**
     * BehaviorSubject replays the latest loading state to each new subscriber.
     */
    private io.reactivex.subjects.BehaviorSubject<LoadingState> loadingState = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * ReplayRelay replays every message ever emitted, so a late subscriber also receives all
     * earlier messages.
     */
    private ReplayRelay<ContactsAction> viewEvents = ReplayRelay.create();
    private com.jakewharton.rxrelay2.BehaviorRelay<Destination> invalidContacts = com.jakewharton.rxrelay2.BehaviorRelay.create();

    private com.jakewharton.rxrelay2.BehaviorRelay<String> queryRelay = com.jakewharton.rxrelay2.BehaviorRelay.create();
    /**
     * The query the current results belong to; it is compared with each new text to skip repeats
     * and to decide whether narrowing is possible.
     */
    private String currentQuery = "";

    /**
     * Written inside the load chain on the background scheduler, and read by the search observers
     * on the UI scheduler.
     */
    private List<Destination> allContacts = new ArrayList<>();
    /**
     * Last search results; empty means either no search yet or no hits, and in both cases the next
     * search runs over allContacts.
     */
    private List<Destination> filteredContacts = new ArrayList<>();
    private com.jakewharton.rxrelay2.BehaviorRelay<List<Destination>> resultsRelay = com.jakewharton.rxrelay2.BehaviorRelay.create();

    /**
     * Set only after the loading and permission guard passes, and cleared after the load ends, so
     * concurrent refreshes do not start a second load.
     */
    private boolean loadingInProgress = false;
    private boolean permissionGranted = false;


    public DestinationSearchPresenter(io.reactivex.disposables.CompositeDisposable disposables,
                                      Geocoder2 locationResolver,
                                      JourneyFactory locationMapper,
                                      SchedulerProvider schedulers,
                                      ContactDestinationSource contactSource,
                                      Analytics analytics, SessionController permissionSource,
                                      int minQueryLength) {
        this.locationResolver = locationResolver;
        this.locationMapper = locationMapper;
        this.disposables = disposables;
        this.schedulers = schedulers;
        this.contactSource = contactSource;
        this.analytics = analytics;
        this.permissionSource = permissionSource;
        this.minQueryLength = minQueryLength;
    }

    @Override
    public void init() {
        // Must run before any contacts can load, since only the permission subscription sets
        // permissionGranted.
        observeContactsPermission();
    }

    @Override
    public void deinit() {
        // clear disposes the held subscriptions but keeps the container usable, so init can
        // subscribe again later.
        disposables.clear();
    }

    @Override
    public Observable<List<Destination>> observeDestinations() {

        return resultsRelay
                .map(new Function<List<Destination>, List<Destination>>() {
                    @Override
                    public List<Destination> apply(List<Destination> destinations) throws Exception {
                        // Sorts the relay's list in place, so allContacts or filteredContacts
                        // itself is reordered by case-insensitive name.
                        Collections.sort(destinations);
                        return destinations;
                    }
                })
                .observeOn(schedulers.uiScheduler());
    }


    @Override
    public void onSearchTextChanged(String text) {

        // With minQueryLength 3, "an" shows all contacts and stores "an" as currentQuery; typing
        // "ann" then searches all contacts, because filteredContacts was just emptied.
        if (text.length() < minQueryLength) {
            filteredContacts.clear();
            resultsRelay.accept(allContacts);
            currentQuery = text;
            return;
        }

        // An unchanged text does not start a second search.
        if (text.equals(currentQuery)) {
            return;
        }

        List<Destination> sourceList = new ArrayList<>();

        // A longer query can only narrow the previous results, so search within them.
        if (text.startsWith(currentQuery) && !filteredContacts.isEmpty()) {
            // After "ann" returned results, typing "anna" searches only those results.
            sourceList.addAll(filteredContacts);
        } else {
            sourceList.addAll(allContacts);
        }

        // Emptied before the search so that a keystroke arriving before results return searches
        // the full list rather than stale results.
        filteredContacts.clear();
        currentQuery = text;

        // Results arrive on the UI scheduler through searchResultsObserver, which replaces
        // filteredContacts.
        contactSource.searchContacts(currentQuery, sourceList)
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.uiScheduler())
                .subscribeWith(searchResultsObserver());
    }

    @Override
    public void refresh() {
        // Does nothing while a load is running or before permission has been granted.
        loadSelectedContacts();
    }

    @Override
    public void selectDestination(final Destination destination) {

        // Records the label of the chosen result before geocoding starts.
        analytics.track(AnalyticsEvent.CONTACT_SEARCH_RESULT_SELECTED,
                new Pair<ParamKey, String>(ParamKey.LABEL, destination.getCustomLabel()));

        disposables.add(geocodeDestination(destination)
                .subscribe(new Consumer<de.torvatec.connected.lib.journey_management.model.Destination>() {
                    @Override
                    public void accept(de.torvatec.connected.lib.journey_management.model.Destination journey) throws Exception {
                        onLocationResolved(journey);
                    }

                    public void onLocationResolved(de.torvatec.connected.lib.journey_management.model.Destination journey) throws Exception {
                        // Only a journey with a non-blank id reaches selectedLocation; any other
                        // result is dropped without a message.
                        boolean valid = journey != null && StringUtils.isNotBlank(journey.getId());
                        if (valid) {
                            selectedLocation.accept(journey);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onLocationError(throwable);
                    }

                    public void onLocationError(Throwable throwable) throws Exception {
                        logger.error("Unable to show location details!", throwable.getMessage());
                        // Decides what the screen sees for this failure; the log line above only
                        // records it.
                        handleLocationError(throwable, destination);
                    }
                }));
    }


    @Override
    public Observable<de.torvatec.connected.lib.journey_management.model.Destination> observeSelectedLocation() {
        return selectedLocation;
    }

    @Override
    public Observable<LoadingState> observeLoadingState() {
        return loadingState;
    }

    @Override
    public Observable<ContactsAction> observeMessages() {
        // Because this is a ReplayRelay, the screen receives every earlier message again when it
        // resubscribes.
        return viewEvents;
    }

    @Override
    public Observable<Destination> observeInvalidContacts() {
        return invalidContacts;
    }

    @Override
    public Observable<String> observeQuery() {
        return queryRelay;
    }

    @Override
    public void requestContactsPermission() {
        // Only resets the permission source; any new permission state reaches this class through
        // the observeReady subscription made in init.
        permissionSource.reset();
    }

    @Override
    public void checkContactsPermission() {
        permissionSource.reset();
        // Asks the screen to request permission when readiness has no value yet or its last value
        // is false.
        if (!permissionSource.observeReady().hasValue() || !(Boolean) permissionSource.observeReady().getValue()) {
            viewEvents.accept(ContactsAction.REQUEST_READ_CONTACTS_PERMISSIONS);
        }
    }

    @Override
    public void onQueryChanged(String query) {
        // Only forwards the query to observers of observeQuery; filtering happens in
        // onSearchTextChanged.
        queryRelay.accept(query);
    }

    private void loadSelectedContacts() {

        // Guards against overlapping loads and against loading before permission is granted.
        if (loadingInProgress || !permissionGranted) {
            return;
        }
        loadingInProgress = true;
        loadingState.onNext(LoadingState.INIT_LOADING);
        Single<List<Destination>> chain = contactSource.loadContacts()

                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        // The untyped Function casts the loaded list and hands it to
                        // onContactsLoaded, whose Single flatMap then flattens.
                        return onContactsLoaded((List) o);
                    }

                    public Single<List<Destination>> onContactsLoaded(List<Destination> contacts) throws Exception {
                        // Stored before searching so the observers' analytics and empty checks use
                        // the fresh list.
                        allContacts = contacts;
                        // currentQuery is read when the load finishes, so a query typed during the
                        // load is applied to the new contacts.
                        if (StringUtils.isNotBlank(currentQuery) && !allContacts.isEmpty()) {
                            return contactSource.searchContacts(currentQuery, allContacts);
                        }
                        return Single.just(allContacts);
                    }
                })


                .doAfterTerminate(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after success or error, so a failed load does not block later
                        // refreshes.
                        loadingInProgress = false;
                    }
                })
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.uiScheduler());

        // The observer is chosen from the query at subscription time; contactsListObserver checks
        // again because the query can change while the load runs.
        if (StringUtils.isBlank(currentQuery)) {
            chain.subscribeWith(contactsListObserver());
        } else {
            chain.subscribeWith(searchResultsObserver());
        }
    }

    private SingleObserver<List<Destination>> searchResultsObserver() {
        return new SingleObserver<List<Destination>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(List<Destination> destinations) {

                // Marks loading as done even when the search came from onSearchTextChanged without
                // a preceding loading start.
                loadingState.onNext(LoadingState.LOADING_COMPLETED);

                // A copy, so the list given to the relay and later sorted in place is not the list
                // the source returned.
                filteredContacts = new ArrayList<>(destinations);
                resultsRelay.accept(filteredContacts);

                trackFilteredResults(allContacts, filteredContacts);

                // With no contacts at all the query is reset and the no-contacts error wins;
                // otherwise an empty result shows the no-results message.
                if (allContacts.isEmpty()) {
                    currentQuery = "";
                    viewEvents.accept(ContactsAction.SHOW_NO_CONTACTS_AVAILABLE_ERROR);
                } else if (filteredContacts.isEmpty()) {
                    viewEvents.accept(ContactsAction.SHOW_NO_SEARCH_RESULTS_AVAILABLE);
                }

            }

            @Override
            public void onError(Throwable error) {
                logger.error("Contacts loading went into an error.", error);
                viewEvents.accept(ContactsAction.SHOW_CONTACTS_LOADING_COMPLETED_WITH_ERROR_MESSAGE);
                loadingState.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
            }
        };
    }

    private void trackFilteredResults(List<Destination> allContacts, List<Destination> filteredContacts) {
        HashSet<String> uniqueContacts = new HashSet<>();
        // Distinct ids are taken from the full contact list rather than the results, so 3 results
        // out of 10 distinct contacts report DIFF 3 − 10 = −7.
        int count = filteredContacts.size();
        for (Destination contact : allContacts) {
            uniqueContacts.add(contact.getId());
        }

        analytics.track(AnalyticsEvent.CONTACT_SEARCH_RESULTS_AFTER_FILTERING, Arrays.asList(
                new Pair<>(ParamKey.SEARCH_RESULTS, String.valueOf(count)),
                new Pair<>(ParamKey.INDIVIDUAL_CONTACTS, String.valueOf(uniqueContacts.size())),
                new Pair<>(ParamKey.DIFF, String.valueOf(count - uniqueContacts.size()))));
    }

    private SingleObserver<List<Destination>> contactsListObserver() {
        return new SingleObserver<List<Destination>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(List<Destination> destinations) {
                // A query typed during the load made the load return search results.
                if (StringUtils.isNotBlank(currentQuery)) {
                    searchResultsObserver().onSuccess(destinations);
                    return;
                }
                // Reached only with a blank query, so the loaded list is shown unfiltered.
                loadingState.onNext(LoadingState.LOADING_COMPLETED);
                allContacts = destinations;
                // An empty list emits the error message and leaves the relay's previous list in
                // place.
                if (allContacts.isEmpty()) {
                    viewEvents.accept(ContactsAction.SHOW_NO_CONTACTS_AVAILABLE_ERROR);
                } else {
                    resultsRelay.accept(allContacts);
                }
            }

            @Override
            public void onError(Throwable error) {
                logger.error("Contacts loading went into an error.", error);
                viewEvents.accept(ContactsAction.SHOW_CONTACTS_LOADING_COMPLETED_WITH_ERROR_MESSAGE);
                loadingState.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
            }
        };
    }

    private Single<de.torvatec.connected.lib.journey_management.model.Destination> geocodeDestination(final Destination destination) {
        // Emitted when the geocoding Single is built, before anyone subscribes.
        loadingState.onNext(LoadingState.INIT_LOADING);

        // The address lookup runs on the background scheduler, and mapping and state updates run
        // on the UI scheduler.
        return locationResolver.searchAddresses(destination.getAddress())
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.uiScheduler())

                .flatMap(new Function<Address, Single<de.torvatec.connected.lib.journey_management.model.Destination>>() {
                    @Override
                    public Single<de.torvatec.connected.lib.journey_management.model.Destination> apply(Address address) throws Exception {
                        return resolveAddress(address);
                    }

                    public Single<de.torvatec.connected.lib.journey_management.model.Destination> resolveAddress(Address address) throws Exception {
                        // A null address becomes an error, so handleLocationError reports it
                        // through its final branch.
                        if (address == null) {
                            return Single.error(new Throwable("Address could not be resolved for location name: " + destination
                                    .getAddress()));
                        }
                        return Single.just(locationMapper.journeyFromDestination(destination, address));
                    }
                })


                .doOnEvent(new io.reactivex.functions.BiConsumer<de.torvatec.connected.lib.journey_management.model.Destination, Throwable>() {
                    @Override
                    public void accept(de.torvatec.connected.lib.journey_management.model.Destination journey, Throwable throwable) throws Exception {
                        if (journey != null) {
                            loadingState.onNext(LoadingState.LOADING_COMPLETED);
                        } else {
                            loadingState.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                        }
                    }
                });
    }


    private void handleLocationError(Throwable throwable, Destination destination) {
        // ServiceException is only logged; ParseException2 also publishes the contact as invalid;
        // QueryIOException reports no network; any other failure reports the address as not
        // geocodable.
        if (throwable instanceof ServiceException) {
            logger.warn("No match found for location string", throwable);
        } else if (throwable instanceof ParseException2) {
            logger.warn("The contacts address is invalid", throwable);
            if (destination != null) {
                invalidContacts.accept(destination);
            }
        } else if (throwable instanceof QueryIOException) {
            analytics.track(AnalyticsEvent.CONTACT_SEARCH_ADDRESS_NOT_RESOLVED,
                    new Pair<ParamKey, String>(ParamKey.ERROR, "noNetwork"));

            logger.warn("Failed to resolved address due to no network availability.", throwable);
            viewEvents.accept(ContactsAction.SHOW_NO_NETWORK_AVAILABLE_MESSAGE);
        } else {
            analytics.track(AnalyticsEvent.CONTACT_SEARCH_ADDRESS_NOT_RESOLVED,
                    new Pair<ParamKey, String>(ParamKey.ERROR, "invalidContact"));

            logger.warn("Failed to resolve address string", throwable);
            viewEvents.accept(ContactsAction.SHOW_ADDRESS_GEOCODING_COMPLETED_WITH_ERROR_MESSAGE);
        }
    }

    private void observeContactsPermission() {
        disposables.add(permissionSource.observeReady()
                .subscribe(new Consumer<Boolean>() {
                               @Override
                               public void accept(Boolean aBoolean) throws Exception {
                                   onContactsPermissionChanged(aBoolean);
                               }

                               public void onContactsPermissionChanged(Boolean permitted) {
                                   // Loads only on the change from not granted to granted, so
                                   // repeated true values do not reload; every false value,
                                   // repeated or not, shows the no-access view.
                                   if (permitted && !permissionGranted) {

                                       permissionGranted = true;
                                       viewEvents.accept(ContactsAction.SHOW_CONTACTS_LIST);

                                       loadSelectedContacts();

                                   } else if (!permitted) {
                                       permissionGranted = false;
                                       viewEvents.accept(ContactsAction.SHOW_NO_ACCESS_TO_CONTACTS_VIEW);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onPermissionError(throwable);
                            }

                            public void onPermissionError(Throwable throwable) {
                                // An error ends the permission subscription, so later permission
                                // changes are no longer observed until init runs again.
                                logger.error("Unable to get read contacts permission", throwable);
                            }
                        }
                ));
    }

}

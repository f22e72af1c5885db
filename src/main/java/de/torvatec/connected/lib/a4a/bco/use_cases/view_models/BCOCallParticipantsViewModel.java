/*
 * Turns calendar event attendees into a list of (label, normalized phone number) pairs by looking
 * up each attendee's email address in the contacts data source, and publishes that list on the
 * listUpdate relay. setupLists is the entry point: an empty or null attendee list publishes an
 * empty list at once. Otherwise loadParticipantsToCallFromQuery runs an Rx chain on the IO
 * scheduler that fills one shared list and emits it when the chain completes. When the session
 * controller does not report itself ready, a signal goes to noContactPermission instead of any
 * list.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models;

import android.annotation.SuppressLint;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.BCOViewModel;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.cache.Singleton;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.i.contacts.model.Contact;
import de.torvatec.connected.lib.i.contacts.provider.ContactsDataSource;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.permission.SessionController;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class BCOCallParticipantsViewModel extends BCOViewModel implements
        IBCOCallParticipantsViewModel {

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    private ContactsDataSource contactService;
    private SessionController permissionsService;

    private SchedulerProvider schedulerProvider;

    /**
     * A PublishRelay does not replay, so a subscriber must already be attached to listUpdate()
     * before setupLists runs, or it misses the result.
     */
    private PublishRelay<List<Pair<String, String>>> listUpdate = PublishRelay.create();

    private PublishRelay<Singleton> noPermissions = PublishRelay.create();

    public BCOCallParticipantsViewModel(ContactsDataSource contactService,
                                        SessionController sessionController, SchedulerProvider schedulerProvider) {
        this.contactService = contactService;
        this.schedulerProvider = schedulerProvider;
        this.permissionsService = sessionController;
    }

    @Override
    public void setupLists(List<CalendarEventAttendee> participants) {

        // A null or empty list publishes an empty result at once, without resetting the session
        // controller or querying contacts.
        if (participants != null && !participants.isEmpty()) {
            loadParticipantsToCallFromQuery(participants);
        } else {
            listUpdate.call(new ArrayList<>());
        }
    }

    @SuppressLint("RxLeakedSubscription")
    private void loadParticipantsToCallFromQuery(List<CalendarEventAttendee> attendees) {


        // The map step fills this accumulator as a side effect and doOnCompleted emits it whole.
        // Each call creates a new list, so the results of separate calls never mix.
        final ArrayList<Pair<String, String>> namePhoneNumberPair =
                new ArrayList<>();



        permissionsService.reset();

        // The chain runs only when observeReady already holds a value and that value is true. A
        // missing value or false takes the no-permission branch. The cast assumes the stored value
        // is a Boolean.
        if (permissionsService.observeReady().hasValue() && (Boolean) permissionsService.observeReady().getValue()) {
            Observable.from(attendees).subscribeOn(schedulerProvider.ioThread())
                    .filter(new Func1<CalendarEventAttendee, Boolean>() {
                        @Override
                        public Boolean call(CalendarEventAttendee client) {
                            // Attendees without an email are dropped here, so they never produce a
                            // pair.
                            return !StringUtils.isEmpty(client.getEmail());
                        }
                    }).map(new Func1<CalendarEventAttendee, List<Contact>>() {
                @Override
                public List<Contact> call(final CalendarEventAttendee client) {

                    LOGGER.warn("Looking for contact with email address " + client
                            .getEmail());
                    // One search runs per attendee, and every contact it returns can add a pair.
                    // For example, if the first attendee matches 2 contacts and the second matches
                    // none, the result holds 2 pairs.
                    return contactService.searchContacts(client.getEmail());
                }
            }).map(new Func1<List<Contact>, Singleton>() {
                @Override
                public Singleton call(List<Contact> contacts) {

                    for (Contact contact : contacts) {

                        // The contact name is the preferred label and the contact's email is the
                        // fallback. A contact with neither is skipped. The phone number is added
                        // as returned, without any check.
                        if (StringUtils.isEmpty(contact.getName())) {
                            if (!StringUtils.isEmpty(contact.getEmailAddress())) {
                                LOGGER.warn("Did not found contact with name");
                                namePhoneNumberPair.add(new Pair<String, String>(
                                        contact.getEmailAddress(), contact.getNormalizedPhoneNumber()));
                            }
                        } else {
                            LOGGER.warn("Found: " + contact
                                    .getName());
                            namePhoneNumberPair.add(new Pair<String, String>(
                                    contact.getName(), contact.getNormalizedPhoneNumber()));
                        }
                    }
                    // The returned value only moves the stream forward. The real output leaves
                    // through the shared list.
                    return Singleton.INSTANCE;
                }
            }).doOnError(new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // On an error, any pairs already collected are discarded and an empty list is
                    // published. doOnCompleted does not run in that case.
                    listUpdate.call(new ArrayList<Pair<String, String>>());
                    LOGGER.warn("Unable to get all phone numbers from the participants",
                            throwable);
                }
            }).doOnCompleted(new Action0() {
                @Override
                public void call() {
                    // This runs once, after every attendee has been searched, so subscribers get
                    // the full list in a single emission.
                    listUpdate.call(namePhoneNumberPair);
                }
            }).subscribe(getEmptyObserver());
        } else {
            LOGGER.warn("Permission to read phone contacts was not granted.");
            noPermissions.call(Singleton.INSTANCE);
        }
    }

    @Override
    public Observable<List<Pair<String, String>>> listUpdate() {
        // asObservable exposes the relay read-only, so callers can subscribe but cannot push
        // values into it.
        return listUpdate.asObservable();
    }

    @Override public Observable<Singleton> noContactPermission() {
        return noPermissions.asObservable();
    }
}

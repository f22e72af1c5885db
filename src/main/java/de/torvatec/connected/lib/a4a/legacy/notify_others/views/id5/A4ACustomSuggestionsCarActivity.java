/*
 * Lists the view model's contacts in a car list, and a tap opens the notify screen with the tapped
 * contact's name and phone number. onCreate injects, finds the list widget, attaches a new adapter
 * through the helper, registers the click listener and then subscribes. The subscription lasts
 * from onCreate until onDestroy, so the list keeps receiving updates while the activity is
 * stopped.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5;

import android.os.Bundle;

import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarList;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.common.annotations.ThreadSafe;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.common.A4AMessagesForMeetingsConstants;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4AContactSearchViewModel;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.A4ANotifyOthersCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.adapters.ContactCollectionCarAdapter;
import de.torvatec.connected.lib.common.safecall.CarActivityUtils;
import de.torvatec.connected.lib.i.contacts.model.Contact;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import io.reactivex.disposables.CompositeDisposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class A4ACustomSuggestionsCarActivity extends CarActivity {

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    IA4AHelper a4aHelper;

    IA4AContactSearchViewModel viewModel;

    /**
     * Disposed in onDestroy, after which, under RxJava's rules, anything added to it is disposed
     * at once, so subscriptions can't be renewed on this instance.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CarList contactList;
    private ContactCollectionCarAdapter contactCollectionCarAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        findCarWidgets();
        // The adapter must exist before subscribeToContacts, because every emission writes into
        // it.
        createContactCollectionCarAdapter();
        setListeners();
        subscribeToContacts();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @CarThread
    private void createContactCollectionCarAdapter() {
        contactCollectionCarAdapter = new ContactCollectionCarAdapter();
        a4aHelper.setAdapter(contactList, contactCollectionCarAdapter);
    }

    @ThreadSafe
    private void subscribeToContacts() {
        disposables.add(
                viewModel
                        .getContactsToDisplay()
                        .subscribe(contacts -> CarActivityUtils.runOnCarThread(A4ACustomSuggestionsCarActivity.this, () -> {
                            // Runs on the car thread; clear, addItems and the change notice
                            // rebuild the rows from the latest emission only.
                            contactCollectionCarAdapter.clear();
                            contactCollectionCarAdapter.addItems(contacts);
                            // Tells the attached list that its rows changed after the refill.
                            contactCollectionCarAdapter.notifyItemsChanged();
                            return null;
                        }), throwable -> LOGGER.warn("Error from getContactsToDisplay", throwable))
        );
    }

    @CarThread
    private void setListeners() {
        a4aHelper.setOnItemClickListener(contactList, (list, itemPosition) -> {
            try {
                // Reads through the list's adapter, which is the one set in
                // createContactCollectionCarAdapter.
                final Contact item = (Contact) contactList.getAdapter().getItem(itemPosition);
                final Bundle bundle = new Bundle();
                bundle.putString(A4AMessagesForMeetingsConstants.MESSAGE_RECIPIENT_NAME, item.getName());
                bundle.putString(A4AMessagesForMeetingsConstants.MESSAGE_RECIPIENT_PHONE_NUMBER, item.getPhoneNumber());
                startCarActivity(A4ANotifyOthersCarActivity.class, bundle);
            } catch (IndexOutOfBoundsException e) {
                LOGGER.warn("Unable to select contact. Was OOB.", e);
            }
        });
    }

    @CarThread
    public void findCarWidgets() {
        contactList = (CarList) findWidgetById(62);
    }

    @Override
    public int getStateId() {
        return 14;
    }

}

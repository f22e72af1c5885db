/*
 * Lets the driver type a contact query key by key into a car input and shows matching contacts as
 * input suggestions. Picking a suggestion opens the notify screen with that contact's name and
 * phone number. Each keystroke rebuilds currentContactQuery, passes it to the view model as a
 * filter and writes it back into the input. The view model's contact stream, subscribed from
 * onStart until onStop, refills the adapter on the car thread and re-attaches it as the input's
 * suggestions. onCreate must inject and find the widget before setListeners, which uses both.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.views.id4pp;

import android.os.Bundle;

import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarInput;
import com.sysalio.connected.ui.widget.CarListAdapter;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.common.annotations.ThreadSafe;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.common.A4AMessagesForMeetingsConstants;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4AContactSearchViewModel;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.A4ANotifyOthersCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.adapters.ContactCollectionCarAdapter;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.safecall.CarActivityUtils;
import de.torvatec.connected.lib.i.contacts.model.Contact;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import io.reactivex.disposables.CompositeDisposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class A4AContactSearchCarActivity extends CarActivity {

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    IA4AContactSearchViewModel viewModel;

    IA4AHelper a4aHelper;


    private CarInput contactSearchInput;
    /**
     * One adapter instance is reused for every update: it is cleared and refilled on each
     * emission, and suggestion indexes are read from it.
     */
    private CarListAdapter<Contact> contactListSuggestionAdapter = new ContactCollectionCarAdapter();

    /**
     * Changed only by the key listeners and never reset in this class, so text typed before onStop
     * is still there after a later onStart.
     */
    private String currentContactQuery = "";
    /**
     * Cleared in onStop; the container stays usable, so a later onStart on this instance
     * subscribes again and gets contact updates.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate() {
        super.onCreate();
        // viewModel and a4aHelper are null until this call, so it has to run before findCarWidgets
        // and setListeners.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        findCarWidgets();
        setListeners();
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
        // Paired with disposables.clear() in onStop, so contact updates are only received while
        // the activity is started.
        subscribeToContactList();
    }

    @Override
    public void onStop() {
        disposables.clear();
        super.onStop();
    }

    @ThreadSafe
    private void subscribeToContactList() {
        disposables.add(
                viewModel
                        .getContactsToDisplay()
                        .subscribe(contacts -> CarActivityUtils.runOnCarThread(this, () -> {
                            contactListSuggestionAdapter.clear();
                            contactListSuggestionAdapter.addItems(contacts);
                            // Re-attached after every refill so the input shows the current list,
                            // not the one from the previous emission.
                            contactSearchInput.setInputSuggestions(contactListSuggestionAdapter);
                            return null;
                        }), throwable -> LOGGER.warn("Error from getContactsToDisplay", throwable))
        );
    }

    @CarThread
    private void setListeners() {
        a4aHelper.setOnInputKeyListener(contactSearchInput, new CarInput.OnInputKeyListener() {

            @Override
            public void onInputKey(CarInput input, String key) {
                // Keys are appended in order: "ab" plus key "c" gives "abc", which is then sent as
                // the new filter.
                currentContactQuery = currentContactQuery + key;
                setNewContactSearchInput(input);
            }

            @Override
            public void onInputDelete(CarInput input) {
                // On an empty query a delete does nothing, so no filter update or message is sent;
                // otherwise "abc" becomes "ab".
                if (StringUtils.isNotEmpty(currentContactQuery)) {
                    currentContactQuery = currentContactQuery.substring(0, currentContactQuery.length() - 1);
                    setNewContactSearchInput(input);
                }
            }

            @Override
            public void onInputDeleteAll(CarInput input) {
                currentContactQuery = "";
                setNewContactSearchInput(input);
            }
        });
        a4aHelper.setOnInputSuggestionListener(contactSearchInput, new CarInput.OnInputSuggestionListener() {

            @Override
            public void onInputSuggestion(CarInput input, int index) {
                try {
                    LOGGER.debug("setOnInputSuggestionListener called with index " + index);
                    // The view model is told the index first, and the same index is then used to
                    // read the contact from the adapter, so it assumes the adapter order matches
                    // the shown suggestions.
                    viewModel.onContactSelected(index);
                    final Contact item = contactListSuggestionAdapter.getItem(index);
                    final Bundle bundle = new Bundle();
                    bundle.putString(A4AMessagesForMeetingsConstants.MESSAGE_RECIPIENT_NAME, item.getName());
                    bundle.putString(A4AMessagesForMeetingsConstants.MESSAGE_RECIPIENT_PHONE_NUMBER, item.getPhoneNumber());
                    startCarActivity(A4ANotifyOthersCarActivity.class, bundle);
                } catch (IllegalStateException e) {
                    LOGGER.warn("Unable to handle input suggestion", e);
                }
            }

        });
    }

    @CarThread
    private void setNewContactSearchInput(CarInput input) {
        // The view model receives the filter, and any new list comes back through the
        // subscription; postMessage writes the query into the input.
        viewModel.onContactsFilterUpdated(currentContactQuery);
        a4aHelper.postMessage(input, currentContactQuery);
    }

    @Override
    public int getStateId() {
        return 12;
    }

    @CarThread
    public void findCarWidgets() {
        contactSearchInput = (CarInput) findWidgetById(60);
    }

}

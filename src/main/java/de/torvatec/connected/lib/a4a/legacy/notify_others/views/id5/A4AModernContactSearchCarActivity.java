/*
 * Captures a contact query on a car input key by key, hands each change to the view model as a
 * filter and writes the text back into the input. This screen shows no results itself and
 * subscribes to nothing. Every onResume resets the query to empty and pushes that empty filter, so
 * each return to the screen starts a fresh search. getA4AModernContactSearchBundle returns a new
 * empty Bundle.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5;

import android.os.Bundle;

import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarInput;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4AContactSearchViewModel;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

public class
A4AModernContactSearchCarActivity extends CarActivity {

    IA4AContactSearchViewModel viewModel;

    IA4AHelper a4aHelper;

    private CarInput contactSearchInput;

    private String currentContactQuery = "";

    public static Bundle getA4AModernContactSearchBundle() {
        return new Bundle();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Injection fills viewModel and a4aHelper, which findCarWidgets and setListeners need, so
        // it has to come first.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        findCarWidgets();
        setListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate has found the widget, so contactSearchInput is set by the time
        // resetSearchInput uses it.
        resetSearchInput();
    }

    @Override
    public int getStateId() {
        return 13;
    }

    @CarThread
    private void findCarWidgets() {
        contactSearchInput = (CarInput) findWidgetById(61);
    }

    @CarThread
    private void setListeners() {
        a4aHelper.setOnInputKeyListener(contactSearchInput, new CarInput.OnInputKeyListener() {

            @Override
            public void onInputKey(CarInput input, String key) {
                // Keys are appended: query "ab" plus key "c" becomes "abc" and is sent on.
                currentContactQuery = currentContactQuery + key;
                setNewContactSearchInput(input);
            }

            @Override
            public void onInputDelete(CarInput input) {
                // A delete on an empty query is ignored, so no filter update is sent.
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
    }

    @CarThread
    private void resetSearchInput() {
        currentContactQuery = "";
        // Sends the empty filter to the view model as well as clearing the input text.
        setNewContactSearchInput(contactSearchInput);
    }

    @CarThread
    private void setNewContactSearchInput(CarInput input) {
        viewModel.onContactsFilterUpdated(currentContactQuery);
        a4aHelper.postMessage(input, currentContactQuery);
    }

}

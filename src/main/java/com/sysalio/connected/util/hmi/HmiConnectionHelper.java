/*
 * Lets the user start or stop the connection to an HMI host through a small dialog, without
 * building service intents by hand. toggleConnection stores the application context and id in
 * static fields, then shows either the connect dialog or the disconnect dialog, depending on the
 * static state. The connect dialog passes the chosen host to connectToHmi, and the disconnect
 * dialog calls disconnectFromHmi. Each of these sends a start or stop command to the launcher
 * service and flips the state. Hosts used before are kept in shared preferences, merged with the
 * predefined list, and the last one used is preselected the next time the connect dialog opens.
 * The state is held only in this static field, so it reflects the last command sent, not what the
 * service reports.
 */
package com.sysalio.connected.util.hmi;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.Preconditions;
import com.sysalio.connected.util.util.IntentHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implementation of a simple GUI to connect to and disconnect from an HMI host
 * without manual service intent creation.
 */
public class HmiConnectionHelper {

    /**
     * Private preferences file read and written by loadHmiHosts, getLastHmiHost and storeHmiHost,
     * holding the set of known hosts and the last host used.
     */
    private static final String PREFERENCES_FILE = "connected_util.preferences";

    /**
     * Holds only hosts the user has connected to; the predefined hosts are never written here,
     * only merged in by loadHmiHosts.
     */
    private static final String KEY_HMI_HOSTS = "hmi_hosts";

    /**
     * The last connection target used. This will be taken to display as default entry value.
     */
    private static final String KEY_LAST_HMI_HOST = "last_hmi_host";

    private static final Logger sLogger = Logger.getLogger("connected.util.hmi");

    // Buttons
    private static final String BUTTON_CANCEL = "Cancel";
    private static final String BUTTON_CONNECT = "Connect";
    private static final String BUTTON_NO = "No";
    private static final String BUTTON_YES = "Yes";

    /**
     * Predefined HMI hosts always offered as choices.
     */
    private static final String[] PREDEFINED_HMI_HOSTS = {
            "10.0.2.2",
            "127.0.0.1"
    };

    /**
     * Fixed port sent as the "port" extra with every start command; the dialog offers no way to
     * change it.
     */
    private static final int HMI_PORT = 4004;
    private static final String MESSAGE_CONNECT = "Please select the HMI host or enter a new one:";
    private static final String MESSAGE_DISCONNECT = "Do you really want to disconnect from the HMI?";
    private static final String PROMPT_HMI_HOST = "Choose an HMI host:";
    private static final String TITLE_CONNECT = "Connect to HMI";
    private static final String TITLE_DISCONNECT = "Disconnect from HMI";
    /**
     * Passed straight to setPadding, which takes raw pixels, so the visible spacing varies with
     * screen density.
     */
    private static final int PADDING_IN_PX = 5;

    /**
     * Set on every toggleConnection call and dereferenced by every static helper below, so those
     * helpers rely on toggleConnection having run first. Storing the application context rather
     * than the activity keeps this static field from holding on to a dialog's activity.
     */
    private static Context sContext;

    /**
     * Sent as EXTRA_APPLICATION_ID with both the start and the stop command; it is overwritten by
     * each toggleConnection call.
     */
    private static String sApplicationId;
    /**
     * The current state which controls which action is executed when by a request to
     * toggle connection.
     */
    private static State sState = State.DISCONNECTED;

    private HmiConnectionHelper() {
    }

    /**
     * Toggles the connection to the HMI host depending on the internal state,
     * this will either open a dialog to connect to the HMI host or a dialog to disconnect from
     * the HMI host.
     *
     * @param activity      the current activity to use as context for dialogs
     * @param applicationId the application id which will be required to start and stop
     *                      the {@link Connected} service
     */
    public static void toggleConnection(Activity activity, String applicationId) {
        Preconditions.checkNotNull(activity, "activity may not be null.");
        Preconditions.checkNotNull(applicationId, "applicationId may not be null.");
        // The launcher action is checked up front because both commands build their intent from
        // it, and a null action would only fail later inside a button handler.
        Preconditions.checkNotNull(Connected.sLauncherAction, "launcherAction may not be null.");

        sContext = activity.getApplicationContext();
        sApplicationId = applicationId;
        FragmentManager fm = activity.getFragmentManager();

        // State is only read here; it changes when the user confirms in a dialog, so Cancel or No
        // leave it as it was. The default branch cannot be reached while the enum has two values.
        switch (sState) {
            case DISCONNECTED:
                new ConnectDialog().show(fm, "connect_dialog");
                break;
            case CONNECTED:
                new DisconnectDialog().show(fm, "disconnect_dialog");
                break;
            default:
                throw new AssertionError();
        }
    }

    /**
     * Modifies the current state of the helper from disconnected to connected (update).
     *
     * @param hmiHost the hmi host address which is to be used for the connection
     */
    private static void connectToHmi(String hmiHost) {
        // Called only with a non-empty host, from ConnectDialog.doConnect.
        sLogger.d("Attempting connection to HMI host %s", hmiHost);

        // store after successful host entry
        storeHmiHost(hmiHost);

        // The implicit intent on the launcher action is turned into an explicit one by
        // IntentHelper before startService. It carries the start command, the application id, the
        // host, the fixed port and a fixed instance id of 12.
        Intent intent = new Intent(Connected.sLauncherAction);
        intent.putExtra("EXTRA_COMMAND", "start");
        intent.putExtra("EXTRA_APPLICATION_ID", sApplicationId);
        intent.putExtra("address", hmiHost);
        intent.putExtra("port", HMI_PORT);
        intent.putExtra("instance_id", 12);
        sContext.startService(IntentHelper.createExplicitFromImplicitIntent(sContext, intent));
        // The state becomes CONNECTED as soon as the start request is handed to startService,
        // without waiting for any reply from the service, so the next toggle offers to disconnect.
        sState = State.CONNECTED;
    }

    /**
     * Modifies the current state of the helper from connected to disconnected (update).
     */
    private static void disconnectFromHmi() {
        sLogger.d("Attempting disconnection from HMI.");
        // The stop command carries only the command and the application id; host and port are not
        // needed to stop.
        Intent intent = new Intent(Connected.sLauncherAction);
        intent.putExtra("EXTRA_COMMAND", "stop");
        intent.putExtra("EXTRA_APPLICATION_ID", sApplicationId);
        sContext.startService(IntentHelper.createExplicitFromImplicitIntent(sContext, intent));
        // Flipped right after the stop request is sent, so the next toggle opens the connect
        // dialog again.
        sState = State.DISCONNECTED;
    }

    private static SharedPreferences getSharedPreferences() {
        return sContext.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    /**
     * The set from getStringSet is copied before addAll because Android forbids changing the
     * instance it returns. Because the result is a HashSet, duplicates collapse; a stored host
     * that equals a predefined one appears once. Its iteration order is unspecified, so the
     * spinner lists the hosts in no sorted order.
     */
    private static Set<String> loadHmiHosts() {
        SharedPreferences preferences = getSharedPreferences();
        Set<String> hmiHosts = new HashSet<>(
                preferences.getStringSet(KEY_HMI_HOSTS, new HashSet<String>()));
        hmiHosts.addAll(Arrays.asList(PREDEFINED_HMI_HOSTS));
        return hmiHosts;
    }

    /**
     * Returns null until the first successful connect, in which case ConnectDialog preselects
     * nothing and leaves the text field empty.
     */
    private static String getLastHmiHost() {
        return getSharedPreferences().getString(KEY_LAST_HMI_HOST, null);
    }

    /**
     * The last host is always rewritten, but the host set is only put back when the host is new.
     * The copy is again needed because the set returned by getStringSet must not be modified.
     * commit writes synchronously on the calling thread, which here is the UI thread of a button
     * or editor callback.
     */
    private static void storeHmiHost(String hmiHost) {
        SharedPreferences preferences = getSharedPreferences();
        Set<String> hmiHosts = new HashSet<>(
                preferences.getStringSet(KEY_HMI_HOSTS, new HashSet<String>()));
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_LAST_HMI_HOST, hmiHost);
        if (!hmiHosts.contains(hmiHost)) {
            hmiHosts.add(hmiHost);
            editor.putStringSet(KEY_HMI_HOSTS, hmiHosts);
        }
        editor.commit();
    }

    /**
     * Connection state of this application. Used to determine the next action on
     * {@link HmiConnectionHelper#toggleConnection(Activity, String)}.
     */
    private enum State {
        CONNECTED,
        DISCONNECTED
    }

    /**
     * Confirmation dialog built entirely in code: No only dismisses, while Yes sends the stop
     * command through disconnectFromHmi and then dismisses.
     */
    public static class DisconnectDialog extends DialogFragment {

        /**
         * The views are built with the hosting activity. The title is
         * set on the dialog while onCreateView runs.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            // Build the view directly in code instead of using a layout resource.
            final LinearLayout parentView = new LinearLayout(getActivity());
            parentView.setOrientation(LinearLayout.VERTICAL);
            parentView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            parentView.setGravity(Gravity.CENTER);
            parentView.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);

            final TextView textView = new TextView(getActivity());
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);
            textView.setText(MESSAGE_DISCONNECT);

            final LinearLayout buttonLayout = new LinearLayout(getActivity());
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            buttonLayout.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);

            final Button buttonNo = new Button(getActivity());
            buttonNo.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));
            buttonNo.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);
            buttonNo.setText(BUTTON_NO);
            InstrumentationCallbacks.setOnClickListenerCalled(buttonNo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DisconnectDialog.this.dismiss();
                }
            });

            final Button buttonYes = new Button(getActivity());
            buttonYes.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));
            buttonYes.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);
            buttonYes.setText(BUTTON_YES);
            InstrumentationCallbacks.setOnClickListenerCalled(buttonYes, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    disconnectFromHmi();
                    DisconnectDialog.this.dismiss();
                }
            });

            parentView.addView(textView);
            buttonLayout.addView(buttonNo);
            buttonLayout.addView(buttonYes);
            parentView.addView(buttonLayout);

            // getDialog is non-null here because the fragment is shown with show(), and the title
            // has to be set on the dialog itself since the view is built without a layout
            // resource.
            getDialog().setTitle(TITLE_DISCONNECT);

            return parentView;
        }

        @Override
        public void onStart() {
            // Reports the lifecycle event to the AppDynamics runtime before the framework handles
            // it; the same pattern is used in onStop and in ConnectDialog.
            InstrumentationCallbacks.onStartCalled(this);
            super.onStart();
        }

        @Override
        public void onStop() {
            InstrumentationCallbacks.onStopCalled(this);
            super.onStop();
        }
    }

    /**
     * Connect dialog in which the text field is the only value doConnect reads. The spinner of
     * known hosts just copies its selection into that field, so the user can either pick a host or
     * type a new one.
     */
    public static class ConnectDialog extends DialogFragment {

        /**
         * Created in onCreateView and read by doConnect, so doConnect is only valid after the view
         * has been built.
         */
        private EditText mHmiHostEditText;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            // Build the view directly in code instead of using a layout resource.
            final LinearLayout parentView = new LinearLayout(getActivity());
            parentView.setOrientation(LinearLayout.VERTICAL);
            parentView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            parentView.setGravity(Gravity.CENTER);
            parentView.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);

            final TextView textView = new TextView(getActivity());
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);
            textView.setText(MESSAGE_CONNECT);

            mHmiHostEditText = new EditText(getActivity());
            mHmiHostEditText.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            mHmiHostEditText.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX,
                    PADDING_IN_PX);
            // Together with the listener below, this lets the Done key on the soft keyboard act
            // exactly like the Connect button.
            mHmiHostEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            mHmiHostEditText.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            mHmiHostEditText.setSingleLine(true);
            mHmiHostEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId,
                        KeyEvent keyEvent) {
                    // Any other editor action returns false, leaving its default handling to the
                    // framework.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        doConnect();
                        ConnectDialog.this.dismiss();
                        return true;
                    }
                    return false;
                }
            });

            final Spinner spinner = new Spinner(getActivity());
            spinner.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            spinner.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);
            spinner.setPrompt(PROMPT_HMI_HOST);
            // One list instance backs the adapter and is also used below to find the index of the
            // last host, so both see the same order.
            final List<String> items = new ArrayList<>(loadHmiHosts());
            final ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(),
                        android.R.layout.simple_spinner_item, items);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(spinnerAdapter);
            // Choosing an entry overwrites whatever the user typed, because the field is set to
            // the chosen host.
            spinner.setOnItemSelectedListener(
                    new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i,
                                long l) {
                            final String hmiHost = spinnerAdapter.getItem(i);
                            mHmiHostEditText.setText(hmiHost);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            // No action required
                        }
                    });

            // If the last host is in the list, it is preselected in the spinner; the text field is
            // filled with it in either case. When no host has ever been stored, both stay at their
            // defaults.
            final String lastHmiHost = getLastHmiHost();
            if (lastHmiHost != null) {
                final int index = items.indexOf(lastHmiHost);
                if (index > -1) {
                    spinner.setSelection(index);
                }
                mHmiHostEditText.setText(lastHmiHost);
            }

            final LinearLayout buttonLayout = new LinearLayout(getActivity());
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            buttonLayout.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);

            final Button buttonCancel = new Button(getActivity());
            buttonCancel.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));
            buttonCancel.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);
            buttonCancel.setText(BUTTON_CANCEL);
            InstrumentationCallbacks.setOnClickListenerCalled(buttonCancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConnectDialog.this.dismiss();
                }
            });

            final Button buttonConnect = new Button(getActivity());
            buttonConnect.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));
            buttonConnect.setPadding(PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX, PADDING_IN_PX);
            buttonConnect.setText(BUTTON_CONNECT);
            InstrumentationCallbacks.setOnClickListenerCalled(buttonConnect, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed even when doConnect does nothing, so pressing
                    // Connect with an empty field closes it without connecting and leaves the
                    // state DISCONNECTED.
                    doConnect();
                    ConnectDialog.this.dismiss();
                }
            });

            parentView.addView(textView);
            parentView.addView(spinner);
            parentView.addView(mHmiHostEditText);
            buttonLayout.addView(buttonCancel);
            buttonLayout.addView(buttonConnect);
            parentView.addView(buttonLayout);

            getDialog().setTitle(TITLE_CONNECT);

            return parentView;
        }

        /**
         * The text is used exactly as typed, without trimming, and that same string is what gets
         * stored and sent as the address. Only an empty field is rejected.
         */
        private void doConnect() {
            final String hmiHost = mHmiHostEditText.getText().toString();
            if (!TextUtils.isEmpty(hmiHost)) {
                connectToHmi(hmiHost);
            }
        }

        @Override
        public void onStart() {
            // Same lifecycle reporting as in DisconnectDialog: the agent is notified first, then
            // the framework.
            InstrumentationCallbacks.onStartCalled(this);
            super.onStart();
        }

        @Override
        public void onStop() {
            InstrumentationCallbacks.onStopCalled(this);
            super.onStop();
        }
    }
}

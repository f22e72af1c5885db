/*
 * Builds a scrollable panel in code, top to bottom: a testing-mode switch, a button for each
 * DebugInfoViewModel action, a text field used by the delete-service-package button, and a
 * TextView that logs states. addButton wraps each Runnable in a click listener, so a tap runs
 * exactly one view model call. Injection must come before any of this is built. onDestroy drops
 * the state subscription before it releases the debug injector.
 */
package de.torvatec.connected.lib.bender.views;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import de.torvatec.connected.lib.bender.BenderActivity;
import de.torvatec.connected.lib.bender.debug.DebugInfoViewModel;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Debug screen for the digital key: one button per debug action of the injected view model, and
 * the states it answers with, newest first.
 */
public final class DebugSmartAccessActivity extends BenderActivity {

    /**
     * Set by the debug injector in onCreate; the switch, every button and the state subscription
     * call into it.
     */
    public DebugInfoViewModel viewModel;
    public PreconditionHandler preconditionHandler;

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created before the subscription is made, because the subscriber reads and rewrites its text
     * on every state.
     */
    private TextView stateLog;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentHolder.getInstance().getDebugInjector().inject(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);

        Switch testingMode = new Switch(this);
        testingMode.setText("Testing mode");
        // The switch starts unchecked and is never synced from the view model, so the first tap
        // always sends true.
        testingMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                viewModel.setTestingModeEnabled(isChecked);
            }
        });
        list.addView(testingMode);
        addButton(list, "Check eligibility", new Runnable() { public void run() { viewModel.checkEligibility(); } });
        addButton(list, "Check embedded secure element", new Runnable() { public void run() { viewModel.checkEmbeddedSecureElement(); } });
        addButton(list, "Check applet installation", new Runnable() { public void run() { viewModel.checkAppletInstallation(); } });
        addButton(list, "Activate", new Runnable() { public void run() { viewModel.activateSmartAccess(); } });
        addButton(list, "Deactivate", new Runnable() { public void run() { viewModel.deactivateSmartAccess(); } });
        addButton(list, "Fetch vehicle data packages", new Runnable() { public void run() { viewModel.fetchVehicleDataPackages(); } });
        addButton(list, "Start polling", new Runnable() { public void run() { viewModel.startPolling(); } });
        addButton(list, "Stop polling", new Runnable() { public void run() { viewModel.stopPolling(); } });
        addButton(list, "Uninstall applet", new Runnable() { public void run() { viewModel.uninstallApplet(); } });
        addButton(list, "List user slave slots", new Runnable() { public void run() { viewModel.listUserSlaveSlots(); } });
        addButton(list, "List vehicles", new Runnable() { public void run() { viewModel.listVehicles(); } });
        addButton(list, "List permissions", new Runnable() { public void run() { viewModel.listPermissions(); } });
        addButton(list, "List keys", new Runnable() { public void run() { viewModel.listKeys(); } });
        addButton(list, "Reset compatibility", new Runnable() { public void run() { viewModel.resetCompatibility(); } });
        addButton(list, "Request permission reset", new Runnable() { public void run() { viewModel.requestPermissionReset(); } });
        addButton(list, "Confirm permission reset", new Runnable() { public void run() { viewModel.confirmPermissionReset(); } });
        addButton(list, "Clear caches", new Runnable() { public void run() { viewModel.clearCaches(); } });
        // final so the delete action's Runnable can read the field when the button is tapped.
        final EditText servicePackageId = new EditText(this);
        servicePackageId.setHint("Service package id");
        list.addView(servicePackageId);
        addButton(list, "Delete service package", new Runnable() {
            public void run() {
                // The text is read at tap time, not when the button is built, and is passed on
                // exactly as typed.
                viewModel.deleteServicePackage(servicePackageId.getText().toString());
            }
        });
        stateLog = new TextView(this);
        list.addView(stateLog);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);

        disposables.add(viewModel.observeState().subscribe(new Consumer<SmartAccessState>() {
            @Override
            public void accept(SmartAccessState state) {
                // Each state is put in front of the old text. Example: states A then B leave
                // "B\nA", with each line being the state's toString().
                stateLog.setText(state + "\n" + stateLog.getText());
            }
        }));
    }

    /**
     * Turns a Runnable into a click listener so each action above fits on one line. Buttons stack
     * in the order they are added.
     */
    private void addButton(LinearLayout list, String title, final Runnable action) {
        Button button = new Button(this);
        button.setText(title);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action.run();
            }
        });
        list.addView(button);
    }

    @Override
    protected void onDestroy() {
        // Dropping the subscription first means no later state touches stateLog once the screen is
        // being torn down.
        disposables.clear();
        AppComponentHolder.getInstance().clearDebugInjector();
        super.onDestroy();
    }
}

/*
 * Debug screen built entirely in code that edits the head unit mock settings held by an injected
 * DebugVehicleSettings. The switch writes through setVisible, and Save writes the IP with setTitle
 * and the port with setIndex. The view model answers with DebugRoute values that showRoute turns
 * into visibility changes and field errors. Subscriptions live in the injected CompositeDisposable
 * until onDestroy.
 */
package de.torvatec.connected.lib.bender.views;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import de.torvatec.connected.lib.bender.BenderActivity;
import de.torvatec.connected.lib.bender.debug.DebugVehicleSettings;
import de.torvatec.connected.lib.bender.routes.DebugRoute;
import de.torvatec.connected.lib.bender.routes.IpValidationRoute;
import de.torvatec.connected.lib.bender.routes.PortValidationRoute;
import de.torvatec.connected.lib.bender.routes.ShowMockServerSettingsRoute;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Debug screen for the head unit mock connection: a switch turns it on, and the mock server's IP
 * and port are edited below it. The settings' routes show or hide the server fields and flag an
 * invalid IP or port.
 */
public final class DebugMguConnectivityActivity extends BenderActivity {

    /**
     * Public and unset until inject in onCreate fills them.
     */
    public CompositeDisposable disposables;
    public DebugVehicleSettings viewModel;

    private LinearLayout serverSettings;
    private EditText ipField;
    private EditText portField;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything below uses viewModel or disposables, which are null until then.
        AppComponentHolder.getInstance().getDebugInjector().inject(this);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        Switch mockSwitch = new Switch(this);
        mockSwitch.setText("Mock head unit connection");
        content.addView(mockSwitch);

        serverSettings = new LinearLayout(this);
        serverSettings.setOrientation(LinearLayout.VERTICAL);
        ipField = new EditText(this);
        ipField.setHint("Mock server IP");
        ipField.setText(viewModel.getLabel());
        portField = new EditText(this);
        portField.setHint("Mock server port");
        portField.setInputType(InputType.TYPE_CLASS_NUMBER);
        // getCount's number is shown as text, e.g. 8080 becomes "8080"; the number input type
        // keeps later edits to digits.
        portField.setText(String.valueOf(viewModel.getCount()));
        Button save = new Button(this);
        save.setText("Save");
        serverSettings.addView(ipField);
        serverSettings.addView(portField);
        serverSettings.addView(save);
        content.addView(serverSettings);
        setContentView(content);

        // Subscribed before the switch is set, so routes caused by the calls below already reach
        // showRoute.
        disposables.add(viewModel.observeItems().subscribe(new Consumer<DebugRoute>() {
            @Override
            public void accept(DebugRoute route) {
                showRoute(route);
            }
        }));
        // Reading the state emits the route that shows or hides the server fields.
        mockSwitch.setChecked(viewModel.isReady());
        // Attached after setChecked, so setting the initial state does not call setVisible; only
        // later toggles do.
        mockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                viewModel.setVisible(isChecked);
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The IP is handed over unvalidated, before the port; validation results come back
                // as routes.
                viewModel.setTitle(ipField.getText().toString());
                int port;
                try {
                    // Empty text, a non-number or a value beyond int range such as 99999999999
                    // throws, and the port becomes -1, which reaches setIndex like any other port.
                    port = Integer.parseInt(portField.getText().toString());
                } catch (NumberFormatException e) {
                    port = -1;
                }
                viewModel.setIndex(port);
            }
        });
    }

    /**
     * Route kinds other than these three are ignored.
     */
    private void showRoute(DebugRoute route) {
        if (route instanceof ShowMockServerSettingsRoute) {
            // GONE also frees the fields' space in the layout.
            serverSettings.setVisibility(((ShowMockServerSettingsRoute) route).getShow() ? View.VISIBLE : View.GONE);
        } else if (route instanceof IpValidationRoute) {
            // A null error clears the field's error mark once the value is valid.
            ipField.setError(((IpValidationRoute) route).getValid() ? null : "Invalid IP address");
        } else if (route instanceof PortValidationRoute) {
            portField.setError(((PortValidationRoute) route).getValid() ? null : "Port must be 1024 to 49151");
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving with an invalid IP or port switches the mock connection off.
        viewModel.clear();
        // clear disposes the subscriptions so routes no longer reach the destroyed views, yet
        // leaves the container usable.
        disposables.clear();
        AppComponentHolder.getInstance().clearDebugInjector();
        super.onDestroy();
    }
}

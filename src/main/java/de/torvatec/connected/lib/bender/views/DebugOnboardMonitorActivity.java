/*
 * Shows a single Switch as the whole content view. Its starting state is read from the injected
 * DebugToggle, and every change is written straight back to it. Injection must run before the
 * switch is built, and onDestroy releases the shared debug injector again.
 */
package de.torvatec.connected.lib.bender.views;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import de.torvatec.connected.lib.bender.BenderActivity;
import de.torvatec.connected.lib.bender.debug.DebugToggle;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

/**
 * Debug screen with one switch that turns the onboard monitor on and off through the injected
 * toggle.
 */
public final class DebugOnboardMonitorActivity extends BenderActivity {

    public DebugToggle viewModel;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentHolder.getInstance().getDebugInjector().inject(this);
        Switch monitorSwitch = new Switch(this);
        monitorSwitch.setText("Onboard monitor");
        // setChecked runs before the listener is attached, so the starting value is not echoed
        // back into the toggle.
        monitorSwitch.setChecked(viewModel.isSelected());
        monitorSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                viewModel.setSelected(isChecked);
            }
        });
        setContentView(monitorSwitch);
    }

    @Override
    protected void onDestroy() {
        AppComponentHolder.getInstance().clearDebugInjector();
        super.onDestroy();
    }
}

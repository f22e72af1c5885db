/*
 * Debug screen with two switches that read and write flags on an injected SecureFlag. onCreate
 * injects the view model through the debug injector and sets the layout. It then copies the
 * current flag values into the switches, and only afterwards attaches listeners that write user
 * changes back. onDestroy clears the debug injector again.
 */
package de.torvatec.connected.lib.bender.views;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.SwitchCompat;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.bender.BenderActivity;
import de.torvatec.connected.lib.bender.debug.SecureFlag;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import java.util.HashMap;

public final class DebugSecurityActivity extends BenderActivity {
    /**
     * Not assigned in this class; the inject call in onCreate must set it before setupSwitches
     * reads it.
     */
    public SecureFlag viewModel;
    private HashMap viewCache;

    public final SecureFlag getViewModel() {
        return this.viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupSwitches, which reads viewModel.
        AppComponentHolder.getInstance().getDebugInjector().inject(this);
        this.setContentView(R.layout.activity_debug_security);
        this.setupSwitches();
        this.setupSecureFlagListener();
    }

    @Override
    protected void onDestroy() {
        AppComponentHolder.getInstance().clearDebugInjector();
        super.onDestroy();
    }

    private final void setupSwitches() {
        SwitchCompat secureFlagSwitch = (SwitchCompat) this.getCachedView(R.id.secure_flag_section_switch);
        // Set before setupSecureFlagListener attaches its listener, so loading the stored value
        // does not call setSecureFlag.
        secureFlagSwitch.setChecked(this.viewModel.isSecureFlag());
        Switch overrideSwitch = (Switch) this.getCachedView(R.id.overrideFeatureToggleSwitch);
        overrideSwitch.setChecked(this.viewModel.isFeatureTogglesOverridden());
        // A click listener rather than a checked-change listener: it fires on user clicks after
        // the switch has toggled, so it reads the new state, and the setChecked above does not
        // trigger it.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Switch) this.getCachedView(R.id.overrideFeatureToggleSwitch), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DebugSecurityActivity.this.getViewModel().setFeatureTogglesOverridden(((Switch) DebugSecurityActivity.this.getCachedView(R.id.overrideFeatureToggleSwitch)).isChecked());
            }
        });
    }

    private final void setupSecureFlagListener() {
        ((SwitchCompat) this.getCachedView(R.id.secure_flag_section_switch)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                DebugSecurityActivity.this.getViewModel().setSecureFlag(isChecked);
            }
        });
    }

    // Looks a view up once and keeps it by id
    @Override
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A missing id caches null, which counts as not cached, so the lookup repeats on each call
        // until the view exists.
        View cached = (View) this.viewCache.get(Integer.valueOf(id));
        View view = cached;
        if (cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

}

/*
 * Debug screen with one switch that mirrors and sets a DebugFlag. After injection and layout, the
 * switch is set from isEnabled, and only then does it get a listener that writes each toggle back
 * through setEnabled. The debug injector is cleared on destroy.
 */
package de.torvatec.connected.lib.bender.views;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.bender.BenderActivity;
import de.torvatec.connected.lib.bender.debug.DebugFlag;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import java.util.HashMap;

public final class DebugRemoteSoftwareUpdateActivity extends BenderActivity {

    /**
     * Injected in onCreate; both switch methods dereference it, so they must run after injection.
     */
    public DebugFlag viewModel;
    private HashMap<Integer, View> viewCache;

    public final DebugFlag getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponentHolder.getInstance().getDebugInjector().inject((DebugRemoteSoftwareUpdateActivity) this);

        setContentView(R.layout.activity_debug_remote_software_update);

        // Order matters: setChecked fires any listener already attached, so setting the state
        // first keeps the initial sync from calling setEnabled with the value just read.
        initSwitchState();
        setupSwitchListener();
    }

    @Override
    protected void onDestroy() {
        AppComponentHolder.getInstance().clearDebugInjector();
        super.onDestroy();
    }

    private void setupSwitchListener() {
        SwitchCompat rsuSwitch = (SwitchCompat) findCachedViewById(R.id.remote_software_update_enable_switch);
        rsuSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> viewModel.setEnabled(isChecked));
    }

    private void initSwitchState() {
        ((SwitchCompat) findCachedViewById(R.id.remote_software_update_enable_switch)).setChecked(
                viewModel.isEnabled());
    }

    // Looks up views by id once and caches them.
    @Override
    public View findCachedViewById(int id) {
        // Same lazy cache as the other debug screens: the switch is looked up once and reused by
        // both setup methods.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}

/*
 * Debug screen whose four buttons each call one lifecycle-style method on an injected
 * DebugActionHandler. The walking-hint on and off buttons call onStart and onStop, the
 * insufficient-fuel button calls onPause and the trip-statistics button calls onResume. The
 * handler is injected at creation and the debug injector is cleared on destroy.
 */
package de.torvatec.connected.lib.bender.views;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.bender.BenderActivity;
import de.torvatec.connected.lib.bender.debug.DebugActionHandler;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import java.util.HashMap;

public final class DebugOnboardTriggerActivity extends BenderActivity {

    /**
     * Filled by the debug injector in onCreate and read only inside the click lambdas, so it is
     * set before any click can reach it.
     */
    public DebugActionHandler viewModel;
    private HashMap<Integer, View> viewCache;

    public final DebugActionHandler getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before listener setup, although the lambdas read viewModel only when a
        // button is clicked.
        AppComponentHolder.getInstance().getDebugInjector().inject((DebugOnboardTriggerActivity) this);
        setContentView(R.layout.activity_debug_onboard_trigger);
        setupButtonListeners();
    }

    @Override
    protected void onDestroy() {
        // Nothing is released on the handler here; only the shared debug injector is dropped
        // before the superclass teardown.
        AppComponentHolder.getInstance().clearDebugInjector();
        super.onDestroy();
    }

    private void setupButtonListeners() {
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button) findCachedViewById(R.id.walking_hint_trigger_on),
                (View.OnClickListener) view -> viewModel.onStart());
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button) findCachedViewById(R.id.walking_hint_trigger_off),
                (View.OnClickListener) view -> viewModel.onStop());
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button) findCachedViewById(R.id.insufficient_fuel_trigger),
                (View.OnClickListener) view -> viewModel.onPause());
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button) findCachedViewById(R.id.trip_statistics_trigger),
                (View.OnClickListener) view -> viewModel.onResume());
    }

    // Looks up views by id once and caches them.
    @Override
    public View findCachedViewById(int id) {
        // Same lazy cache as the other debug screens: a found view is kept, and a null result is
        // looked up again on the next call.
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

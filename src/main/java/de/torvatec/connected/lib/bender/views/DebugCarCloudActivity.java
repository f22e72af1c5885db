/*
 * Debug screen for three car-cloud flags and a walking-hint trigger, all backed by the injected
 * DebugFlags. onCreate injects, sets the layout, and copies each flag into its switch before any
 * listener is attached. Because of that order, the initial setChecked calls do not call the
 * setters. After setup, every toggle writes straight through to DebugFlags and the button calls
 * triggerWalkingHint. onDestroy calls clearDebugInjector before the superclass teardown.
 */
package de.torvatec.connected.lib.bender.views;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.bender.BenderActivity;
import de.torvatec.connected.lib.bender.debug.DebugFlags;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class DebugCarCloudActivity extends BenderActivity {
    /**
     * Set by the debug injector in onCreate; reads before injection throw through the null checks
     * below.
     */
    public DebugFlags viewModel;
    private HashMap _$_findViewCache;

    /**
     * The listeners use this accessor, so each toggle reads the current field and throws an
     * UninitializedPropertyAccessException if it is still null.
     */
    public final DebugFlags getViewModel() {
        DebugFlags debugFlags = this.viewModel;
        if (debugFlags == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return debugFlags;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before bindSwitchStates, which reads viewModel.
        AppComponentHolder.getInstance().getDebugInjector().inject(this);
        setContentView(ResourceIds.LayoutResources.activity_debug_car_cloud);
        // Binding comes before setupListeners. Otherwise each setChecked call here would fire a
        // listener and write the value it just read back into DebugFlags.
        bindSwitchStates();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        AppComponentHolder.getInstance().clearDebugInjector();
        super.onDestroy();
    }

    /**
     * Each switch writes to its own flag: last mile, first mile and car cloud enabled.
     */
    private final void setupListeners() {
        ((SwitchCompat) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.car_cloud_last_mile_switch)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // isChecked is the switch's new state and is passed straight to the setter, so the
                // flag follows the switch on every change.
                DebugCarCloudActivity.this.getViewModel().setCarCloudLastMileEnabled(isChecked);
            }
        });
        ((SwitchCompat) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.car_cloud_first_mile_switch)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                DebugCarCloudActivity.this.getViewModel().setCarCloudFirstMileEnabled(isChecked);
            }
        });
        ((SwitchCompat) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.car_cloud_enable_switch)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                DebugCarCloudActivity.this.getViewModel().setCarCloudEnabled(isChecked);
            }
        });
        // The button triggers the walking hint; no flag is changed.
        InstrumentationCallbacks.setOnClickListenerCalled((Button) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.car_cloud_walking_hint_button), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                DebugCarCloudActivity.this.getViewModel().triggerWalkingHint();
            }
        });
    }

    /**
     * Sets each switch from its DebugFlags getter, in the order enable, first mile, last mile. The
     * view lookup and viewModel are both checked for null before each setChecked.
     */
    private final void bindSwitchStates() {
        SwitchCompat switchCompat = (SwitchCompat) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.car_cloud_enable_switch);
        Intrinsics.checkExpressionValueIsNotNull(switchCompat, "car_cloud_enable_switch");
        DebugFlags debugFlags = this.viewModel;
        if (debugFlags == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        switchCompat.setChecked(debugFlags.isCarCloudEnabled());
        switchCompat = (SwitchCompat) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.car_cloud_first_mile_switch);
        Intrinsics.checkExpressionValueIsNotNull(switchCompat, "car_cloud_first_mile_switch");
        debugFlags = this.viewModel;
        if (debugFlags == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        switchCompat.setChecked(debugFlags.isCarCloudFirstMileEnabled());
        switchCompat = (SwitchCompat) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.car_cloud_last_mile_switch);
        Intrinsics.checkExpressionValueIsNotNull(switchCompat, "car_cloud_last_mile_switch");
        debugFlags = this.viewModel;
        if (debugFlags == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        switchCompat.setChecked(debugFlags.isCarCloudLastMileEnabled());
    }

    // Looks each view up once and caches it by id.
    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A missing key and a stored null both lead to a new findViewById, so an id that is not
        // found is tried again next time.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}

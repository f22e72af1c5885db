/*
 * Builds one radio group per quantity (distance, temperature, speed) at runtime, with a button per
 * UnitSystem value, and writes each new pick straight through the matching view model setter. Each
 * button carries its UnitSystem as tag, so the checked-change listener maps the checked id back to
 * the value without a lookup table.
 */
package de.torvatec.connected.lib.settings.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.util.locale.UnitSystem;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.settings.view_models.units.UnitSettings;

import rx.subscriptions.CompositeSubscription;

/**
 * Lets the user pick the unit system for distances, temperatures and speeds; a pick is stored at
 * once.
 */
public class UnitsActivity extends LoginAwareActivity {

    public UnitSettings viewModel;
    public CompositeSubscription subscriptions;

    public static Intent createIntent(Context context) {
        return new Intent(context, UnitsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentHolder.getInstance().getSettingsInjector().inject(this);
        setContentView(R.layout.activity_units);
        bind(R.id.units_distance_group, viewModel.getDistanceUnitSystem(), viewModel::setDistanceUnitSystem);
        bind(R.id.units_temperature_group, viewModel.getTemperatureUnitSystem(), viewModel::setTemperatureUnitSystem);
        bind(R.id.units_speed_group, viewModel.getSpeedUnitSystem(), viewModel::setSpeedUnitSystem);
    }

    @Override
    protected void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }

    /** Adds one button per unit system to the group, checks the current one and stores each pick. */
    private void bind(int groupId, UnitSystem current, UnitSystemSetter setter) {
        RadioGroup group = findViewById(groupId);
        // Labels are indexed by ordinal, so the unit_system_names array must hold a name for every
        // UnitSystem value in declaration order; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        String[] labels = getResources().getStringArray(R.array.unit_system_names);
        for (UnitSystem unitSystem : UnitSystem.values()) {
            RadioButton button = new RadioButton(this);
            // A unique generated id lets the RadioGroup track the checked button and lets the
            // listener find it again by checkedId.
            button.setId(View.generateViewId());
            button.setText(labels[unitSystem.ordinal()]);
            button.setTag(unitSystem);
            group.addView(button);
            // The current value is checked before the listener is installed, so setting up the
            // screen does not write the stored value back.
            if (unitSystem == current) {
                button.setChecked(true);
            }
        }
        group.setOnCheckedChangeListener((radioGroup, checkedId) ->
                setter.set((UnitSystem) radioGroup.findViewById(checkedId).getTag()));
    }

    private interface UnitSystemSetter {
        void set(UnitSystem unitSystem);
    }
}

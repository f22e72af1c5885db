/*
 * Holds a lookup table from ClimateFeature ordinals to small case numbers for use in switch
 * statements. Any feature not set in the static block keeps 0, so a switch on the table falls to
 * its default for it.
 */
package de.torvatec.connected.lib.alerts.items;

import de.torvatec.connected.lib.automate_my_habits.views.ClimateFeature;

/**
 * Maps {@link ClimateFeature} constants to switch case indices.
 */
public final class AutomateMyHabitsSwitchMap {
    /**
     * Sized to the number of ClimateFeature constants so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$de$bmw$connected$lib$automate_my_habits$views$AmhSettingType = new int[ClimateFeature.values().length];

    static {
        // The values 1 to 3 are the case labels a switch over this table has to use.
        $SwitchMap$de$bmw$connected$lib$automate_my_habits$views$AmhSettingType[ClimateFeature.SEAT_HEATING.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$automate_my_habits$views$AmhSettingType[ClimateFeature.SEAT_VENTILATION.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$automate_my_habits$views$AmhSettingType[ClimateFeature.STEERING_WHEEL_HEATING.ordinal()] = 3;
    }
}

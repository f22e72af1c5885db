/*
 * Maps each ClimateFeature constant's ordinal to a case number, with seat heating 1, seat
 * ventilation 2 and steering wheel heating 3, so a switch over the feature can branch on an int.
 */
package de.torvatec.connected.lib.automate_my_habits.presenter.settings;

import de.torvatec.connected.lib.automate_my_habits.views.ClimateFeature;

/**
 * Ordinal lookup table for switches over {@link ClimateFeature}.
 */
public final class ScreenSwitchMap {
    /**
     * Constants without an entry stay 0.
     */
    public static final int[] $SwitchMap$de$bmw$connected$lib$automate_my_habits$views$ClimateFeature = new int[ClimateFeature.values().length];

    static {
        $SwitchMap$de$bmw$connected$lib$automate_my_habits$views$ClimateFeature[ClimateFeature.SEAT_HEATING.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$automate_my_habits$views$ClimateFeature[ClimateFeature.SEAT_VENTILATION.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$automate_my_habits$views$ClimateFeature[ClimateFeature.STEERING_WHEEL_HEATING.ordinal()] = 3;
    }
}

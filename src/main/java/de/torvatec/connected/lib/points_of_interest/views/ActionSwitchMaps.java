/*
 * Holds two static int tables indexed by enum ordinal and filled once when the class loads, so a
 * switch can turn an enum constant into a small case number. Each listed constant gets 1 or 2, and
 * every other ordinal keeps the default 0.
 */
package de.torvatec.connected.lib.points_of_interest.views;

import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.actions.ChargingStationAction;

/**
 * Ordinal lookup tables for switching over {@link NavigationTarget} and {@link LoadingState}.
 */
public final class ActionSwitchMaps {
    /**
     * The length comes from ChargingStationAction.values(), so any ordinal of that enum is a valid
     * index.
     */
    public static final int[] $SwitchMap$de$bmw$connected$lib$navigation$NavigationTarget = new int[ChargingStationAction.values().length];
    public static final int[] $SwitchMap$de$bmw$connected$lib$common$widgets$loading$LoadingState;

    static {
        $SwitchMap$de$bmw$connected$lib$navigation$NavigationTarget[ChargingStationAction.CHARGING_STATION_FILTERS.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$navigation$NavigationTarget[ChargingStationAction.CHARGING_STATION_WEBSITE.ordinal()] = 2;
        // Allocated inside the static block, before the two stores below, because this final field
        // is assigned only here.
        $SwitchMap$de$bmw$connected$lib$common$widgets$loading$LoadingState = new int[LoadingState.values().length];
        $SwitchMap$de$bmw$connected$lib$common$widgets$loading$LoadingState[LoadingState.INIT_LOADING.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$common$widgets$loading$LoadingState[LoadingState.LOADING_COMPLETED.ordinal()] = 2;
    }
}

/*
 * Holds lookup tables that turn an enum constant's ordinal into a small case number for drive
 * train, lock state, vehicle icon state and charging state. Each table is sized to its enum's
 * values().length and filled once in the static initializer. Ordinals that are not listed keep
 * Java's default of 0, so indexing a table with a constant that was left out yields 0 rather than
 * an error.
 */
package de.torvatec.connected.lib.vehicle_tab.custom_views.view;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;

import de.torvatec.connected.lib.cararea.model.types.ChargingState;
import de.torvatec.connected.lib.cararea.model.types.VehicleIconState;
import de.torvatec.connected.lib.cararea.model.types.LockState;

public final class EnumSwitchMaps {
    /**
     * Sized inline, unlike the other tables, which are assigned in the static block. Only BEV_REX
     * (1) and PHEV (2) get numbers here; every other drive train reads 0.
     */
    public static final int[] $SwitchMap$com$bmw$remote$remoteCommunication$model$VehicleDetails$DriveTrain = new int[VehicleData.DriveTrain.values().length];
    public static final int[] $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$LockState;
    public static final int[] $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$IconState;
    public static final int[] $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$IconState$;
    public static final int[] $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$ChargingStatus;

    static {
        $SwitchMap$com$bmw$remote$remoteCommunication$model$VehicleDetails$DriveTrain[VehicleData.DriveTrain.BEV_REX.ordinal()] = 1;
        $SwitchMap$com$bmw$remote$remoteCommunication$model$VehicleDetails$DriveTrain[VehicleData.DriveTrain.PHEV.ordinal()] = 2;
        // LOCKED reads 1 and UNLOCKED reads 2; any other lock state reads 0.
        $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$LockState = new int[LockState.values().length];
        $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$LockState[LockState.LOCKED.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$LockState[LockState.UNLOCKED.ordinal()] = 2;
        // The first icon-state table numbers six constants from 1 to 6 in the order listed, so
        // ICON_RED_FLASHING reads 4 here.
        $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$IconState = new int[VehicleIconState.values().length];
        $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$IconState[VehicleIconState.ICON_WHITE_NO_ANIMATION.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$IconState[VehicleIconState.ICON_BLUE_NO_ANIMATION.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$IconState[VehicleIconState.ICON_GREEN_NO_ANIMATION.ordinal()] = 3;
        $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$IconState[VehicleIconState.ICON_RED_FLASHING.ordinal()] = 4;
        $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$IconState[VehicleIconState.ICON_BLUE_PULSING.ordinal()] = 5;
        $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$IconState[VehicleIconState.NO_ICON.ordinal()] = 6;
        // The second icon-state table numbers only two constants, so ICON_RED_FLASHING reads 1
        // here rather than 4; indexing the wrong icon table gives the wrong case number.
        $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$IconState$ = new int[VehicleIconState.values().length];
        $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$IconState$[VehicleIconState.ICON_RED_FLASHING.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$IconState$[VehicleIconState.ICON_BLUE_PULSING.ordinal()] = 2;
        // Six charging states are numbered from 1 to 6 in the order listed, from CHARGING (1) to
        // FINISHED_NOT_FULL (6); any other state reads 0.
        $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$ChargingStatus = new int[ChargingState.values().length];
        $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$ChargingStatus[ChargingState.CHARGING.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$ChargingStatus[ChargingState.FULLY_CHARGED_AT.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$ChargingStatus[ChargingState.FINISHED_FULLY_CHARGED.ordinal()] = 3;
        $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$ChargingStatus[ChargingState.WAITING_FOR_CHARGING.ordinal()] = 4;
        $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$ChargingStatus[ChargingState.ERROR.ordinal()] = 5;
        $SwitchMap$de$bmw$connected$lib$cararea$vehicle$model$ChargingStatus[ChargingState.FINISHED_NOT_FULL.ordinal()] = 6;
    }
}

/*
 * Defines the app's charging states and translates the remote-communication ChargingStatus into
 * them.
 */
package de.torvatec.connected.lib.cararea.model.types;

import com.torvatec.remote.remoteCommunication.vehicle3.ChargingStatus;

/**
 * Describes the domain specific states of the charging process.
 */

public enum ChargingState {
    CHARGING,
    FULLY_CHARGED_AT,
    WAITING_FOR_CHARGING,
    FINISHED_FULLY_CHARGED,
    NOT_CHARGING,
    FINISHED_NOT_FULL,
    ERROR,
    INVALID;

    /**
     * Maps each listed ChargingStatus constant to the ChargingState of the same name, for example
     * ERROR to ERROR. A status not listed in the switch keeps the INVALID default. A null argument
     * makes the switch throw NullPointerException.
     */
    public static ChargingState fromChargingStatus(ChargingStatus chargingStatus) {
        ChargingState chargingState = INVALID;
        switch (chargingStatus) {
            case INVALID:
                chargingState = INVALID;
                break;
            case CHARGING:
                chargingState = CHARGING;
                break;
            case ERROR:
                chargingState = ERROR;
                break;
            case FINISHED_FULLY_CHARGED:
                chargingState = FINISHED_FULLY_CHARGED;
                break;
            case FINISHED_NOT_FULL:
                chargingState = FINISHED_NOT_FULL;
                break;
            case NOT_CHARGING:
                chargingState = NOT_CHARGING;
                break;
            case WAITING_FOR_CHARGING:
                chargingState = WAITING_FOR_CHARGING;
                break;
        }
        return chargingState;
    }
}

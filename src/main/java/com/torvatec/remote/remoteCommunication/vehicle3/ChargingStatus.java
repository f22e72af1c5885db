/*
 * Charging progress states, including finished full or partial, error and invalid.
 */
package com.torvatec.remote.remoteCommunication.vehicle3;

public enum ChargingStatus {
    CHARGING,
    WAITING_FOR_CHARGING,
    FINISHED_FULLY_CHARGED,
    NOT_CHARGING,
    FINISHED_NOT_FULL,
    ERROR,
    INVALID
}

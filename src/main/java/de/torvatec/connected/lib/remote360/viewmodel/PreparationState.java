/*
 * Enumerates preparation stages: loading vehicle status and uploading a public key, each with
 * progress and failure states.
 */
package de.torvatec.connected.lib.remote360.viewmodel;

public enum PreparationState {
    NOT_PREPARED,
    LOADING_VEHICLE_STATUS_IN_PROGRESS,
    LOADING_VEHICLE_STATUS_FAILED,
    WAITING_FOR_PUBLIC_KEY_UPLOAD,
    PUBLIC_KEY_UPLOAD_IN_PROGRESS,
    PUBLIC_KEY_UPLOAD_FAILED,
    PREPARED
}

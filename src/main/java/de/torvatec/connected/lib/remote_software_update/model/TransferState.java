/*
 * Enumerates the stages a transfer can be in; the constants carry no data.
 */
package de.torvatec.connected.lib.remote_software_update.model;

public enum TransferState {
    UPLOADING,
    FINISHED,
    PENDING,
    MGU_PREPARATION_COMPLETED
}

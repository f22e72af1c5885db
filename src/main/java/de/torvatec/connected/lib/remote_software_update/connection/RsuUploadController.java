/*
 * Lifecycle is start, then stop; the progress of the upload is read from getUploadState as
 * TransferState values.
 */
package de.torvatec.connected.lib.remote_software_update.connection;

import de.torvatec.connected.lib.remote_software_update.model.TransferState;
import io.reactivex.Observable;

/**
 * Uploads the downloaded update to the vehicle whenever it is connected.
 */
public interface RsuUploadController {

    void start();

    void stop();

    Observable<TransferState> getUploadState();
}

/*
 * Per-VIN Completable commands enable updates and start, pause or resume a download. Observables
 * report download state and update requests. observeUploadState is the only stream here that takes
 * no VIN.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadState;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;
import de.torvatec.connected.lib.remote_software_update.model.TransferState;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface RsuController {

  Completable setUpdateEnabled(String vin, boolean enabled);

  Observable<TransferState> observeUploadState();

  Observable<RsuDownloadState> observeDownloadState(String vin);

  Completable startDownload(String vin);

  Completable pauseDownload(String vin);

  Completable resumeDownload(String vin);

  Observable<RsuRequest> observeUpdateRequest(String vin);
}

package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadState;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;
import de.torvatec.connected.lib.remote_software_update.model.TransferState;

import io.a.b_2;
import io.reactivex.Observable;

/**
 * Per-vehicle download control; the upload state stream takes no vehicle argument.
 */
public interface RsuController {

  b_2 setUpdateEnabled(String vin, boolean enabled);

  Observable<TransferState> observeUploadState();

  Observable<RsuDownloadState> observeDownloadState(String vin);

  b_2 startDownload(String vin);

  b_2 pauseDownload(String vin);

  b_2 resumeDownload(String vin);

  Observable<RsuRequest> observeUpdateRequest(String vin);
}

package de.torvatec.connected.lib.remote_software_update.download.precheck;

import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Checks the preconditions for downloading RSU files.
 */
public interface RsuPreconditionChecker extends DownloadError {
    /**
     * Checks if a download should start or not by checking the stored user preferences and if the
     * request is expired.
     *
     * @param rsuRequest
     *         the request which needs to be downloaded
     *
     * @return A single batch of true or false
     */
    Single<Boolean> shouldStartDownload(RsuRequest rsuRequest);

    /**
     * Checks whether enough storage space is available for the request of the vin.
     *
     * @param vin
     *         the vin which needs to be checked to be able to store downloads.
     *
     * @return Single with [DownloadResponse]
     */
    Single<DownloadResponse> checkStorageSufficiency(String vin);

    /**
     * Checks if the storage write permission has been granted.
     *
     * @return Completable which completes when the permission has been granted.
     */
    Completable checkStoragePermission();
}

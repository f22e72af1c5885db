package de.torvatec.connected.lib.remote_software_update.download;

import de.torvatec.connected.lib.remote_software_update.model.RsuChunkInfo;
import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadState;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Manages the download of chunk files defined in an remote-software-update request.
 */
public interface RsuDownloadManager {

    /**
     * Resumes the download for the specified vin.
     *
     * @param vin
     *         the vin for which the download is resumed
     *
     * @return Completes when the vin Download was resumed
     */
    Completable resumeDownload(String vin);

    /**
     * Start the download of the chunk files of the request for the specified [vin].
     * If only one chunk needs to be downloaded again, then its corresponding [chunkInfo]
     * can be used to specify which chunk should be downloaded.
     *
     * @param vin
     *         the vin to start the download for.
     * @param chunkInfo
     *         the specific downloads which should be triggered, or null.
     *
     * @return Completes when the downloads where started, errors if the downloads were not started
     * successfully.
     */
    Completable startDownload(String vin, RsuChunkInfo chunkInfo);

    /**
     * Cancels the download of the chunk files of the request for the specified [vin] and deletes
     * its chunks.
     *
     * @param vin
     *         the vin to cancel the download for.
     * @param failed
     *         true to report ERROR afterwards, false to report IDLE.
     * @return Completes when the downloads were cancelled and the chunks deleted, errors if that
     * did not succeed.
     */
    Completable cancelDownload(String vin, boolean failed);

    /**
     * Pauses the download for the specified vin.
     *
     * @param vin
     *         the vin for which the download is paused
     *
     * @return Completes when the vin Download was paused
     */
    Completable pauseDownload(String vin);

    /**
     * Called when Android's DownloadManager tells us that downloads are completed.
     *
     * @param downloadId
     *         the Android's DownloadManager identifier for the download.
     */
    void onDownloadComplete(long downloadId);

    /**
     * Observe the download state of a RSU request.
     *
     * @param vin
     *         the vin to observe the state
     * @return A stream of {@link RsuDownloadState}
     */
    Observable<RsuDownloadState> observeDownloadState(String vin);
}

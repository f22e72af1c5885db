/*
 * Drives the chunked download of a remote software update for each vin through a download queue
 * reporting Android DownloadManager statuses, and publishes one RsuDownloadState per vin. Start
 * and resume push a trigger onto a relay. Its serialized IO subscriber picks chunks, enqueues them
 * and saves each returned download id on its chunk through the store. When the platform reports a
 * finished download, onDownloadComplete either cancels the update with an error or feeds a second
 * relay that moves the file into internal storage and then enqueues the next downloadable chunk,
 * one at a time. A volatile flag shared by these paths lets pause and cancel stop that chaining,
 * and the per-vin state relays live in the inherited memory store.
 */
package de.torvatec.connected.lib.remote_software_update.download

import android.app.DownloadManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import de.torvatec.connected.lib.analytics.Analytics
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent
import de.torvatec.connected.lib.analytics.common.ParamKey
import de.torvatec.connected.lib.common.DownloadQueue
import de.torvatec.connected.lib.common.extensions.isNotNull
import de.torvatec.connected.lib.common.extensions.isNotNullOrEmpty
import de.torvatec.connected.lib.common.extensions.isNull
import de.torvatec.connected.lib.common.extensions.isNullOrEmpty
import de.torvatec.connected.lib.common.extensions.observeOnIO
import de.torvatec.connected.lib.common.services.MemoryScopedStore
import de.torvatec.connected.lib.common.util.Pair
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuStore
import de.torvatec.connected.lib.remote_software_update.model.RsuChunkFile
import de.torvatec.connected.lib.remote_software_update.model.RsuChunkInfo
import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadState
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest
import de.torvatec.connected.lib.remote_software_update.model.download.DownloadRequestFactory
import de.torvatec.connected.lib.settings.model.RsuUserSettings
import de.torvatec.connected.lib.settings.provider.RsuSettingsRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File

/**
 * Both relay subscriptions start in init and are held in compositeDisposable, along with the
 * cancel subscriptions created when a platform download fails.
 */
open class RsuDownloadController(private val downloadManager: DownloadQueue,
                                 private val downloadRequestFactory: DownloadRequestFactory,
                                 private val rsuStorageFacade: RsuStore,
                                 private val rsuSettingsStorage: RsuSettingsRepository,
                                 private val analyticsSender: Analytics) : MemoryScopedStore(), RsuDownloadManager {

    private val logger: Logger = LoggerFactory.getLogger("rsu")

    // when false, no further chunk is enqueued after a chunk download has completed.
    // this flag will be set to false when chunk downloads are dequeued and reset to true when a download is triggered.
    @Volatile
    private var automaticDownloadEnabled = true

    /**
     * Carries start and resume requests to subscribeTriggerDownloads; a wrapper with no chunks
     * tells the subscriber to choose chunks from the stored request itself.
     */
    private val triggerDownloadRelay = PublishRelay.create<TriggerDownloadWrapper>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Fed by onDownloadSuccessful from the download-complete callback; the subscriber handles one
     * completed chunk at a time on the IO scheduler.
     */
    private val moveChunkToInternalTrigger = PublishRelay.create<DownloadCompleteInfo>()

    /**
     * PublishRelay drops values emitted while it has no subscriber, so both subscriptions are set
     * up here before any public method can emit.
     */
    init {
        compositeDisposable.addAll(
            subscribeTriggerDownloads(),
            observeMoveChunkToInternalStorage()
        )
    }

    /**
     * concatMapCompletable finishes each move and its follow-up enqueue before handling the next
     * completion, so the next completion reads the stored request only after the previous enqueue
     * has saved its download id.
     */
    private fun observeMoveChunkToInternalStorage(): Disposable {
        return moveChunkToInternalTrigger
                .toSerialized()
                .observeOnIO()
                .concatMapCompletable { downloadCompleteInfo ->
                    moveChunkToInternalStorage(downloadCompleteInfo)
                            .andThen(rsuStorageFacade.getUpdateByVin(downloadCompleteInfo.vin)
                                    .flatMapCompletable { rsuRequest: RsuRequest ->
                                        if (!automaticDownloadEnabled) {
                                            logger.debug("Not enqueuing another chunk for ${downloadCompleteInfo.vin}, because Update paused, cancelled or error.")
                                            return@flatMapCompletable Completable.complete()
                                        }
                                        // Each completion enqueues at most one more chunk, so the
                                        // finished chunk is replaced in the queue rather than a
                                        // new batch being added.
                                        val firstDownloadableChunk = findFirstDownloadableChunk(rsuRequest)
                                        if (firstDownloadableChunk != null) {
                                            return@flatMapCompletable enqueueChunks(rsuRequest.vin, firstDownloadableChunk)
                                        } else {
                                            return@flatMapCompletable Completable.complete()
                                        }
                                    })
                            .onErrorResumeNext {
                                // we basically encountered a serious issue and will therefor cancel the download
                                // reset `automaticDownloadEnabled` and reset userSettings.
                                automaticDownloadEnabled = false
                                logger.debug("We ran into a serious issue, so we cancel the current download, and set automatic download to false.")
                                rsuSettingsStorage.setAutomaticDownloadEnabled(false)
                                cancelDownload(downloadCompleteInfo.vin, true).onErrorResumeNext { Completable.complete() }
                            }
                }.subscribe({
                    logger.debug("Successfully moved RsuChunkFile to internal storage.")
                }, { error ->
                    logger.error("Error moving chunk to internal storage", error)
                })
    }

    /**
     * A trigger that carries chunks is enqueued as given. An empty one is filled from dataChunks
     * in order with chunks that isDownloadable accepts. Errors are logged and completed inside the
     * concatMap, so one failing trigger does not end the subscription.
     */
    private fun subscribeTriggerDownloads(): Disposable {
        return triggerDownloadRelay.toSerialized().observeOnIO().concatMapCompletable { downloadInfo: TriggerDownloadWrapper ->
            return@concatMapCompletable (if (downloadInfo.rsuChunkInfos.isNotEmpty()) {
                Single.just(downloadInfo)
            } else {
                rsuStorageFacade.getUpdateByVin(downloadInfo.vin).map { rsuRequest: RsuRequest ->
                    val downloadList = mutableListOf<RsuChunkInfo>()
                    logger.debug("We are now filtering ${rsuRequest.dataChunks.size} Chunks to the Download list for ${downloadInfo.vin}")
                    for (rsuChunk in rsuRequest.dataChunks) {
                        if (isDownloadable(rsuChunk)) {
                            downloadList.add(rsuChunk)
                        }
                        // if we have 10, stop checking
                        if (downloadList.size == 10) {
                            break
                        }
                    }
                    logger.debug("Now starting the enqueueing process for ${downloadInfo.vin} with ${downloadList.size} chunks to download.")
                    return@map downloadInfo.copy(rsuChunkInfos = downloadList)
                }
            })
                    .flatMapCompletable { infos: TriggerDownloadWrapper ->
                        logger.debug("Now starting the enqueueing process for ${infos.vin} with ${infos.rsuChunkInfos.size} chunks to download.")
                        enqueueChunks(infos.vin, *infos.rsuChunkInfos.toTypedArray())
                    }
                    .doOnError { e -> logger.error("Error while handling the triggerDownloadRelay", e) }
                    .onErrorComplete()
        }.subscribe({ logger.debug("Subscribing to the triggerDownload for RSU Downloads") },
                { logger.error("Error while subscribing to the triggerDownload for RSU Downloads", it) })
    }

    /**
     * Synchronized so callbacks for several download ids are routed one at a time; any other
     * status, such as running or paused, matches no branch and is ignored.
     */
    @Synchronized
    override fun onDownloadComplete(downloadId: Long) {
        when (downloadManager.getStatus(downloadId)) {
            DownloadManager.STATUS_FAILED -> onDownloadFailed(downloadId)
            DownloadManager.STATUS_SUCCESSFUL -> onDownloadSuccessful(downloadId)
        }
    }

    /**
     * Merges a one-shot read of stored chunks (its errors dropped), the per-vin relay, live store
     * updates and the finished check. Several of these also write into the relay, so the same
     * state can arrive twice, which distinctUntilChanged collapses.
     */
    override fun observeDownloadState(vin: String): Observable<RsuDownloadState> {
        return Observable.merge(
                refreshDownloadState(vin)
                        .toObservable()
                        .onErrorResumeNext(Observable.empty()),
                getOrCreateStateRelay(vin),
                observeRsuRequestState(vin),
                observeDownloadFinished(vin)
        ).scan { oldState: RsuDownloadState, newState: RsuDownloadState ->
            if (oldState == RsuDownloadState.ERROR && newState == RsuDownloadState.IDLE) {
                logger.debug("Sending out ERROR again instead of newer state")
                return@scan oldState
            }
            return@scan newState
        }.distinctUntilChanged()
                .doOnComplete {
                    logger.warn("DownloadStateStream completed")
                }
    }

    override fun startDownload(vin: String, rsuChunkInfo: RsuChunkInfo?): Completable {
        // Completes at once; the enqueuing happens later on the trigger subscriber, and its errors
        // are only logged, not delivered to this Completable.
        return emitTriggerDownload(vin, rsuChunkInfo)
    }

    /**
     * Resuming emits an empty trigger, which re-enables automatic downloads and enqueues up to 10
     * downloadable chunks. It is the same as starting without a chunk.
     */
    override fun resumeDownload(vin: String): Completable {
        return emitTriggerDownload(vin, null)
    }

    override fun pauseDownload(vin: String): Completable {
        // PAUSED is pushed only after the dequeued chunks are saved, so a failed store call leaves
        // the relay at its previous state.
        return dequeueChunkDownloads(vin)
                .doOnComplete {
                    getOrCreateStateRelay(vin)
                            .accept(RsuDownloadState.PAUSED)
                }
    }

    override fun cancelDownload(vin: String, failed: Boolean): Completable {
        // Dequeues first, then deletes the stored chunks; failed selects ERROR, which
        // observeDownloadState keeps in place of a later IDLE, while a plain cancel ends at IDLE.
        return dequeueChunkDownloads(vin)
                .andThen(rsuStorageFacade.deleteChunks(vin))
                .doOnComplete {
                    if (failed) {
                        getOrCreateStateRelay(vin)
                                .accept(RsuDownloadState.ERROR)
                    } else {
                        getOrCreateStateRelay(vin)
                                .accept(RsuDownloadState.IDLE)
                    }
                }
    }

    /**
     * Read the RsuChunk files once and evaluate a RsuDownloadState from them.
     */
    internal open fun refreshDownloadState(vin: String): Single<RsuDownloadState> {
        // Each chunk state is computed separately, which may query the download manager once per
        // chunk, and the list is reduced by aggregateDownloadState; the result is also written
        // into the relay for later subscribers.
        return rsuStorageFacade.getUpdateByVin(vin)
                .flatMapObservable { rsuRequest: RsuRequest -> Observable.fromIterable(rsuRequest.dataChunks) }
                .map(this::getChunkDownloadState)
                .toList()
                .map(this::aggregateDownloadState)
                .doOnSuccess { state ->
                    getOrCreateStateRelay(vin)
                            .accept(state)
                }
    }

    /**
     * Observe RsuChunkFiles and map their download status to a Rsu download state
     */
    internal open fun observeRsuRequestState(vin: String): Observable<RsuDownloadState> {
        // Recomputed on every stored update, and equal consecutive results are dropped before
        // being written to the relay, so saves that change no aggregated state do not re-emit.
        return rsuStorageFacade.observeUpdate(vin)
                .map({ rsuRequest: RsuRequest ->
                    return@map rsuRequest
                            .dataChunks
                            .map(this::getChunkDownloadState)
                            .toList()
                }).map(this::aggregateDownloadState)
                .distinctUntilChanged()
                .doOnNext { state ->
                    getOrCreateStateRelay(vin)
                            .accept(state)
                }
    }

    /**
     * Observe requests whose files have been downloaded and moved to the internal storage.
     *
     * Emits RsuDownloadState.FINISHED for them.
     */
    internal open fun observeDownloadFinished(vin: String): Observable<RsuDownloadState> {
        // Passes only when every chunk has a non-empty filePath, which for a request with no
        // chunks is already true. Analytics run inside map, before distinctUntilChanged, so every
        // qualifying store update tracks the event again.
        return rsuStorageFacade.observeUpdate(vin)
                .filter { rsuRequest: RsuRequest -> rsuRequest.dataChunks.all { it.filePath.isNotNullOrEmpty() } }
                .map({
                    analyticsSender.track(AnalyticsEvent.RSU_DOWNLOAD_FINISHED,
                            Pair<ParamKey, String>(ParamKey.NEW_SOFTWARE_VERSION, it.versionNew))
                    logger.info("download finished for vin = ${it.vin}")
                    return@map RsuDownloadState.FINISHED
                })
                .doOnNext { state ->
                    getOrCreateStateRelay(vin)
                            .accept(state)
                }
                .distinctUntilChanged()
    }

    private fun onDownloadSuccessful(downloadId: Long) {
        // The download's title and description are read back as the vin and the chunk file name
        // (as DownloadRequestBuilder sets them). These are the values matched in moveChunkToInternalStorage.
        val vin = downloadManager.getTitle(downloadId)
        val fileName = downloadManager.getDescription(downloadId)
        val file = downloadManager.getLocalFile(downloadId)
        if (!vin.isNullOrEmpty() && !fileName.isNullOrEmpty() && file != null) {
            val downloadInfo = DownloadCompleteInfo(vin, file, fileName, downloadId)
            moveChunkToInternalTrigger.accept(downloadInfo)
        } else {
            logger.debug("vin or fileName could not be read from download tile and/or description or no file was downloaded.\n" +
                    "Vin is: $vin \n" +
                    "fileName is: $fileName \n" +
                    "file is: $file")
            return
        }
    }

    /**
     * A single failed platform download cancels the whole update for that vin with failed=true,
     * deleting all stored chunks; the reason code is only logged.
     */
    private fun onDownloadFailed(downloadId: Long) {
        val queryResult = downloadManager.getReason(downloadId)
        val vin = downloadManager.getTitle(downloadId)
        logger.info("Download ($downloadId) for vin $vin failed with reason: $queryResult. See Android Docs for COLUMN_REASON.")
        analyticsSender.track(AnalyticsEvent.RSU_DOWNLOAD_FAILED)
        compositeDisposable.add(cancelDownload(vin, true).subscribe(
                {
                    logger.info("Cancelled running downloads after system download manager error")
                },
                { error -> logger.error("Failed to cancelled running downloads after system download manager error.", error) }))
    }

    /**
     * Synchronized so two callers for the same vin cannot create separate relays; a new relay
     * starts at IDLE. The cast relies on the inherited store holding only state relays under vin
     * keys.
     */
    @Synchronized
    private fun getOrCreateStateRelay(vin: String): BehaviorRelay<RsuDownloadState> {
        @Suppress("UNCHECKED_CAST")
        return get(vin) as BehaviorRelay<RsuDownloadState>?
                ?: BehaviorRelay.createDefault(RsuDownloadState.IDLE).also { putIfAbsent(vin, it) }
    }

    private fun dequeueChunkDownloads(vin: String): Completable {
        // Cleared when the method is called, before the returned Completable is subscribed, so the
        // chaining in observeMoveChunkToInternalStorage stops right away.
        automaticDownloadEnabled = false
        return rsuStorageFacade.getUpdateByVin(vin)
                .map { rsuRequest: RsuRequest ->
                    val downloadIds = mutableListOf<Long>()
                    // collect all chunks that are running/enqueued, based on an existing downloadId and no filepath
                    val newChunks = rsuRequest.dataChunks
                            .filter {
                                // A chunk counts as queued when it has a download id but no file
                                // yet; finished chunks keep their id untouched. The filter also
                                // collects the ids as a side effect.
                                val downloadId = it.downloadId
                                if (downloadId != null && it.filePath.isNullOrEmpty()) {
                                    downloadIds.add(downloadId)
                                    true
                                } else {
                                    false
                                }
                            }
                    // if we have no match, complete
                    if (newChunks.isEmpty()) {
                        return@map emptyList<RsuChunkInfo>()
                    }
                    // remove all lines from download manager
                    logger.debug("Removing ${downloadIds.size} downloadIds from the Download Manager queue.")
                    // The ids are cleared on every collected chunk whatever count remove reports.
                    val removed = downloadManager.remove(*downloadIds.toLongArray())
                    logger.debug("Removed $removed of ${downloadIds.size} downloadIds from the Download Manager queue.")
                    // updated the download ids to null
                    newChunks.forEach {
                        // With no id and no file path, getChunkDownloadState reports these chunks
                        // as PENDING again (while they have fewer than three failed completions),
                        // so a later resume can enqueue them.
                        it.downloadId = null
                    }
                    return@map newChunks
                }.flatMapCompletable { newChunks: List<RsuChunkInfo> ->
                    // save the chunks that' downloadIds have been reset
                    rsuStorageFacade.saveChunks(vin, newChunks)
                }.doOnError {
                    logger.error("Dequeuing chunks for from download manager failed.", it.message)
                }
    }

    /**
     * The flag is set before emitting, so any start or resume re-enables chaining after a pause or
     * cancel. A chunk passed in is wrapped as a one-element list and does not go through the
     * isDownloadable filter.
     */
    private fun emitTriggerDownload(vin: String, rsuChunkInfo: RsuChunkInfo?): Completable {
        automaticDownloadEnabled = true
        val info = if (rsuChunkInfo != null) {
            TriggerDownloadWrapper(vin, listOf(rsuChunkInfo))
        } else {
            TriggerDownloadWrapper(vin)
        }
        triggerDownloadRelay.accept(info)
        return Completable.complete()
    }

    /**
     * Reads the user settings once and uses their Wi-Fi-only choice for every request. Each id
     * returned by enqueue is written onto the chunk object itself, and then the whole list is
     * saved. DOWNLOADING is pushed only after that save completes, even when no chunks were passed
     * and an empty list was saved.
     */
    private fun enqueueChunks(vin: String, vararg rsuChunks: RsuChunkInfo): Completable {
        return rsuSettingsStorage.observeSettings()
                .take(1)
                .map { rsuUserSettings: RsuUserSettings ->
                    rsuChunks.forEach { chunk ->
                        val downloadRequest = downloadRequestFactory.createRequest(vin, chunk, rsuUserSettings.onlyOverWifiEnabled)
                        chunk.downloadId = downloadManager.enqueue(downloadRequest)
                    }
                    logger.debug("Enqueued ${rsuChunks.size} chunks for vin $vin to download.")
                    return@map rsuChunks.asList()
                }.flatMapCompletable { chunkInfoList: List<RsuChunkInfo> ->
                    logger.debug("Updating the RsuChunks on the Filesystem now...Size is ${chunkInfoList.size}")
                    // update all chunks with the downloadId information
                    return@flatMapCompletable rsuStorageFacade.saveChunks(vin, chunkInfoList)
                }
                .doOnComplete {
                    // set state after success
                    getOrCreateStateRelay(vin)
                            .accept(RsuDownloadState.DOWNLOADING)
                }
    }

    private fun moveChunkToInternalStorage(info: DownloadCompleteInfo): Completable {
        // The completed download is matched to its chunk by fileName alone, taking the first
        // match. No match is an error, which sends the caller into its cancel path. Errors from
        // findUpdate are handled by a RetryOnErrorMapper built from the matched chunk.
        return rsuStorageFacade.getUpdateByVin(info.vin).flatMapCompletable { rsuRequest: RsuRequest ->
            val chunkInfo = rsuRequest.dataChunks.firstOrNull { it.fileName == info.fileName }
            if (chunkInfo == null) {
                val message = "No RsuChunkInfo found for downloadId ${info.downloadId} and filename ${info.fileName}"
                logger.error(message)
                return@flatMapCompletable Completable.error(Throwable(message))
            }
            // combine the downloaded file with its chunk information
            val rsuChunkFile = RsuChunkFile(info.vin, info.file, chunkInfo)
            return@flatMapCompletable rsuStorageFacade.findUpdate(rsuChunkFile)
                    .doOnComplete {
                        logger.info("The chunk with downloadId: ${info.downloadId} has moved successfully to the internal storage")
                    }.onErrorResumeNext(RetryOnErrorMapper(chunkInfo))
        }
    }

    private fun findFirstDownloadableChunk(rsuRequest: RsuRequest): RsuChunkInfo? {
        // Scans in dataChunks order, so chunks are picked front to back.
        return rsuRequest.dataChunks.firstOrNull {
            isDownloadable(it)
        }
    }

    private fun isDownloadable(chunkInfo: RsuChunkInfo): Boolean {
        val chunkDownloadState = getChunkDownloadState(chunkInfo)
        // if we have no filepath and it is not running, not paused and not finished.
        val filePathNull = chunkInfo.filePath.isNullOrEmpty()
        val stateFinished = chunkDownloadState != ChunkDownloadState.FINISHED
        val stateRunning = chunkDownloadState != ChunkDownloadState.RUNNING
        val stateError = chunkDownloadState == ChunkDownloadState.ERROR
        val statePending = chunkDownloadState == ChunkDownloadState.PENDING
        val isPendingAndDownloadIdNull = statePending && chunkInfo.downloadId.isNull()
        val isPendingAndDownloadIdNotNull = statePending && chunkInfo.downloadId.isNotNull()
        val notStatePaused = chunkDownloadState != ChunkDownloadState.PAUSED
        val isErrorAndDownloadIdNotNull = stateError && chunkInfo.downloadId.isNotNull()
        // we should download the chunk, if filepath is null and it is not running, not paused and is not finished.
        // we download the chunk if the state is pending and the downloadId is null,
        // or if the state is error and the downloadId is not null.
        // don't enqueue files which have already failed 3 times
        val lessThanThreeFailedAttemptsOnCompletion = chunkInfo.chunkCompletionFailedCount < 3
        // Since && binds tighter than ||, this is true either for a PENDING chunk with no id, no
        // file path and fewer than three failed completions, or for any ERROR chunk with an id.
        // Examples: no file, no id, count 1 gives true; an id that the manager reports running
        // gives RUNNING and false.
        val shouldDownloadChunk = filePathNull && stateFinished && stateRunning && isPendingAndDownloadIdNull && notStatePaused && !isPendingAndDownloadIdNotNull && lessThanThreeFailedAttemptsOnCompletion || isErrorAndDownloadIdNotNull
        return shouldDownloadChunk
    }

    private fun getChunkDownloadState(chunkInfo: RsuChunkInfo): ChunkDownloadState {
        // The failure count is checked first, so a chunk with three failed completions is ERROR
        // even with a file path. The file path comes next, so a moved chunk is FINISHED without
        // querying the manager.
        if (chunkInfo.chunkCompletionFailedCount >= 3) {
            return ChunkDownloadState.ERROR
        }
        if (chunkInfo.filePath.isNotNullOrEmpty()) {
            return ChunkDownloadState.FINISHED
        }
        val downloadId = chunkInfo.downloadId
        if (downloadId != null) {
            return getChunkStateFromManager(downloadId)
        }
        return ChunkDownloadState.PENDING
    }

    private fun getChunkStateFromManager(downloadId: Long): ChunkDownloadState {
        val status = downloadManager.getStatus(downloadId)
        // A null status for a stored id is treated as PENDING.
        return if (status != null) mapDownloadManagerStatus(status) else ChunkDownloadState.PENDING
    }

    private fun mapDownloadManagerStatus(status: Int): ChunkDownloadState {
        // Platform SUCCESSFUL counts as RUNNING because a chunk becomes FINISHED only once the
        // move has set its filePath. Platform PAUSED also maps to RUNNING, and unknown codes map
        // to ERROR. The chunk state PAUSED is never returned by these per-chunk methods.
        return when (status) {
            DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING -> ChunkDownloadState.RUNNING
            DownloadManager.STATUS_SUCCESSFUL -> ChunkDownloadState.RUNNING
            DownloadManager.STATUS_PAUSED -> ChunkDownloadState.RUNNING
            DownloadManager.STATUS_FAILED -> ChunkDownloadState.ERROR
            else -> ChunkDownloadState.ERROR
        }
    }

    private fun aggregateDownloadState(states: List<ChunkDownloadState>): RsuDownloadState {
        // Checks run in priority order: any ERROR, all PENDING, any RUNNING, any PENDING, all
        // FINISHED. Examples: [FINISHED, RUNNING, ERROR] gives ERROR, [FINISHED, PENDING] gives
        // PAUSED, and an empty list gives IDLE because all on an empty list is true.
        if (states.any { chunkState -> chunkState == ChunkDownloadState.ERROR }) {
            return RsuDownloadState.ERROR
        }
        // all chunks are pending
        if (states.all { chunkState -> chunkState == ChunkDownloadState.PENDING }) {
            return RsuDownloadState.IDLE
        }
        // we have a chunk running
        if (states.any { chunkState -> chunkState == ChunkDownloadState.RUNNING }) {
            return RsuDownloadState.DOWNLOADING
        }
        // we have a chunk paused or pending and none running
        if (states.any { chunkState -> chunkState == ChunkDownloadState.PAUSED || chunkState == ChunkDownloadState.PENDING }
                && states.none { chunkState -> chunkState == ChunkDownloadState.RUNNING }) {
            return RsuDownloadState.PAUSED
        }
        // this is only the case, when all downloads are FINISHED!
        if (states.all { chunkState -> chunkState == ChunkDownloadState.FINISHED }) {
            return RsuDownloadState.FINISHED
        }
        return RsuDownloadState.IDLE
    }

    /**
     * Per-chunk status used only inside this class; aggregateDownloadState reduces a list of these
     * to one RsuDownloadState.
     */
    private enum class ChunkDownloadState {
        FINISHED, PENDING, PAUSED, RUNNING, ERROR
    }

    /**
     * The default empty rsuChunkInfos asks the trigger subscriber to choose chunks itself.
     */
    data class TriggerDownloadWrapper(val vin: String,
                                      val rsuChunkInfos: List<RsuChunkInfo> = listOf())

    /**
     * Built only when vin, fileName and file were all read back from the finished download;
     * fileName is the key used to find the chunk.
     */
    data class DownloadCompleteInfo(val vin: String,
                                    val file: File,
                                    val fileName: String,
                                    val downloadId: Long)

    companion object
}

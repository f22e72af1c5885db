/*
 * Turns a list of trips into a KMZ overlay on the car's map. updateMapWith zips the trips into a
 * KMZ file. The map service then drives a chunked import through MAP_IMPORT_READY events, and
 * MAP_IMPORT_DONE shows the result as an overlay and passes the event on to mapEvent subscribers.
 * Highlight requests go through a relay that holds each one until the overlay is visible. init
 * must run first, since it fetches the MapManager, picks the overlay id, subscribes to highlights
 * and registers the listener; deinit aborts any running import, clears subscriptions and state,
 * and removes the overlay.
 */
package de.torvatec.connected.lib.a4a.bco.map

import com.sysalio.connected.CarApplication
import com.sysalio.connected.ui.map.MapEvent
import com.sysalio.connected.ui.map.MapEventListener
import com.sysalio.connected.ui.map.MapManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import de.torvatec.connected.lib.a4a.bco.map.common.IKmzZipService
import de.torvatec.connected.lib.a4a.bco.map.models.KmzFile
import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.BCODestinationListType
import de.torvatec.connected.lib.common.safecall.runIfEnabled
import de.torvatec.connected.lib.common.safecall.runOnCarThread
import de.torvatec.connected.lib.common.safecall.runOnCarThreadWithError
import de.torvatec.connected.lib.common.extensions.subscribeOnIO
import de.torvatec.connected.lib.journey_management.model.Trip
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.apache.commons.lang3.RandomUtils
import org.slf4j.LoggerFactory
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * Zips the map file, imports it into the Map Service in sequences, shows it as an overlay
 * and highlights its entries.
 */
class BCOMapHandlerService(private val zipService: IKmzZipService,
                           private val disposeBag: CompositeDisposable) : MapEventListener, IBCOMapHandlerService {

    internal val logger = LoggerFactory.getLogger("a4a")
    /**
     * Quiet period after the overlay becomes visible before a highlight is sent; a newer request
     * within it replaces the pending one.
     */
    private val HIGHLIGHT_DEBOUNCE_MILLIS = 250L

    internal var sdk: CarApplication? = null
    internal var mapManager: MapManager? = null
    /**
     * Index of the next chunk to send from kmzByteArray.
     */
    private var sequence = 0
    /**
     * Number of chunks for the current import; zero means not yet computed, so doOnMapImportReady
     * derives it on the first ready event.
     */
    private var sequenceCount = 0
    /**
     * Starts at 1, goes up after every finished import and goes back to 1 on deinit, which also
     * passes it to abortImport.
     */
    internal var transferId = 1
    internal var kmzByteArray = byteArrayOf()
    internal var kmzFile: KmzFile? = null
    internal var kmzSize = 0
    internal var isInitialized = false
    /**
     * Replays its latest value, so the highlight debounce sees true at once when the overlay is
     * already shown.
     */
    internal var mapOverlayVisible = BehaviorRelay.createDefault(false)
    private val mapEventRelay = PublishRelay.create<MapEvent>()
    private val highlightRelay = PublishRelay.create<Trip>()

    /**
     * The overlay id identifies the overlay when it is shown or hidden.
     */
    internal var overlayId: Short = 0

    /**
     * Tells whether data is being imported. Volatile because it is read and written on
     * different threads.
     */
    @Volatile
    internal var importingData = false

    override fun init(sdk: CarApplication): Single<Unit> {
        return Single.create { emitter ->
            logger.debug("-> Initializing service..")

            this.sdk = sdk
            // A null service leaves mapManager null and fails the Single below with an
            // IllegalStateException.
            mapManager = sdk.getService("CAR_MAP_SERVICE") as MapManager?

            if (mapManager == null) {
                emitter.onError(IllegalStateException("Can't connect to MapManager - no navigation system available?"))
                return@create
            }

            // The overlay id and the highlight subscription are set up before the listener is
            // registered, so the first map events find both in place.
            generateOverlayId()
            subscribeToHighlightRequests()

            // The Single succeeds only after isInitialized is set on the car thread, and an error
            // there fails it.
            sdk.runOnCarThreadWithError({
                mapManager?.setListener(this)
                isInitialized = true

                emitter.onSuccess(Unit)
                logger.debug("..done")
            }, { throwable -> emitter.onError(throwable) })
        }
    }

    override fun deinit() {
        logger.debug("-> Deinitializing service..")

        // Clearing importingData also makes any pending import-ready handling skip its chunk or
        // finalize step.
        if (importingData) {
            importingData = false
            logger.info("User left the activity so the ongoing import process is being aborted")
            sdk?.runOnCarThread {
                mapManager?.abortImport(transferId, 0)
            }
        }

        // clear, unlike dispose, keeps the CompositeDisposable usable, so a later init can add a
        // new highlight subscription.
        disposeBag.clear()
        // Keep the shown overlay so it can still be hidden after the reset
        val shownKmzFile = kmzFile
        val shownOverlayId = overlayId
        // After this reset kmzFile is null and overlayId is 0, so the lambda below reaches the
        // overlay only through the copies taken above.
        resetInstanceVariables()
        sdk?.runOnCarThread {
            mapManager?.let {
                shownKmzFile?.let { kmzFile ->
                    it.hideOverlay(kmzFile.filename, shownOverlayId)
                    it.remove(kmzFile.filename)
                }
                it.setListener(null)
            }
            logger.debug("..done")
        }
    }

    override fun updateMapWith(trips: List<Trip>, listType: BCODestinationListType): Single<Unit> {
        logger.debug("-> Updating map..")

        // Trips are copied into a new ArrayList, so later changes to the caller's list do not
        // alter the file being zipped.
        kmzFile = KmzFile(ArrayList(trips), listType)

        kmzFile?. let { kmzFile ->
            return zipService.zip(kmzFile)
                    .subscribeOnIO()
                    .doOnSuccess(BCOMapHandlerServiceUpdateMapWithInlinedWithLambda1(kmzFile, this))
                    .doOnError { error -> logger.error("..kmz file could not be created", error) }
                    .flatMap(BCOMapHandlerServiceUpdateMapWithClosure1x3)
        }
        return Single.just(Unit)
    }

    override fun highlight(trip: Trip) {
        // Only queues the trip; the subscription from subscribeToHighlightRequests decides when,
        // and whether, it reaches the map.
        highlightRelay.accept(trip)
    }

    override fun unhighlight() {
        // Current overlay visibility is the flag for runIfEnabled; empty filename and placemark id
        // clear the highlight, and mode 0 replaces the mode 2 that highlighting sets.
        sdk?.runIfEnabled(mapOverlayVisible.value!!) {
            logger.debug("-> Unhighlighting previous entry on overlay $overlayId")

            mapManager?. highlight("", overlayId, "")
            mapManager?. setMode(0)
        }
    }

    override fun onEvent(eventTransferId: Int, mapEvent: MapEvent) {
        when (mapEvent) {
            MapEvent.MAP_READY -> doOnMapReady()
            MapEvent.MAP_IMPORT_READY -> doOnMapImportReady(eventTransferId)
            MapEvent.MAP_IMPORT_DONE -> doOnMapImportDone(mapEvent)
            MapEvent.MAP_DELETE_DONE -> doOnMapDeleteDone()
            MapEvent.MAP_IMPORT_ABORT -> doOnMapImportAbort()
            else -> logger.warn("Unhandled map event $mapEvent")
        }
    }

    override fun mapEvent(): Flowable<MapEvent> {
        // With LATEST a slow subscriber skips to the newest event instead of buffering; in this
        // class only MAP_IMPORT_DONE is pushed to the relay.
        return mapEventRelay.toFlowable(BackpressureStrategy.LATEST)
    }

    private fun doOnMapReady() {
        logger.debug("MAP_EVENT: Map ready")
    }

    private fun doOnMapImportReady(eventTransferId: Int) {
        logger.debug("MAP_EVENT: Map import ready")

        // A ready event arriving after deinit or after finalizing must not send data.
        if (!importingData) {
            logger.warn("ImportReady for transferId %transferId does not start import because the importing process was aborted")
            return
        }

        if (sequenceCount == 0) {
            // Example: 2500 bytes with kmzSize 1000 gives ceil(2.5) = 3 chunks.
            sequenceCount = Math.ceil(kmzByteArray.size.toDouble() / kmzSize).toInt()
        }

        if (sequence < sequenceCount) {
            logger.debug("..importing data sequence $sequenceCount")
            sdk?.runIfEnabled(isInitialized) {
                if (importingData) {
                    // With those numbers the chunks are 0-1000, 1000-2000 and 2000-2500, the last
                    // cut short by min. importingData is checked again because deinit may clear it
                    // before this block runs.
                    mapManager?.importData(eventTransferId, sequence, kmzByteArray.copyOfRange(sequence * kmzSize, min(kmzByteArray.size, (sequence + 1) * kmzSize)))
                    // Each ready event sends one chunk, so the import only advances when the map
                    // service sends another MAP_IMPORT_READY.
                    ++sequence
                }
            }
        } else {
            // With 3 chunks, the fourth ready event reaches this branch and ends the import.
            logger.debug("..finalizing import after $sequenceCount sequences")
            sdk?.runIfEnabled(isInitialized) {
                if (importingData) {
                    // Cleared before finalizing so a duplicate ready event cannot finalize twice.
                    importingData = false
                    mapManager?.finalizeImport(eventTransferId)
                }
            }
        }
    }

    private fun doOnMapImportDone(event: MapEvent) {
        logger.debug("MAP_EVENT: Map import done")

        // Each finished import moves on to a new transfer id, and the chunk cursor starts again at
        // zero. sequenceCount is reset so the next import computes its own chunk count.
        transferId += 1
        sequence = 0
        sequenceCount = 0

        sdk?.runOnCarThread {
            kmzFile?.let { kmzFile ->
                logger.debug("..showing overlay for ${kmzFile.filename} with id ${overlayId}")

                // Uses the id chosen in init, which hide and highlight calls reuse.
                mapManager?.showOverlay(kmzFile.filename, overlayId)
                // Setting visibility to true releases any highlight waiting in the debounce.
                mapOverlayVisible.accept(true)
                mapEventRelay.accept(event)
            }
        }
    }

    private fun doOnMapDeleteDone() {
        logger.debug("MAP_EVENT: Map delete done")
    }

    private fun doOnMapImportAbort() {
        logger.debug("MAP_EVENT: Map import abort")
    }

    internal fun generateOverlayId() {
        // nextInt excludes the upper bound, so the id is 0 to 32767 and fits a positive Short.
        overlayId = RandomUtils.nextInt(0, 32768).toShort()
    }

    internal fun subscribeToHighlightRequests(): Boolean {
        // Each trip opens a window that ends 250 ms after the overlay is visible; a new trip
        // before then drops the older one, so only the last request of a burst is highlighted.
        val subscription = highlightRelay
                .debounce { _ ->
                    mapOverlayVisible.filter { it }
                                     .take(1)
                                     .delay(HIGHLIGHT_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
                }
                .subscribe({ trip ->
                    sdk?.runOnCarThread {
                        // Trips with no placemark in the current file are skipped without a log
                        // entry.
                        kmzFile?.let { kmzFile ->
                            kmzFile.getPlaceMarkFor(trip)?.let { placeMark ->
                                logger.debug("-> Highlighting ${placeMark.name} on overlay $overlayId")
                                mapManager?.highlight(kmzFile.filename, overlayId, placeMark.id)
                                mapManager?.setMode(2)
                            }
                        }
                    }
                }, { throwable ->
                    logger.debug("Unable to highlight map entry. This message should never appear.", throwable)
                })

        return disposeBag.add(subscription)
    }

    private fun resetInstanceVariables() {
        transferId = 1
        sequence = 0
        sequenceCount = 0
        kmzFile = null
        kmzSize = 0
        kmzByteArray = byteArrayOf()
        // Pushing false holds new highlight requests until the next overlay is shown.
        mapOverlayVisible.accept(false)
        overlayId = 0
        isInitialized = false
    }
}

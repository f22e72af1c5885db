/*
 * Shows a car-screen list of destinations. The kind of list, search point, distance cap and entry
 * limit come from the start Bundle, which getBundle in the companion builds. onCreate injects
 * dependencies on a separate thread and calls viewModel.init there. onStart, onStop and onDestroy
 * queue their work on the executor and go ahead only when joinInjectionThread returns true, since
 * the injected lateinit fields are unset before that. Each list the view model emits switches the
 * screen to an empty message or to one of two adapters and sends the trips to the map handler,
 * with widget changes posted through CarActivityUtils.runOnCarThread.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import android.graphics.Typeface
import android.os.Bundle
import com.sysalio.connected.ui.widget.CarLabel
import com.sysalio.connected.ui.widget.CarList
import com.sysalio.connected.ui.widget.CarListAdapter
import com.sysalio.connected.ui.widget.CarView
import com.velmeto.api.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import hu.akarnokd.rxjava.interop.RxJavaInterop
import de.torvatec.connected.lib.ResourceIds
import de.torvatec.connected.lib.a4a.bco.map.IBCOMapHandlerService
import de.torvatec.connected.lib.a4a.bco.models.BCOImageIdTextStringContainer
import de.torvatec.connected.lib.a4a.bco.models.BCOImageIdTextStringTextStringContainer
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IOnboardTextSupport
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCODestinationsListViewModel
import de.torvatec.connected.lib.a4a.bco.use_cases.views.adapters.BCODestinationsListAdapter
import de.torvatec.connected.lib.a4a.bco.use_cases.views.adapters.BCODestinationsWithDistanceListAdapter
import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.BCODestinationListType
import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.BCOListLocationType
import de.torvatec.connected.lib.a4a.bco.use_cases.views.internal.BCOCarActivity
import de.torvatec.connected.lib.a4a.common.annotations.CarThread
import de.torvatec.connected.lib.analytics.Analytics
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent
import de.torvatec.connected.lib.common.util.label.LabelFormatter
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarLabelUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import de.torvatec.connected.lib.common.safecall.CarViewUtils
import de.torvatec.connected.lib.common.safecall.CarWidgetUtils
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.journey_management.model.Destination
import de.torvatec.connected.lib.journey_management.model.Trip
import rx.subscriptions.CompositeSubscription

/**
 * [BCODestinationListCarActivity] retrieves the list of data from modules and displays them to the car
 * updates are pushed to the car as they are generated. components and listener are bound to the
 * car lifecycle methods.
 * When there is a second update, that list gets replaced.
 */
open class BCODestinationListCarActivity : BCOCarActivity() {

    /**
     * Adapter for RECENT and FREQUENT rows, which carry an icon and one text; it is created on
     * first access by the lazy initializer object. CHARGING_STATIONS and INVALID rows are also
     * added here.
     */
    internal val listAdapterWithoutDistance : BCODestinationsListAdapter by lazy(BCODestinationListCarActivityListAdapterWithoutDistanceClosure2)
    /**
     * Adapter for PARKING and GAS_STATIONS rows, which add a distance text that the view model can
     * update later by position.
     */
    internal val listAdapterWithDistance : BCODestinationsWithDistanceListAdapter by lazy(BCODestinationListCarActivityListAdapterWithDistanceClosure2)

    /**
     * Assigned only by the inject call on the injection thread, so lifecycle work reads these
     * fields after joinInjectionThread returns true.
     */
    lateinit var viewModel : IBCODestinationsListViewModel
    /**
     * Holds the list, distance and map subscriptions. onStop clears it so a later onStart can add
     * to it again, while onDestroy unsubscribes it for good.
     */
    lateinit var subscription : CompositeSubscription
    lateinit var analyticsSender : Analytics
    lateinit var beautificationHelper : LabelFormatter
    lateinit var onboardTextSupport : IOnboardTextSupport
    lateinit var mapHandlerService : IBCOMapHandlerService

    /**
     * Bound in findCarWidgets at the start of onCreate, before injection begins, so the widget
     * cleanup in onStop can use them without waiting.
     */
    open lateinit var title : CarView
    open lateinit var info : CarLabel
    /**
     * Declared nullable, and every show and hide goes through let, so an unset list is skipped.
     */
    open var listWithoutDistance : CarList? = null
    open var listWithDistance : CarList? = null

    /**
     * setLocationNameModificationParameter must set both fields before
     * modifyLocationNameToFitOnboard runs, because that method casts the typeface to non-null and
     * uses the width as the trim limit.
     */
    private var lazyTypeface : Typeface? = null
    private var lazyMaxWidth : Int = 0

    @CarThread
    override fun onCreate() {
        super.onCreate()
        // Widget lookup runs on the car thread before injection starts, so the widgets exist even
        // if injection is still running.
        findCarWidgets()

        val timeStamp = System.currentTimeMillis()
        logger.debug("CREATED.")

        // Injection runs off the car thread. viewModel.init is called right after it on the same
        // thread, because viewModel is only assigned by inject.
        injectThread = Thread(
                Runnable {
                    AppComponentHolder.getInstance().getBcoInjector().inject(this)
                    logger.debug("injecting done on thread ${Thread.currentThread().id}. Took: ${System.currentTimeMillis() - timeStamp} ms")
                    viewModel.init()
                })
        // Here run is Kotlin's scope function: start() executes the Runnable on the new thread,
        // and the ?. skips it when injectThread is null.
        injectThread?.run {
            start()
        }
    }

    @CarThread
    override fun onStart(data : Bundle?) {
        super.onStart(data)
        val timeStamp = System.currentTimeMillis()
        logger.debug("STARTED.")
        // Setup is queued on the executor rather than run on the car thread, because it must first
        // wait for the injection thread.
        executor.execute {
            if (joinInjectionThread()) {
                logger.debug("Joined with Inject Thread. Setup view.")

                // init contract
                val contract = rememberLastBundle(viewModel, data)

                // read args
                val type = contract?.getSerializable(ARG_LIST_TYPE) as BCODestinationListType? ?: BCODestinationListType.INVALID
                // A missing key falls back to a default: no location type means NEARBY, and a
                // missing list type on the line above becomes INVALID, which gets the generic
                // title and empty texts.
                val relativeTo = contract?.getSerializable(ARG_LIST_LOCATION_TYPE) as BCOListLocationType? ?: BCOListLocationType.NEARBY
                // An absent cap, or a null contract, becomes Int.MAX_VALUE before it is handed to
                // startWithType.
                val maxAirDistanceToDestination = contract?.getInt(ARG_MAX_AIR_DISTANCE_TO_DESTINATION, Int.MAX_VALUE) ?: Int.MAX_VALUE
                logger.debug("Searching within max air distance of $maxAirDistanceToDestination")

                var optionalLocation : LatLng? = null
                // ARG_COORDINATES holds a JSON string that Gson maps onto LatLng. Malformed JSON
                // is caught and leaves optionalLocation null, the same as when no string is given.
                val coordinateJsonString  = contract?.getString(ARG_COORDINATES)
                if (coordinateJsonString != null) {
                    try {
                        optionalLocation = Gson().fromJson(coordinateJsonString, LatLng::class.java)
                        logger.debug("Searching at location ${optionalLocation?.latitude} / ${optionalLocation?.longitude}")
                    } catch (jsonException: JsonSyntaxException) {
                        logger.warn("Unable to deserialize location, fallback to user/vehicle location")
                    }
                } else {
                    logger.debug("No optional coordinates to search at.")
                }

                // A value of -1 means no limit was given, and it is passed to startWithType
                // unchanged.
                val numberOfEntries = contract?.getInt(ARG_MAX_NUMBER_OF_ENTRIES, -1) ?: -1
                logger.debug("Searching with an entry limit of $numberOfEntries")

                // The title and loading state are posted before the list subscription exists, so
                // the waiting label shows until the first list arrives.
                setTitle(type, relativeTo)
                setLoading()

                setupWithType(type, optionalLocation, maxAirDistanceToDestination, numberOfEntries)

                logger.debug("Setup completed. Took: ${System.currentTimeMillis() - timeStamp} ms")
            } else {
                logger.warn("Setup failed onStart, negative response from inject thread")
            }
        }
    }

    @CarThread
    override fun onStop() {
        logger.debug("STOPPED. Cleaning up lifecycle objects")
        // Widgets are reset at once on the car thread, while the rest waits for injection on the
        // executor. super.onStop() runs right after the work is queued, not after it finishes.
        cleanUpCarWidgets()
        executor.execute {
            if (joinInjectionThread()) {
                // Clearing instead of unsubscribing keeps the CompositeSubscription usable, so the
                // next onStart can add new subscriptions to it.
                mapHandlerService.deinit()
                subscription.clear()
                viewModel.stop()
                logger.debug("All cleaned up")
            } else {
                logger.warn("Clean up failed onStop, negative response from inject thread")
            }
        }
        super.onStop()
    }

    @CarThread
    override fun onDestroy() {
        // If injection never completed, subscription is still uninitialized and touching it would
        // throw, so it is checked inside the queued cleanup, after the join.
        logger.debug("DESTROYED. Cleaning up all objects")
        executor.execute {
            if (joinInjectionThread()) {
                if (this::subscription.isInitialized) {
                    subscription.unsubscribe()
                }
                // Called after the unsubscribe, so no list update from the view model reaches this
                // activity during deinit.
                viewModel.deinit()
                logger.debug("All cleaned up")
            } else {
                logger.warn("Clean up failed onDestroy, negative response from inject thread")
            }
        }
        super.onDestroy()
    }

    private fun setupWithType(type: BCODestinationListType,
                              optionalLocation : LatLng?,
                              maxAirDistanceToDestination : Int,
                              numberOfEntries : Int) {
        logger.debug("List is of type: $type")

        // Each emission replaces the screen content: an empty list shows the empty message,
        // otherwise setContent clears and refills the matching adapter. Errors are only logged, so
        // the loading label stays up.
        subscription.add(viewModel.listUpdate().subscribe({ trips ->
            if (trips.isEmpty()) {
                setEmpty(type)
            } else {
                setContent(type, trips)
            }
        }, {
            logger.warn("Unable to setup listWithoutDistance with type $type")
        }))

        // The subscription above is added before startWithType, so any list the view model emits
        // once started reaches this subscriber.
        viewModel.startWithType(type, optionalLocation, maxAirDistanceToDestination, numberOfEntries)
    }

    private fun setLoading() {
        logger.debug("Setting list to loading state")
        // Both lists are hidden and the info label shows the loading text with a waiting indicator
        // until setEmpty or the content closure replaces it.
        CarActivityUtils.runOnCarThread(this) {
            CarLabelUtils.setText(info, 289)
            CarLabelUtils.startWaiting(info)
            CarWidgetUtils.show(info)
            listWithDistance?.let { CarWidgetUtils.hide(it) }
            listWithoutDistance?.let { CarWidgetUtils.hide(it) }
        }
    }

    private fun setContent(type: BCODestinationListType, list: List<Trip>) {
        logger.debug("Setting list content...")

        // Only RECENT and FREQUENT skip the distance column. Every other type, CHARGING_STATIONS
        // and INVALID included, clears the distance adapter and subscribes to distance updates.
        val setupWithoutDistance = (type == BCODestinationListType.RECENT || type == BCODestinationListType.FREQUENT)

        // The typeface and width are set here, before the closure is posted, so any row text built
        // for this list uses the width for its column layout.
        setLocationNameModificationParameter(setupWithoutDistance)
        if (setupWithoutDistance) {
            logger.debug("...without distance parameter")
            CarListAdapterUtils.clear(listAdapterWithoutDistance)
        } else {
            logger.debug("...with distance parameter")
            CarListAdapterUtils.clear(listAdapterWithDistance)
            subscribeToDistanceUpdates()
        }

        // The map receives the whole trip list for every type, on its own subscription in parallel
        // with the list rows.
        subscribeToMapImport(type, list)

        CarActivityUtils.runOnCarThread(this, BCODestinationListCarActivitySetContentClosure(this, type, list, setupWithoutDistance))
    }

    /**
     * Appends one row per trip to the adapter chosen by type and tracks one analytics event per
     * trip. Distance rows also get their list index, which is used to register each row for
     * distance updates. CHARGING_STATIONS and INVALID add a fixed row with empty text for each
     * trip.
     */
    internal fun setListData(type: BCODestinationListType, list: List<Trip>) {
        list.forEachIndexed { index, trip ->
            when (type) {
                BCODestinationListType.RECENT -> {
                    setDataWithoutDistance(listAdapterWithoutDistance, 192, trip)
                    analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_RECENT_DESTINATION_EXECUTED)
                }
                BCODestinationListType.FREQUENT -> {
                    setDataWithoutDistance(listAdapterWithoutDistance, 196, trip)
                    analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_FREQUENT_DESTINATION_EXECUTED)
                }
                BCODestinationListType.PARKING -> {
                    setDataWithDistance(listAdapterWithDistance, 195, index, trip)
                    analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_PARKING_STATION_SEARCH_EXECUTED)
                }
                BCODestinationListType.GAS_STATIONS -> {
                    setDataWithDistance(listAdapterWithDistance, 174, index, trip)
                    analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_FUEL_SEARCH_EXECUTED)
                }
                BCODestinationListType.CHARGING_STATIONS,
                BCODestinationListType.INVALID -> {
                    CarListAdapterUtils.addItem(listAdapterWithoutDistance, BCOImageIdTextStringContainer(183, ""))
                }
            }
        }
    }

    private fun subscribeToMapImport(type: BCODestinationListType, trips : List<Trip>) {
        // The map handler is first initialized with carApplication, and only after that Single
        // succeeds does flatMap call updateMapWith. Both Singles are converted with RxJavaInterop
        // so they fit the RxJava 1 CompositeSubscription. A failure in either step is only logged.
        subscription.add(RxJavaInterop.toV1Single(mapHandlerService.init(carApplication))
                .flatMap {
                    RxJavaInterop.toV1Single(mapHandlerService.updateMapWith(trips, type))
                }
                .subscribe({
                    logger.debug("Init map update with location data")
                }, {
                    logger.debug("Failed to init map update with location data", it)
                }))
    }

    /**
     * Takes a selected row index. -1 and any index not below the size of viewModel.getData() are
     * ignored: for example, index 5 with three trips does nothing, as does null data. Index 1
     * highlights the second trip.
     */
    internal fun highlightItem(selectedIndex : Int) {
        viewModel.getData()?.let {
            if (selectedIndex != -1 && it.size > selectedIndex) {
                mapHandlerService.highlight(it[selectedIndex])
            }
        }
    }

    private fun subscribeToDistanceUpdates() {
        // Each distance value goes to the closure object, which receives this activity. Errors are
        // logged only and end this subscription.
        subscription.add(viewModel.distanceUpdate().subscribe(BCODestinationListCarActivitySubscribeToDistanceUpdatesClosure(this), {
            logger.error("Unable to get distance update", it)
        }))
    }

    private fun setDataWithoutDistance(adapter: CarListAdapter<BCOImageIdTextStringContainer>,
                                       iconId: Int,
                                       trip: Trip) {
        // The row text is the trimmed label followed directly by the address, with no separator
        // added here.
        CarListAdapterUtils.addItem(
                adapter,
                BCOImageIdTextStringContainer(iconId, modifyLocationNameToFitOnboard(trip.finalDestination) + trip.finalDestination.address))
    }

    private fun setDataWithDistance(adapter: CarListAdapter<BCOImageIdTextStringTextStringContainer>,
                                    iconId: Int,
                                    position: Int,
                                    trip: Trip) {
        // The distance text starts as "-- ". The container is then registered with the view model
        // together with its position, so the view model can update that row later.
        val container = BCOImageIdTextStringTextStringContainer(
                iconId,
                modifyLocationNameToFitOnboard(trip.finalDestination) + trip.finalDestination.address,
                "-- ")

        CarListAdapterUtils.addItem(adapter, container)
        viewModel.subscribeToDistanceUpdateFor(position, container, trip)
    }

    /**
     * PARKING picks its title by relativeTo: any value other than AT_DESTINATION gets one text,
     * and AT_DESTINATION or null gets the other. Because onStart turns a missing value into
     * NEARBY, a missing key ends up in the first branch.
     */
    private fun setTitle(type: BCODestinationListType, relativeTo : BCOListLocationType?) {
        val titleId = when (type) {
            BCODestinationListType.RECENT -> {
                264
            }
            BCODestinationListType.FREQUENT -> {
                265
            }
            BCODestinationListType.PARKING -> {
                if (relativeTo != null && relativeTo != BCOListLocationType.AT_DESTINATION) {
                    267
                } else {
                    269
                }
            }
            BCODestinationListType.GAS_STATIONS -> {
                266
            }
            BCODestinationListType.CHARGING_STATIONS, BCODestinationListType.INVALID -> {
                205
            }
        }

        CarActivityUtils.runOnCarThread(this) {
            CarViewUtils.setText(title, titleId)
        }
    }

    private fun setEmpty(type : BCODestinationListType) {
        logger.debug("Setting list to empty state")

        // All four supported types share one empty text. CHARGING_STATIONS and INVALID reuse the
        // same id they get as their title.
        val emptyTextId = when (type) {
            BCODestinationListType.RECENT,
            BCODestinationListType.FREQUENT,
            BCODestinationListType.PARKING,
            BCODestinationListType.GAS_STATIONS -> {
                287
            }
            BCODestinationListType.CHARGING_STATIONS,
            BCODestinationListType.INVALID -> {
                205
            }
        }

        // Stops the waiting indicator started by setLoading, hides both lists and shows only the
        // label.
        CarActivityUtils.runOnCarThread(this) {
            CarLabelUtils.setText(info, emptyTextId)
            CarLabelUtils.stopWaiting(info)
            listWithDistance?.let { CarWidgetUtils.hide(it) }
            listWithoutDistance?.let { CarWidgetUtils.hide(it) }
            CarWidgetUtils.show(info)
        }
    }

    @CarThread
    open fun findCarWidgets() {
        // The title widget id is the value of getStateId, so a subclass that overrides getStateId
        // also changes which widget becomes the title.
        title = findWidgetById(getStateId()) as CarView
        info = findWidgetById(114) as CarLabel
        listWithoutDistance = findWidgetById(115) as CarList
        listWithDistance = findWidgetById(116) as CarList
    }

    @CarThread
    private fun cleanUpCarWidgets() {
        logger.debug("Resetting all car widgets to a neutral state")

        // Touching the lazy adapters here creates them if setContent never did, so both are always
        // cleared.
        CarViewUtils.setText(title, 255)
        CarListAdapterUtils.clear(listAdapterWithDistance)
        CarListAdapterUtils.clear(listAdapterWithoutDistance)
    }

    @CarThread
    override fun getStateId(): Int {
        return 26
    }

    private fun setLocationNameModificationParameter(setupWithoutDistance: Boolean) {
        // The typeface is loaded from assets once and kept. The width is recomputed on every
        // setContent call, because it depends on whether the distance column is shown.
        if (lazyTypeface == null) {
            lazyTypeface = Typeface.createFromAsset(carApplication.androidContext.assets, "fonts/BMWTALG_3_000.ttf")
        }

        lazyMaxWidth = if (setupWithoutDistance) {
            carApplication.androidContext.resources.getInteger(ResourceIds.Integers.ONBOARD_LIST_WIDTH_WITHOUT_DISTANCE)
        } else {
            carApplication.androidContext.resources.getInteger(ResourceIds.Integers.ONBOARD_LIST_WIDTH_WITH_DISTANCE)
        }
    }

    /**
     * Formats the destination label, then has onboardTextSupport trim it to lazyMaxWidth at the
     * onboard list font size, using the cached typeface. Callers append the address directly after
     * the result.
     */
    private fun modifyLocationNameToFitOnboard(destination: Destination): String {
        val string = beautificationHelper.formatLabel(destination)

        return onboardTextSupport.trimTextToFitWidthOnboardWithLinebreak(
                string,
                carApplication.androidContext.resources.getInteger(ResourceIds.Integers.ONBOARD_LIST_FONT_SIZE).toFloat(),
                lazyMaxWidth.toFloat(),
                lazyTypeface as Typeface)
    }

    /**
     * Bundle keys shared by getBundle, which writes them, and onStart, which reads them.
     */
    companion object {
        const val ARG_LIST_TYPE = "argListType"
        const val ARG_COORDINATES = "argCoordinates"
        const val ARG_LIST_LOCATION_TYPE = "argListLocationType"
        const val ARG_MAX_NUMBER_OF_ENTRIES = "argMaxNumberOfEntries"
        const val ARG_MAX_AIR_DISTANCE_TO_DESTINATION = "argMaxAirDistanceToDestination"

        /**
         * Builds the Bundle that onStart reads. Only the list type is always stored; each null
         * argument is left out, so onStart applies its default: NEARBY, Int.MAX_VALUE, -1, or no
         * coordinates. For example, getBundle(PARKING, limit = 5) stores only the type and 5.
         * location must be JSON that Gson can map onto LatLng.
         */
        @JvmStatic
        fun getBundle(listType : BCODestinationListType,
                      limit: Int? = null,
                      location : String? = null,
                      maxAirDistance : Int? = null,
                      listLocationType : BCOListLocationType? = null) : Bundle {
            val bundle = Bundle()
            bundle.putSerializable(ARG_LIST_TYPE, listType)
            if (location != null) {
                bundle.putString(ARG_COORDINATES, location)
            }
            if (listLocationType != null) {
                bundle.putSerializable(ARG_LIST_LOCATION_TYPE, listLocationType)
            }
            if (limit != null) {
                bundle.putInt(ARG_MAX_NUMBER_OF_ENTRIES, limit)
            }
            if (maxAirDistance != null) {
                bundle.putInt(ARG_MAX_AIR_DISTANCE_TO_DESTINATION, maxAirDistance)
            }

            return bundle
        }
    }
}

/*
 * Runs a car-screen activity that shows a list of trips and a single-item context graphic, driven
 * by a view model that is injected off the car thread. onCreate looks up the widgets, then starts
 * a thread that runs injection, gives the view model a context widget manager and calls init.
 * Every later lifecycle callback posts its work to executor, and that work goes ahead only when
 * joinInjectionThread() returns true, so viewModel and subscription are touched only after that
 * thread has run. onStart subscribes widget-updating handlers to the view model's streams and then
 * starts it, pause and resume are forwarded, onStop clears the subscriptions and stops the view
 * model, and onDestroy unsubscribes and deinits it.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.gen.CarR
import android.os.Bundle

import com.sysalio.connected.CarContext
import com.sysalio.connected.ui.widget.CarLabel
import com.sysalio.connected.ui.widget.custom.CarCustomList
import com.sysalio.connected.ui.widget.custom.CustomListAdapter

import de.torvatec.connected.lib.ResourceIds
import de.torvatec.connected.lib.a4a.bco.managers.BCOContextWidgetManager
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOMultipleTripsSharedViewModel
import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.ContextWidgetId
import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.a4a.bco.use_cases.views.internal.BCOCarActivity
import de.torvatec.connected.lib.a4a.common.annotations.CarThread
import de.torvatec.connected.lib.a4a.common.annotations.ThreadSafe
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import de.torvatec.connected.lib.common.safecall.CarListUtils
import de.torvatec.connected.lib.common.safecall.CarWidgetUtils
import de.torvatec.connected.lib.journey_management.model.Trip
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder

import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

class BCOActivityCarActivity : BCOCarActivity() {

    override fun getStateId() = 24

    /**
     * Set by the inject(this) call on the inject thread, not in onCreate itself; the thread reads
     * it on its very next steps, so inject must assign it.
     */
    lateinit var viewModel: IBCOMultipleTripsSharedViewModel
    /**
     * This and the two widget fields below are assigned in findCarWidgets during onCreate, before
     * the inject thread starts.
     */
    internal lateinit var contextWidget: CarCustomList
    internal lateinit var tripWidget: CarCustomList
    internal lateinit var noTripLabel: CarLabel
    /**
     * Holds every stream subscription made in subscribeToViewModel; it is cleared in onStop and
     * unsubscribed for good in onDestroy.
     */
    lateinit var subscription: CompositeSubscription

    @CarThread
    override fun onCreate() {
        super.onCreate()
        findCarWidgets()
        val onCreateStart = System.currentTimeMillis()
        logger.debug("CREATED.")
        // The steps keep this order: injection must run first because the next two lines use
        // viewModel, and the manager is handed over before init.
        injectThread = Thread {
            AppComponentHolder.getInstance().getBcoInjector().inject(this)
            logger.debug("injecting done on thread ${Thread.currentThread().id}. Took: ${System.currentTimeMillis() - onCreateStart} ms")
            // The cast throws ClassCastException if carApplication is not a CarContext.
            viewModel.injectContextWidgetManager(BCOContextWidgetManager(carApplication as CarContext))
            viewModel.init()
        }
        injectThread?.start()
    }

    @CarThread
    override fun onStart(oldState: Bundle?) {
        super.onStart(oldState)
        val onStartStart = System.currentTimeMillis()
        logger.debug("STARTED.")
        // Posting to executor keeps the car thread from blocking while the join waits for the
        // inject thread.
        executor.execute {
            if (joinInjectionThread()) {
                // Handlers are added before start so they are in place when the view model starts.
                subscribeToViewModel()
                viewModel.start()
                logger.debug("All cleaned up. Took: ${System.currentTimeMillis() - onStartStart} ms")
            } else {
                logger.warn("Setup failed onStart, negative response from inject thread")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        executor.execute {
            // Unlike onStart, a false result from the join is skipped here with no warning;
            // onResume does the same.
            if (joinInjectionThread()) {
                viewModel.pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        executor.execute {
            if (joinInjectionThread()) {
                viewModel.resume()
            }
        }
    }

    @CarThread
    override fun onStop() {
        // The widgets are reset before any executor work is posted and before super.onStop runs.
        cleanUpCarWidgets()
        val onStopStart = System.currentTimeMillis()
        logger.debug("STOPPED. Cleaning up lifecycle objects")
        executor.execute {
            if (joinInjectionThread()) {
                // clear() unsubscribes and drops the current subscriptions but keeps the composite
                // usable, so the next onStart can add new ones.
                subscription.clear()
                viewModel.stop()
                logger.debug("All cleaned up. Took: ${System.currentTimeMillis() - onStopStart} ms")
            } else {
                logger.warn("Clean up failed onStop, negative response from inject thread")
            }
        }
        // super.onStop runs right after posting, so the posted clean-up may finish after this
        // method has returned.
        super.onStop()
    }

    @CarThread
    override fun onDestroy() {
        // subscription is only set once injection has run, so it is checked after the join
        val onDestroyStart = System.currentTimeMillis()
        logger.debug("DESTROYED. Cleaning up all objects")
        executor.execute {
            if (joinInjectionThread()) {
                if (this::subscription.isInitialized) {
                    // After unsubscribe() the composite cannot be reused: anything added later is
                    // unsubscribed at once.
                    subscription.unsubscribe()
                }
                viewModel.deinit()
                logger.debug("All cleaned up. Took: ${System.currentTimeMillis() - onDestroyStart} ms")
            } else {
                logger.warn("Clean up failed onDestroy, negative response from inject thread")
            }
        }
        super.onDestroy()
    }

    @ThreadSafe
    private fun subscribeToViewModel() {
        // Both helpers add to the same composite, so a single clear or unsubscribe ends every
        // stream.
        subscribeToTripRelatedEvents()
        subscribeToButtonUserIntents()
    }

    @ThreadSafe
    private fun subscribeToTripRelatedEvents() {
        // In RxJava 1 an onError ends that subscription, so after any error handler below runs,
        // that stream delivers nothing more until the next onStart subscribes again.
        subscription.add(
                viewModel
                        .onNextTripReceived()
                        .subscribe(
                                BCOActivityCarActivitySubscribeToTripRelatedEventsClosure(this),
                                BCOActivityCarActivitySubscribeToTripRelatedEventsClosure2
                        )
        )

        subscription.add(
                viewModel
                        .onNoNextTripsReceived()
                        .subscribe(
                                BCOActivityCarActivitySubscribeToTripRelatedEventsClosure3(this),
                                Action1 { throwable ->
                                    logger.error("Unable to receive no next trips", throwable)
                                }
                        )
        )
        // If a context widget update fails, the graphic falls back to the default set by
        // setDefaultContextWidgetAndAdapter.
        subscription.add(
                viewModel
                        .onContextWidgetUpdateReceived()
                        .subscribe(
                                BCOActivityCarActivitySubscribeToTripRelatedEventsClosure5(this),
                                Action1 {
                                    logger.warn("Unable to set new context widget bitmap data")
                                    setDefaultContextWidgetAndAdapter()
                                }
                        )
        )

        // Also resets to the default graphic, but only when the view model emits on this stream,
        // not on error.
        subscription.add(
                viewModel
                        .defaultContextWidget()
                        .subscribe(
                                Action1 {
                                    logger.debug("Setting context widget to default data set")
                                    setDefaultContextWidgetAndAdapter()
                                },
                                Action1 {
                                    throwable -> logger.error("Unable to set default context widget", throwable)
                                }
                        )
        )

        subscription.add(
                viewModel
                        .onTripNameUpdateReceived()
                        .subscribe(
                                BCOActivityCarActivitySubscribeToTripRelatedEventsClosure9(this),
                                Action1 { throwable ->
                                    logger.error("Unable to receive trip name update", throwable)
                                }
                        )
        )

        subscription.add(
                viewModel
                        .onTripAddressUpdateReceived()
                        .subscribe(
                                BCOActivityCarActivitySubscribeToTripRelatedEventsClosure11(this),
                                Action1 { throwable ->
                                    logger.error("Unable to receive trip address update", throwable)
                                }
                        )
        )

        subscription.add(
                viewModel
                        .onEtaUpdateReceived()
                        .subscribe(
                                BCOActivityCarActivitySubscribeToTripRelatedEventsClosure13(this),
                                Action1 { throwable ->
                                    logger.error("Unable to receive ETA update", throwable)
                                }
                        )
        )

        subscription.add(
                viewModel
                        .onTripArrivalTimeUpdateReceived()
                        .subscribe(
                                BCOActivityCarActivitySubscribeToTripRelatedEventsClosure15(this),
                                Action1 { throwable ->
                                    logger.error("Unable to receive trip arrival time update", throwable)
                                }
                        )
        )

        subscription.add(
                viewModel
                        .onTrafficLevelUpdateReceived()
                        .subscribe(
                                BCOActivityCarActivitySubscribeToTripRelatedEventsClosure17(this),
                                Action1 { throwable ->
                                    logger.error("Unable to receive traffic level update", throwable)
                                }
                        )
        )


    }

    @CarThread
    internal fun refreshAdapterItems(adapter: CustomListAdapter, tripList: List<Trip>) {

        // Items are read by position, so the adapter must already hold at least tripList.size
        // items; for a list of 3, indexes 0, 1 and 2 must exist.
        tripList.forEachIndexed { index, trip ->
            logger.debug("Set widget item with index $index for ${trip.id} / ${trip.name}")
            val listItem = adapter.getItem(index)
            listItem.setAsset(
                    TripWidgetId.ICON.identifier,
                    183
            )
            listItem.setString(
                    TripWidgetId.TEXT_1ST_ROW.identifier,
                    trip.finalDestination.name)
            listItem.setString(
                    TripWidgetId.TEXT_2ND_ROW.identifier,
                    trip.finalDestination.address)
            listItem.setString(
                    TripWidgetId.TEXT_MEETING.identifier,
                    carApplication.androidContext.getString(ResourceIds.StringResources.empty_time)
            )
            listItem.setAsset(
                    TripWidgetId.ICON_MEETING.identifier,
                    171
            )
            // The arrival text is left blank here, while the meeting text comes from a string
            // resource.
            listItem.setString(
                    TripWidgetId.TEXT_ARRIVAL.identifier, ""
            )
            listItem.setAsset(
                    TripWidgetId.ICON_ARRIVAL.identifier,
                    150
            )

            // The changed item is written back at the same index it was read from.
            CarListAdapterUtils.updateItem(adapter, index, listItem)
        }
    }

    @ThreadSafe
    internal fun setItemListeners(tripList: List<Trip>) {

        // The lambdas capture this tripList, so indexes map onto the list given in this call.
        // Index -1 and any index past the end are ignored; with 3 trips, indexes 0 to 2 act and
        // index 3 does nothing.
        CarListUtils.setOnItemClickListener(tripWidget) { _, index ->
            if (index != -1 && index < tripList.size) {
                logger.debug("Trip widget index $index clicked. Requesting details for ${tripList[index].id} with name ${tripList[index].name}")
                viewModel.onClickListItem(tripList[index])
            }
        }

        // Selecting an item only asks the view model to update the context widget, while clicking
        // it (above) opens trip details via onClickListItem.
        CarListUtils.setOnItemSelectedListener(tripWidget) { _, index ->
            if (index != -1 && index < tripList.size) {
                logger.debug("Trip widget index $index selected. Requesting context widget update for ${tripList[index].id} with name ${tripList[index].name}")
                viewModel.updateContextWidgetForTripContainer(tripList[index])
            }
        }
    }

    @ThreadSafe
    private fun subscribeToButtonUserIntents() {

        subscription.add(
                viewModel
                        .goToTripDetailsIntent()
                        .subscribe(
                                Action1 {
                                    // Logs the trip fields, then launches the detail activity with
                                    // a bundle built from the same trip.
                                    detailledTrip -> run {
                                        logger.debug("Intent to go trip details...")
                                        logger.debug("... for id ${detailledTrip.id}")
                                        logger.debug("... for name ${detailledTrip.name}")
                                        logger.debug("... for address ${detailledTrip.finalDestination.address}")
                                        logger.debug("Opening state [CarR.layout.BCODetailTrip]")
                                        CarActivityUtils.launchActivity(
                                                this@BCOActivityCarActivity,
                                                BCOActivityDetailTripCarActivity::class.java,
                                                BCODetailTripCarActivity.getBundle(detailledTrip)
                                        )
                                    }
                                },
                                Action1 { throwable ->
                                    logger.error("Unable to handle go to trip detail intent", throwable)
                                }
                        )
        )
    }

    @ThreadSafe
    internal fun setDefaultContextWidgetAndAdapter() {
        logger.debug("Setting default context widget")
        // The work is moved to the car thread because getContextWidgetCustomListAdapter is
        // car-thread only, while this method may be called from stream handlers.
        CarActivityUtils.runOnCarThread(this) {
            val adapter = getContextWidgetCustomListAdapter()
            // Index 0 is valid because the context adapter is created with exactly one item.
            val listItem = adapter.getItem(0)
            listItem.setAsset(
                    ContextWidgetId.GRAPHIC.identifier,
                    150
            )
            CarListAdapterUtils.updateItem(adapter, 0 , listItem)
        }
    }
    @ThreadSafe
    internal fun getTripWidgetCustomListAdapter(): CustomListAdapter {

        // A nullable cast: a missing adapter gives null, but an adapter of another type throws
        // ClassCastException.
        var adapter  = tripWidget.adapter as CustomListAdapter?
        if (adapter == null) {
            logger.trace("CustomListAdapter for trips was null, creating one.")
            // Creates an adapter when the widget has none.
            adapter = tripWidget.createAdapter()
            logger.trace("...done")
        } else {
            logger.trace("CustomListAdapter for trips already exists. Clearing old entries.")
            // An existing adapter is cleared, so callers always get one with no old entries.
            CarListAdapterUtils.clear(adapter)
            logger.trace("...done")
        }
        return adapter as CustomListAdapter
    }


    @CarThread
    internal fun getContextWidgetCustomListAdapter() : CustomListAdapter {

        var adapter = contextWidget.adapter as CustomListAdapter?

        if (adapter == null) {
            logger.trace("Setting up adapter for context widget list")
            // Built with exactly one item, which every caller reads and updates at index 0.
            adapter = contextWidget.createAdapter().apply {
                val items = createItems(1)
                addItems(listOf(*items))
            }
            // Setting it on the widget lets later calls find it and skip this set-up.
            contextWidget.setAdapter(adapter)
            logger.trace("...done")
        }

        return adapter as CustomListAdapter
    }

    @CarThread
    internal fun getTripsWidgetCustomListAdapter() : CustomListAdapter {
        // Unlike getTripWidgetCustomListAdapter, this neither creates nor clears: it throws
        // IllegalStateException when the widget has no adapter.
        return (tripWidget.adapter as CustomListAdapter?) ?: throw IllegalStateException("Trips list adapter must not be null at this point")
    }

    @CarThread
    private fun cleanUpCarWidgets () {
        // Resets the context graphic the same way as setDefaultContextWidgetAndAdapter, then
        // empties the trip list and hides it.
        CarActivityUtils.runOnCarThread(this) {
            val adapter = getContextWidgetCustomListAdapter()
            val listItem = adapter.getItem(0)
            listItem.setAsset(
                    ContextWidgetId.GRAPHIC.identifier,
                    150
            )
            CarListAdapterUtils.updateItem(adapter, 0 , listItem)
            CarListAdapterUtils.clear(tripWidget.adapter)
            CarWidgetUtils.hide(tripWidget)
        }
    }


    @CarThread
    private fun findCarWidgets() {
        // Each cast throws ClassCastException if the layout gives a widget of another type for
        // that id.
        contextWidget = findWidgetById(CarR.id.a_trafficIllustration) as CarCustomList
        tripWidget = findWidgetById(CarR.id.a_activity) as CarCustomList
        noTripLabel = findWidgetById(CarR.id.a_noTripsHintLabel) as CarLabel
    }
}

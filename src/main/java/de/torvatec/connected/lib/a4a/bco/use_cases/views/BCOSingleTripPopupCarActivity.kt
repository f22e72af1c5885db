/*
 * Runs a car-screen popup for a single trip. onCreate finds the widgets on the car thread, then
 * starts a separate thread that injects dependencies and initializes the view model. onStart hands
 * the start bundle to an executor task, while the subscribe methods add one subscription per view
 * model stream to a shared CompositeSubscription and route each value to a widget, the title, a
 * button or the hide-popup action. onStop and onDestroy queue teardown on the same executor and
 * run it only after joinInjectionThread succeeds. Button clicks are only forwarded to the view
 * model.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.gen.CarR
import android.os.Bundle

import com.sysalio.connected.ui.widget.CarButton
import com.sysalio.connected.ui.widget.CarView
import com.sysalio.connected.ui.widget.custom.CarCustomList

import de.torvatec.connected.lib.a4a.bco.managers.BCOContextWidgetManager
import de.torvatec.connected.lib.a4a.bco.managers.IBCOContextWidgetManager
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOSingleTripSharedViewModel
import de.torvatec.connected.lib.a4a.bco.use_cases.views.internal.BCOSingleWidgetCarActivity
import de.torvatec.connected.lib.a4a.common.IA4AHelper
import de.torvatec.connected.lib.a4a.common.annotations.CarThread
import de.torvatec.connected.lib.a4a.common.annotations.ThreadSafe
import de.torvatec.connected.lib.common.safecall.runOnCarThread
import de.torvatec.connected.lib.common.safecall.setOnClick
import de.torvatec.connected.lib.common.cache.Singleton
import de.torvatec.connected.lib.common.util.label.LabelFormatter
import de.torvatec.connected.lib.journey_management.model.Trip
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder

import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

import javax.inject.Inject

class BCOSingleTripPopupCarActivity : BCOSingleWidgetCarActivity() {

    companion object {

        /**
         * Key under which getBundle stores the trip; code reading the trip back out of the start
         * bundle must use the same key.
         */
        const val ARG_TRIP = "argTrip"

        @JvmStatic
        fun getBundle(trip: Trip): Bundle {
            return Bundle().apply {
                putParcelable(ARG_TRIP, trip)
            }
        }
    }

    /**
     * Injected fields stay unassigned until the injection thread started in onCreate has run, and
     * reading a lateinit property before then throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var subscription: CompositeSubscription

    @Inject lateinit var viewModel: IBCOSingleTripSharedViewModel

    @Inject lateinit var a4aHelper: IA4AHelper

    @Inject lateinit var beautificationHelper: LabelFormatter

    /**
     * Assigned only by findCarWidgets during onCreate, so any car-thread code touching these
     * widgets must run after onCreate.
     */
    internal lateinit var contextWidget: CarCustomList
    internal lateinit var tripWidget: CarCustomList
    internal lateinit var title: CarView
    internal lateinit var startGuidanceButton: CarButton
    internal lateinit var goToAppButton: CarButton

    /**
     * Hides popup if some deletion happen
     */
    private val hidePopupSubscriber: Action1<Singleton> = BCOSingleTripPopupCarActivityHidePopupSubscriberClosure(this)

    /**
     * findCarWidgets also uses this value as the widget id of the title view, so the two stay
     * coupled.
     */
    @CarThread
    override fun getStateId(): Int = 20

    /**
     * Every subscribe method adds to subscription, so the injection thread must have finished
     * first, and calling this twice would register every stream twice. Only the click-listener
     * setup is posted to the car thread; the remaining work runs on the calling thread.
     */
    @ThreadSafe
    internal fun subscribeToViewModel() {
        logger.debug("subscribing to updates from view model")
        subscribeToUiComponentState()
        subscribeToUserRelatedEvents()
        subscribeToTripRelatedEvents()
        subscribeToButtonUserIntents()
        subscribeToDestructiveEvents()
    }

    @ThreadSafe
    private fun subscribeToUiComponentState() {
        // Each error handler only logs, and under the RxJava 1 contract an error also ends that
        // stream. The affected widget then stops updating until the streams are subscribed again.
        subscription.add(viewModel.startGuidanceButtonEnabled().subscribe(
                BCOSingleTripPopupCarActivitySubscribeToUiComponentStateClosure(this@BCOSingleTripPopupCarActivity),
                object : Action1<Throwable> {
                    override fun call(throwable: Throwable) =
                            logger.error("Unable to get guidance button state", throwable)
                }
        ))

        subscription.add(viewModel.goToAppButtonVisible().subscribe(
                BCOSingleTripPopupCarActivitySubscribeToUiComponentStateClosure3(this@BCOSingleTripPopupCarActivity),
                object : Action1<Throwable> {
                    override fun call(throwable: Throwable) =
                            logger.error("Unable to get app button visibility", throwable)
                }
        ))

        subscription.add(viewModel.addressWidgetVisible().subscribe(
                BCOSingleTripPopupCarActivitySubscribeToUiComponentStateClosure5(this@BCOSingleTripPopupCarActivity),
                object : Action1<Throwable> {
                    override fun call(throwable: Throwable) =
                            logger.error("Unable to get address widget visibility", throwable)
                }
        ))

        subscription.add(viewModel.contextWidgetVisible().subscribe(
                BCOSingleTripPopupCarActivitySubscribeToUiComponentStateClosure7(this@BCOSingleTripPopupCarActivity),
                object : Action1<Throwable> {
                    override fun call(throwable: Throwable) =
                            logger.error("Unable to get context widget visibility", throwable)
                }
        ))
    }

    @ThreadSafe
    private fun subscribeToUserRelatedEvents() {
        subscription.add(viewModel.stateTitle().subscribe(
                BCOSingleTripPopupCarActivitySubscribeToUserRelatedEventsClosure(this@BCOSingleTripPopupCarActivity),
                object : Action1<Throwable> {
                    override fun call(throwable: Throwable) =
                            logger.error("Unable to get state title", throwable)
                }
        ))
    }

    @ThreadSafe
    private fun subscribeToTripRelatedEvents() {
        // setClickListeners is marked @CarThread, and this method may run on another thread, so
        // the listener setup is posted to the car thread instead of being called directly.
        runOnCarThread { setClickListeners() }

        // Next-trip values first pass the filter closure, and any value it rejects never reaches
        // the handler.
        subscription.add(viewModel.onNextTripReceived().filter(BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure2).subscribe(
                BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure3(this@BCOSingleTripPopupCarActivity),
                object : Action1<Throwable> {
                    override fun call(throwable: Throwable) =
                            logger.error("Unable to receive next trip", throwable)
                }
        ))
        subscription.add(viewModel.onTripNameUpdateReceived().subscribe(
                BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure5(this@BCOSingleTripPopupCarActivity),
                object : Action1<Throwable> {
                    override fun call(throwable: Throwable) =
                            logger.error("Unable to receive trip name update", throwable)
                }
        ))
        subscription.add(viewModel.onTripAddressUpdateReceived().subscribe(
                BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure7(this@BCOSingleTripPopupCarActivity),
                object : Action1<Throwable> {
                    override fun call(throwable: Throwable) =
                            logger.error("Unable to receive trip address update", throwable)
                }
        ))
        // Unlike the neighbouring subscriptions, the error handler here is a closure object rather
        // than an inline logging action.
        subscription.add(viewModel.onContextWidgetUpdateReceived().subscribe(
                BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure9(this@BCOSingleTripPopupCarActivity),
                BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure10(this@BCOSingleTripPopupCarActivity)
        ))
        subscription.add(viewModel.onEtaUpdateReceived().subscribe(
                BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure11(this@BCOSingleTripPopupCarActivity), object : Action1<Throwable> {
            override fun call(throwable: Throwable) =
                    logger.error("Unable to receive ETA update", throwable)
        }))
        subscription.add(viewModel.onTrafficLevelUpdateReceived().subscribe(
                BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure13(this@BCOSingleTripPopupCarActivity),
                object : Action1<Throwable> {
                    override fun call(throwable: Throwable) =
                            logger.error("Unable to receive traffic level update", throwable)
                }
        ))
        subscription.add(viewModel.onTripArrivalTimeUpdateReceived().subscribe(
                BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure15(this@BCOSingleTripPopupCarActivity),
                object : Action1<Throwable> {
                    override fun call(throwable: Throwable) =
                            logger.error("Unable to receive trip arrival time update", throwable)
                }
        ))
    }

    @ThreadSafe
    private fun subscribeToButtonUserIntents() {

        subscription.add(viewModel.onStartNavigationIntent().subscribe(
                BCOSingleTripPopupCarActivitySubscribeToButtonUserIntentsClosure(this@BCOSingleTripPopupCarActivity),
                object : Action1<Throwable> {
                    override fun call(throwable: Throwable) =
                            logger.error("Unable to handle start navigation intent", throwable)
                }
        ))
        subscription.add(viewModel.onGoToAppIntent().subscribe(
                BCOSingleTripPopupCarActivitySubscribeToButtonUserIntentsClosure3(this@BCOSingleTripPopupCarActivity),
                object : Action1<Throwable> {
                    override fun call(throwable: Throwable) =
                            logger.error("Unable to handle go to app intent", throwable)
                }
        ))
    }

    @ThreadSafe
    private fun subscribeToDestructiveEvents() {
        // Location deletion and trip deletion share the single hidePopupSubscriber instance as
        // their success handler.
        subscription.add(viewModel.locationDeleted().subscribe(hidePopupSubscriber,
                object : Action1<Throwable> {
                    override fun call(throwable: Throwable) =
                            logger.error("Unable to delete location", throwable)
                }
        ))
        subscription.add(viewModel.tripDeleted().subscribe(hidePopupSubscriber,
                object : Action1<Throwable> {
                    override fun call(throwable: Throwable) =
                            logger.error("Unable to delete trip", throwable)
                }
        ))
    }

    @CarThread
    private fun findCarWidgets() {
        // These casts throw ClassCastException if the layout holds a different widget type under
        // an id. This method must run before setClickListeners or setCarWidgetDefaults touch the
        // fields.
        tripWidget = findWidgetById(CarR.id.stp_addressDetails) as CarCustomList
        contextWidget = findWidgetById(CarR.id.stp_trafficIllustration) as
                CarCustomList
        // The title widget is looked up by the state id rather than by a named CarR id.
        title = findWidgetById(stateId) as CarView
        startGuidanceButton = findWidgetById(CarR.id.stp_startGuidanceButton) as CarButton
        goToAppButton = findWidgetById(CarR.id.stp_goToAppButton) as CarButton
    }

    @CarThread
    internal fun setClickListeners() {
        // Clicks only notify the view model; this class takes no other action on a button press.
        startGuidanceButton.setOnClick {
            viewModel.startGuidanceButtonClicked()
        }
        goToAppButton.setOnClick {
            viewModel.goToAppButtonClicked()
        }
    }

    /**
     * No thread annotation is needed because the widget reset is posted to the car thread, but
     * findCarWidgets must already have assigned both lists.
     */
    internal fun setCarWidgetDefaults() {
        logger.debug("Resetting all car widgets to a neutral state")

        runOnCarThread {
            setDefaultTripWidget(tripWidget)
            setDefaultContextWidget(contextWidget)
        }
    }

    @CarThread
    override fun onCreate() {
        super.onCreate()

        // Widgets are found synchronously before the injection thread starts, so they exist before
        // any subscription can update them.
        findCarWidgets()

        val timestamp = System.currentTimeMillis()
        logger.debug("CREATED.")
        // Injection runs off the car thread and is kept in injectThread so the teardown tasks can
        // join it. Inside the thread, inject must come first, because viewModel is only assigned
        // by it.
        injectThread = Thread {
            AppComponentHolder.getInstance().getBcoInjector().inject(this@BCOSingleTripPopupCarActivity)
            logger.debug("injecting done on thread ${Thread.currentThread().id}. Took: ${System
                    .currentTimeMillis() - timestamp} ms")

            // The context widget manager is handed to the view model before init is called.
            viewModel.injectContextWidgetManager(BCOContextWidgetManager
                    (carApplication) as IBCOContextWidgetManager)

            viewModel.init()
        }
        injectThread?.start()
    }

    @CarThread
    override fun onStart(data: Bundle) {
        super.onStart(data)
        val timestamp = System.currentTimeMillis()
        logger.debug("STARTED.")
        // Start work is deferred to the executor along with the bundle and the timestamp, which
        // serves only the duration log.
        executor.execute(BCOSingleTripPopupCarActivityOnStartClosure(this@BCOSingleTripPopupCarActivity, data, timestamp))
    }

    @CarThread
    override fun onStop() {
        val timestamp = System.currentTimeMillis()
        logger.debug("STOPPED. Cleaning up lifecycle objects")
        executor.execute {
            // Cleanup happens only when joinInjectionThread reports success; otherwise a warning
            // is logged and the subscriptions and view model are left untouched.
            if (joinInjectionThread()) {
                // clear unsubscribes and removes the current entries but leaves the composite
                // usable, so a later start can add new subscriptions to it.
                subscription.clear()
                viewModel.stop()
                logger.debug("All cleaned up. Took: ${System.currentTimeMillis() - timestamp} ms")
            } else {
                logger.warn("Clean up failed onStop, negative response from inject thread")
            }
        }
        // super.onStop runs right after the task is queued, so it may finish before the queued
        // cleanup does.
        super.onStop()
    }

    @CarThread
    override fun onDestroy() {
        // subscription is only assigned by injection. If injection never ran, touching it would
        // throw, so it is checked inside the queued teardown, after the join.

        val timestamp = System.currentTimeMillis()
        logger.debug("DESTROYED. Cleaning up all objects")
        executor.execute {
            if (joinInjectionThread()) {
                if (this::subscription.isInitialized) {
                    // Unlike clear in onStop, unsubscribe marks the composite as finished, and in
                    // RxJava 1 anything added afterwards is unsubscribed immediately.
                    subscription.unsubscribe()
                }
                viewModel.deinit()
                logger.debug("All cleaned up. Took: ${System.currentTimeMillis() - timestamp} ms")
            } else {
                logger.warn("Clean up failed onDestroy, negative response from inject thread")
            }
        }
        // As in onStop, super.onDestroy does not wait for the queued teardown to finish.
        super.onDestroy()
    }
}

/*
 * Drives one car-display screen for a single trip, with a view model behind it. onCreate looks up
 * the widgets on the car thread, then starts a separate injection thread; onStart and the later
 * lifecycle steps queue their work on the executor. Pause, resume, stop and destroy touch the view
 * model only after joinInjectionThread returns true. Every view model stream is added to one
 * CompositeSubscription: onStop clears it and onDestroy unsubscribes it. Button clicks go to the
 * view model, which sends intents back that open the call-participant or email screens, and
 * getBundle packs the Trip that the screen is started with.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import android.os.Bundle
import android.os.Parcelable

import com.sysalio.connected.ui.widget.CarButton
import com.sysalio.connected.ui.widget.CarView
import com.sysalio.connected.ui.widget.custom.CarCustomList

import de.torvatec.connected.lib.ResourceIds
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOSingleTripSharedViewModel
import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.a4a.bco.use_cases.views.internal.BCOSingleWidgetCarActivity
import de.torvatec.connected.lib.a4a.common.IA4AHelper
import de.torvatec.connected.lib.a4a.common.annotations.CarThread
import de.torvatec.connected.lib.a4a.common.annotations.ThreadSafe
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailComposeCarActivity
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailSendCarActivity
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee
import de.torvatec.connected.lib.common.cache.Singleton
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarButtonUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import de.torvatec.connected.lib.common.util.label.LabelFormatter
import de.torvatec.connected.lib.journey_management.model.Trip

import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

/**
 * Car screen showing the details of a single trip.
 */
open class BCODetailTripCarActivity : BCOSingleWidgetCarActivity() {

    /**
     * One instance serves both destructive-event subscriptions, so a deleted location and a
     * deleted trip take exactly the same path.
     */
    private val closeActivitySubscriber: Action1<Singleton> =
            BCODetailTripCarActivityCloseActivitySubscriberClosure

    /**
     * Not assigned in this class; reading it before assignment throws
     * UninitializedPropertyAccessException, which is why the queued lifecycle tasks wait on
     * joinInjectionThread before using it.
     */
    lateinit var viewModel: IBCOSingleTripSharedViewModel

    lateinit var beautificationHelper: LabelFormatter

    lateinit var a4aHelper: IA4AHelper

    /**
     * Assigned in findCarWidgets; setWidgetDefaults resets only its first row.
     */
    open lateinit var tripWidget: CarCustomList

    /**
     * Collects every view model subscription. After clear() it can still take new ones, but after
     * unsubscribe() anything added later is unsubscribed at once.
     */
    lateinit var subscription: CompositeSubscription

    /**
     * These widget fields are open so that a subclass overriding findCarWidgets can supply its own
     * widgets; they must all be assigned there before setClickListeners or setWidgetDefaults runs.
     */
    open lateinit var startGuidanceButton: CarButton
    open lateinit var callButton: CarButton
    open lateinit var sendMessageButton: CarButton
    open lateinit var stateTitle: CarView
    open lateinit var contextWidget: CarCustomList


    @CarThread
    override fun onCreate() {
        super.onCreate()
        // Widgets are looked up before the thread starts; Thread.start makes these assignments
        // visible to code running on that thread.
        findCarWidgets()
        // Taken before the thread is created and handed to its handler together with this
        // activity.
        val timeCreationStarted = System.currentTimeMillis()
        logger.debug("CREATED.")
        // joinInjectionThread in the later lifecycle tasks refers to this thread, so it must be
        // stored before start().
        injectThread = Thread(BCODetailTripCarActivityOnCreateClosure(this, timeCreationStarted))
        injectThread?.start()
    }

    @CarThread
    override fun onStart(bundle: Bundle?) {
        super.onStart(bundle)
        val timeStartingStarted = System.currentTimeMillis()
        logger.debug("STARTED.")
        // Start work runs on the executor rather than inline; the incoming bundle and start time
        // go along with it.
        executor.execute(BCODetailTripCarActivityOnStartClosure(this, bundle, timeStartingStarted))
    }

    override fun onPause() {
        super.onPause()
        // When joinInjectionThread returns false, the view model is not paused and nothing is
        // logged, unlike onStop and onDestroy.
        executor.execute {
            if (joinInjectionThread()) {
                viewModel.pause(false)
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
        logger.debug("STOPPED. Cleaning up lifecycle objects")
        // Queued before super.onStop, so the cleanup may run after the superclass has already
        // stopped.
        executor.execute {
            if (joinInjectionThread()) {
                // clear() rather than unsubscribe() keeps the composite reusable, so a later
                // subscribeToViewModel can add to it again.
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
        // onStop and onDestroy run before super; the subscription may only exist once injection
        // and queued start work have run, so it is checked inside the queued cleanup.
        logger.debug("DESTROYED. Cleaning up all objects")
        executor.execute {
            if (joinInjectionThread()) {
                if (this::subscription.isInitialized) {
                    subscription.unsubscribe()
                }
                // Runs in the same queued task as the unsubscribe, after it, so subscriptions are
                // released before the view model is deinitialised.
                viewModel.deinit()
                logger.debug("All cleaned up")
            } else {
                logger.warn("Clean up failed onDestroy, negative response from inject thread")
            }
        }
        super.onDestroy()
    }

    @CarThread
    internal fun setClickListeners() {
        // Clicks only notify the view model; screen changes come back as intent streams handled in
        // subscribeToButtonUserIntents.
        CarButtonUtils.setOnClick(startGuidanceButton) { viewModel.startGuidanceButtonClicked() }
        CarButtonUtils.setOnClick(sendMessageButton) { viewModel.sendMessagesButtonClicked() }
        CarButtonUtils.setOnClick(callButton) { viewModel.callButtonClicked() }
    }

    /**
     * Registers listeners for the view model subject properties.
     */
    @ThreadSafe
    internal fun subscribeToViewModel() {
        // Each group adds to the same composite, so all of them are released together by onStop or
        // onDestroy.
        logger.debug("subscribing to updates from view model")
        subscribeToUiComponentStates()
        subscribeToUserRelatedEvents()
        subscribeToTripRelatedEvents()
        subscribeToButtonUserIntents()
        subscribeToDestructiveEvents()
    }

    @ThreadSafe
    private fun subscribeToUiComponentStates() {
        // Every stream pairs a value handler with a logging error handler. In RxJava an error ends
        // that one stream, so the affected widget stops updating while the others carry on.
        subscription.add(viewModel.callParticipantsButtonVisible()
                .subscribe(
                        BCODetailTripCarActivitySubscribeToUiComponentStatesClosure(this),
                        { logger.error("Unable to get call participants button visibility", it) }
                )
        )
        subscription.add(viewModel.sendMessagesButtonVisible()
                .subscribe(
                        BCODetailTripCarActivitySubscribeToUiComponentStatesClosure3(this),
                        { logger.error("Unable to get send message button visibility", it) }
                )
        )
        subscription.add(viewModel.startGuidanceButtonEnabled()
                .subscribe(
                        BCODetailTripCarActivitySubscribeToUiComponentStatesClosure5(this),
                        { logger.error("Unable to get start guidance button state", it) }
                )
        )
        subscription.add(
                viewModel.addressWidgetVisible().subscribe(
                        BCODetailTripCarActivitySubscribeToUiComponentStatesClosure7(this),
                        { logger.error("Unable to get address widget visibility", it) }
                )
        )
        subscription.add(
                viewModel.contextWidgetVisible().subscribe(
                        BCODetailTripCarActivitySubscribeToUiComponentStatesClosure9(this),
                        { logger.error("Unable to get context widget visibility", it) }
                )
        )
    }

    @ThreadSafe
    private fun subscribeToUserRelatedEvents() {
        subscription.add(viewModel.stateTitle()
                .subscribe(
                        BCODetailTripCarActivitySubscribeToUserRelatedEventsClosure(this),
                        { logger.error("Unable to get state title", it) }
                )
        )
    }

    @ThreadSafe
    private fun subscribeToTripRelatedEvents() {
        subscription.add(viewModel.onNextTripReceived()
                .subscribe(
                        BCODetailTripCarActivitySubscribeToTripRelatedEventsClosure(this),
                        { logger.error("Unable to receive next trip", it) }
                )
        )
        subscription.add(viewModel.onTripNameUpdateReceived()
                .subscribe(
                        BCODetailTripCarActivitySubscribeToTripRelatedEventsClosure3(this),
                        { logger.error("Unable to receive trip name update", it) }
                )
        )
        subscription.add(viewModel.onTripAddressUpdateReceived()
                .subscribe(
                        BCODetailTripCarActivitySubscribeToTripRelatedEventsClosure5(this),
                        { logger.error("Unable to receive trip address update", it) }
                )
        )
        // Unlike the other streams here, errors on this one go to a separate handler object
        // instead of an inline logger call.
        subscription.add(viewModel.onContextWidgetUpdateReceived()
                .subscribe(
                        BCODetailTripCarActivitySubscribeToTripRelatedEventsClosure7(this),
                        BCODetailTripCarActivitySubscribeToTripRelatedEventsClosure8(this)
                )
        )
        subscription.add(viewModel.onEtaUpdateReceived()
                .subscribe(
                        BCODetailTripCarActivitySubscribeToTripRelatedEventsClosure9(this),
                        { logger.error("Unable to receive ETA update", it) }
                )
        )
        subscription.add(viewModel.onTrafficLevelUpdateReceived()
                .subscribe(
                        BCODetailTripCarActivitySubscribeToTripRelatedEventsClosure11(this),
                        { logger.error("Unable to receive traffic level update", it) }
                )
        )
        subscription.add(viewModel.onTripArrivalTimeUpdateReceived()
                .subscribe(
                        BCODetailTripCarActivitySubscribeToTripRelatedEventsClosure13(this),
                        { logger.error("Unable to receive trip arrival time update", it) }
                )
        )
    }

    @ThreadSafe
    private fun subscribeToButtonUserIntents() {
        // start navigation intent
        subscription.add(viewModel.onStartNavigationIntent()
                .subscribe(
                        BCODetailTripCarActivitySubscribeToButtonUserIntentsClosure(this),
                        { logger.error("Unable to handle start navigation intent", it) }
                )
        )

        subscription.add(
                viewModel.onCallParticipantsIntent()
                        .subscribe(Action1<List<CalendarEventAttendee>> { participants ->
                            logger.debug("Intent to call participant registered.")
                            // The participant list is copied into a new ArrayList before it is
                            // bundled for the call screen.
                            val participantBundle =
                                    BCOCallParticipantsCarActivity.getBundle(
                                            ArrayList(participants))
                            logger.debug("Opening state [CarR.layout.BCOCallParticipants]")
                            // Launched from inside the subscriber, on whatever thread the intent
                            // stream delivers on.
                            CarActivityUtils.launchActivity(
                                    this,
                                    BCOCallParticipantsCarActivity::class.java,
                                    participantBundle)
                        }, { logger.error("Unable to handle call participants intent", it) })
        )

        // send message click intent
        subscription.add(
                viewModel.onSendMessageIntent()
                        .subscribe(Action1<Singleton> {
                            logger.debug("Intent to send message registered.")
                            logger.debug("Opening state [CarR.layout.EmailCompose]")
                            // The return target and bundle are static fields on
                            // A4AEmailSendCarActivity shared by every caller, so the last screen
                            // to write them wins. They are set before the launch so they are in
                            // place when the email flow ends.
                            A4AEmailSendCarActivity.returnToActivity =
                                    BCODetailTripCarActivity::class.java
                            A4AEmailSendCarActivity.returnToBundle = viewModel.lastBundle
                            // The compose screen gets an empty Bundle; the state needed to return
                            // here travels only through the static fields above.
                            CarActivityUtils.launchActivity(
                                    this,
                                    A4AEmailComposeCarActivity::class.java,
                                    Bundle())
                        }, { logger.error("Unable to handle send message intent", it) }))
    }

    @ThreadSafe
    private fun subscribeToDestructiveEvents() {
        // Both destructive streams use the shared closeActivitySubscriber, and each logs its own
        // error text.
        subscription.add(viewModel.locationDeleted()
                .subscribe(
                        closeActivitySubscriber,
                        { logger.error("Unable to delete location", it) }
                )
        )
        subscription.add(viewModel.tripDeleted()
                .subscribe(
                        closeActivitySubscriber,
                        { logger.error("Unable to delete trip", it) }
                )
        )
    }

    @CarThread
    open fun findCarWidgets() {
        // Every lookup is cast straight to the expected widget type, so an id that resolves to
        // another widget type throws ClassCastException here on the car thread.
        tripWidget = findWidgetById(96) as CarCustomList
        contextWidget = findWidgetById(101)
                as CarCustomList
        sendMessageButton =
                findWidgetById(99)
                        as CarButton
        startGuidanceButton =
                findWidgetById(98)
                        as CarButton
        callButton =
                findWidgetById(100) as CarButton
        // Unlike the fixed ids above, the title widget uses stateId.
        stateTitle = findWidgetById(stateId) as CarView
    }

    @CarThread
    internal fun setWidgetDefaults() {
        logger.debug("Setting all car widgets to default state")
        // Defaults: an empty title, with the call and send-message buttons hidden. The
        // start-guidance button is left as it is.
        stateTitle.text = ""
        callButton.isVisible = false
        sendMessageButton.isVisible = false
        val dataAdapter = getWidgetCustomListAdapter(tripWidget)
        // Precondition: the trip widget's adapter already holds an item at index 0.
        val item = dataAdapter.getItem(0)
        item.setAsset(TripWidgetId.ICON_MEETING.identifier, 171)
        item.setString(
                TripWidgetId.TEXT_MEETING.identifier,
                carApplication.androidContext.getString(ResourceIds.StringResources.empty_time))
        item.setAsset(TripWidgetId.ICON_ARRIVAL.identifier, 150)
        item.setString(TripWidgetId.TEXT_ARRIVAL.identifier, "")
        // The edited item is written back through the adapter so that the widget shows the new
        // values.
        CarListAdapterUtils.updateItem(dataAdapter, 0, item)

        setDefaultContextWidget(contextWidget)
    }

    @CarThread
    override fun getStateId(): Int {
        // Fixed identifier for this screen's state.
        return 22
    }

    companion object {

        /**
         * Bundle key under which getBundle stores the trip.
         */
        const val ARG_TRIP = "argTrip"

        @JvmStatic
        fun getBundle(trip: Trip): Bundle {
            val bundle = Bundle()
            // The cast throws ClassCastException at run time if the given Trip is not Parcelable.
            bundle.putParcelable(ARG_TRIP, trip as Parcelable)
            return bundle
        }
    }
}

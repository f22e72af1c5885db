/*
 * Drives the car-screen layout for an active trip: it binds the layout's widgets, mirrors
 * view-model streams onto them and turns button presses into view-model calls and screen launches.
 * Widgets are looked up synchronously on the car thread in onCreate, while a separate inject
 * thread is started from there. The lifecycle callbacks push their work to the executor and wait
 * on that thread before touching the view model or subscription. Every stream subscription goes
 * into one CompositeSubscription, and one unsubscribe in onDestroy cancels all of them.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.gen.CarR
import android.os.Bundle

import com.sysalio.connected.ui.widget.CarButton
import com.sysalio.connected.ui.widget.CarLabel
import com.sysalio.connected.ui.widget.CarSeparator
import com.sysalio.connected.ui.widget.custom.CarCustomList
import com.google.gson.Gson

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOSingleTripSharedViewModel
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.route.BCOShareLiveTripRoute
import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.BCODestinationListType
import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.BCOListLocationType
import de.torvatec.connected.lib.a4a.bco.use_cases.views.internal.BCOSingleWidgetCarActivity
import de.torvatec.connected.lib.a4a.common.annotations.CarThread
import de.torvatec.connected.lib.a4a.common.annotations.ThreadSafe
import de.torvatec.connected.lib.a4a.common.contacts_access_denied.IA4AStartCarActivityByContactsPermissions
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailComposeCarActivity
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailSendCarActivity
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5.A4AModernContactSearchCarActivity
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarButtonUtils
import de.torvatec.connected.lib.common.util.label.LabelFormatter

import rx.subscriptions.CompositeSubscription

class BCOActiveTripCarActivity : BCOSingleWidgetCarActivity() {

  /**
   * Not assigned anywhere in this class; reading it before assignment throws
   * UninitializedPropertyAccessException, which is why lifecycle code reads it only after
   * joinInjectionThread returns true.
   */
  lateinit var viewModel: IBCOSingleTripSharedViewModel
  /**
   * Collects every subscription made in the subscribe methods below, so a single unsubscribe
   * releases them all.
   */
  lateinit var subscription: CompositeSubscription
  lateinit var beautificationHelper: LabelFormatter
  lateinit var startCarActivityByContactsPermissions: IA4AStartCarActivityByContactsPermissions

  /**
   * The widget fields are filled by findCarWidgets during onCreate and must be bound before click
   * listeners or stream handlers use them.
   */
  internal lateinit var tripWidget: CarCustomList
  internal lateinit var contextWidget: CarCustomList
  internal lateinit var shareArrivalTimeButton: CarButton
  internal lateinit var sendMessageButton: CarButton
  internal lateinit var callParticipantsButton: CarButton
  internal lateinit var parkingAtDestinationButton: CarButton
  internal lateinit var shareLiveTripButton: CarButton
  internal lateinit var welcomeHeadlineLabel: CarLabel
  internal lateinit var welcomeTextLabel: CarLabel
  internal lateinit var separator: CarSeparator

  @CarThread
  override fun onCreate() {
    super.onCreate()
    // The timestamp covers only the widget lookup, so the logged duration excludes the super call
    // and the inject thread.
    val preBeforeInitTs = System.currentTimeMillis()
    findCarWidgets()
    logger.debug("Got all car widgets. Took: ${System.currentTimeMillis() - preBeforeInitTs} ms")

    val initTs = System.currentTimeMillis()
    // Keeping the thread in injectThread lets onPause, onResume and onDestroy join it later;
    // initTs is handed over so the thread can measure its own time from this point.
    injectThread = Thread(BCOActiveTripCarActivityOnCreateClosure(this, initTs))
    injectThread?.start()
  }

  @CarThread
  override fun onPause() {
    super.onPause()
    // The join can block, so it runs on the executor rather than the car thread; if the join
    // reports failure, the view model is left untouched.
    executor.execute {
      if (joinInjectionThread()) {
        viewModel.pause(true)
      }
    }
  }

  @CarThread
  override fun onResume() {
    super.onResume()
    executor.execute {
      if (joinInjectionThread()) {
        viewModel.resume()
      }
    }
  }

  @CarThread
  override fun onDestroy() {
    // The subscription is only set once injection has run, so it is checked after the join.
    val cleanUpTs = System.currentTimeMillis()
    logger.debug("DESTROYED. Cleaning up all objects")
    executor.execute {
      if (joinInjectionThread()) {
        // Guards against an inject thread that finished without assigning the subscription, which
        // would otherwise throw on access.
        if (::subscription.isInitialized) {
          subscription.unsubscribe()
        }
        viewModel.deinit()
        logger.debug("All cleaned up. Took: ${System.currentTimeMillis() - cleanUpTs} ms")
      } else {
        logger.warn("Clean up failed onDestroy, negative response from inject thread")
      }
    }
    // Runs right after the cleanup is queued, not after it finishes, so the cleanup may still be
    // running once the base class has been destroyed.
    super.onDestroy()
  }

  @CarThread
  override fun getStateId(): Int {
    return CarR.layout.BCOActiveTrip
  }

  @CarThread
  private fun findCarWidgets() {
    tripWidget = findWidgetById(CarR.id.at_addressDetails) as CarCustomList
    contextWidget = findWidgetById(CarR.id.at_trafficIllustration) as CarCustomList
    shareArrivalTimeButton = findWidgetById(CarR.id.at_shareArrivalTimeButton) as CarButton
    sendMessageButton = findWidgetById(CarR.id.at_sendMessageButton) as CarButton
    callParticipantsButton = findWidgetById(CarR.id.at_callButton) as CarButton
    parkingAtDestinationButton = findWidgetById(CarR.id.at_parkingAtDestinationButton) as CarButton
    shareLiveTripButton = findWidgetById(CarR.id.at_shareLiveTripButton) as CarButton
    welcomeHeadlineLabel = findWidgetById(CarR.id.at_welcomeHeadlineLabel) as CarLabel
    welcomeTextLabel = findWidgetById(CarR.id.at_welcomeTextLabel) as CarLabel
    separator = findWidgetById(CarR.id.at_seperator) as CarSeparator
  }

  /**
   * Requires viewModel and subscription to be set. It wires UI state first, then user, trip and
   * intent streams, and every handler is registered before any intent stream can launch a screen.
   */
  internal fun subscribeToViewModel() {
    logger.debug("subscribing to updates from view model")
    subscribeToUiComponentStates()
    subscribeToUserRelatedEvents()
    subscribeToTripRelatedEvents()
    subscribeToButtonUserIntents()
  }

  @ThreadSafe
  private fun subscribeToUiComponentStates() {
    subscription.add(viewModel.callParticipantsButtonVisible().subscribe(
        BCOActiveTripCarActivitySubscribeToUiComponentStatesClosure(this),
        {logger.error("Unable to get call participants button visibility", it)}))
    subscription.add(viewModel.shareArrivalTimeButtonVisible().subscribe(
        BCOActiveTripCarActivitySubscribeToUiComponentStatesClosure3(this),
        {logger.error("Unable to get share arrival time button visibility", it)}))
    subscription.add(viewModel.shareArrivalTimeButtonEnabled().subscribe(
        BCOActiveTripCarActivitySubscribeToUiComponentStatesClosure5(this),
        {logger.error("Unable to get share arrival time button state", it)}))
    subscription.add(viewModel.sendMessagesButtonVisible().subscribe(
        BCOActiveTripCarActivitySubscribeToUiComponentStatesClosure7(this),
        {logger.error("Unable to get send messages button visibility", it)}))
    subscription.add(viewModel.parkingAtDestinationButtonVisible().subscribe(
        BCOActiveTripCarActivitySubscribeToUiComponentStatesClosure9(this),
        {logger.error("Unable to get parking at destination button visibility", it)}))
    subscription.add(viewModel.shareLiveTripButtonVisible().subscribe(
        BCOActiveTripCarActivitySubscribeToUiComponentStatesClosure11(this),
        {logger.error("Unable to get share live trip button visibility", it)}))
    subscription.add(viewModel.welcomeLabelVisible().subscribe(
        BCOActiveTripCarActivitySubscribeToUiComponentStatesClosure13(this),
        {logger.error("Unable to get welcome label visibility", it)}))
    subscription.add(viewModel.addressWidgetVisible().subscribe(
        BCOActiveTripCarActivitySubscribeToUiComponentStatesClosure15(this),
        {logger.error("Unable to get address widget visibility", it)}))
    subscription.add(viewModel.contextWidgetVisible().subscribe(
        BCOActiveTripCarActivitySubscribeToUiComponentStatesClosure17(this),
        {logger.error("Unable to get context widget visibility", it)}))
  }

  @ThreadSafe
  private fun subscribeToUserRelatedEvents() {
    subscription.add(viewModel.onUserNameUpdateReceived().subscribe(
        BCOActiveTripCarActivitySubscribeToUserRelatedEventsClosure(this),
        {logger.error("Unable to complete user name update", it)}))
  }

  @ThreadSafe
  private fun subscribeToTripRelatedEvents() {
    subscription.add(
        viewModel.onFinishedTripReceived().subscribe(
            BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure(this),
            {logger.error("Unable to get receive finished trip", it)}))
    // Next-trip events pass through a filter before the handler; the filter is given without this,
    // so it does not hold a reference to the activity.
    subscription.add(viewModel.onNextTripReceived()
        .filter(BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure3)
        .subscribe(BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure4(this),
            {logger.error("Unable to receive next trip", it)}))
    subscription.add(viewModel.onTripNameUpdateReceived().subscribe(
        BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure6(this),
        {logger.error("Unable to receive trip name update", it)}))
    subscription.add(viewModel.onTripAddressUpdateReceived().subscribe(
        BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure8(this),
        {logger.error("Unable to get receive trip address update", it)}))
    // Unlike the other streams, the context-widget stream's error path goes to a dedicated handler
    // rather than an inline logging lambda.
    subscription.add(viewModel.onContextWidgetUpdateReceived().subscribe(
        BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure10(this),
        BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure11(this)))
    subscription.add(viewModel.onEtaUpdateReceived().subscribe(
        BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure12(this),
        {logger.error("Unable to receive ETA update", it)}))
    subscription.add(viewModel.onTrafficLevelUpdateReceived().subscribe(
        BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure14(this),
        {logger.error("Unable to receive traffic level update", it)}))
    subscription.add(viewModel.onTripArrivalTimeUpdateReceived().subscribe(
        BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure16(this),
        {logger.error("Unable to receive trip arrival time update", it)}))
    subscription.add(viewModel.onShareLiveTripButtonTextUpdateReceived().subscribe(
        BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure18(this),
        {logger.error("Unable to receive share live trip button text update", it)}))
  }

  @ThreadSafe
  private fun subscribeToButtonUserIntents() {
    subscription.add(viewModel.onCallParticipantsIntent().subscribe(
        {participants ->
          logger.debug("Intent to call participant registered.")
          // The participant collection is copied into an ArrayList before being put into the
          // bundle for the call-participants screen.
          val intent = BCOCallParticipantsCarActivity.getBundle(ArrayList(participants))
          logger.debug("Opening state [CarR.layout.BCOCallParticipants]")
          CarActivityUtils.launchActivity(
              this,
              BCOCallParticipantsCarActivity::class.java,
              intent)
        }, {logger.error("Unable to handle call participants intent", it)})
    )

    subscription.add(viewModel.onShareEtaIntent().subscribe(
        {
          logger.debug("Intent to share eta registered.")
          logger.debug("Opening state [CarR.layout.ModernContactSearchScreen]")
          CarActivityUtils.launchActivity(
              this,
              A4AModernContactSearchCarActivity::class.java,
              Bundle())
        }, {logger.error("Unable to handle share ETA intent", it)})
    )

    subscription.add(viewModel.onSendMessageIntent().subscribe(
        {
          logger.debug("Intent to send message registered.")
          logger.debug("Opening state [CarR.layout.EmailCompose]")
          // These static fields are written before the compose screen is launched. They tell the
          // send screen where to return, and they are shared by every caller of that screen, so
          // the last writer wins.
          A4AEmailSendCarActivity.returnToActivity = BCOActiveTripCarActivity::class.java
          A4AEmailSendCarActivity.returnToBundle = Bundle()
          CarActivityUtils.launchActivity(
              this,
              A4AEmailComposeCarActivity::class.java,
              Bundle())
        }, {logger.error("Unable to handle send message intent", it)})
    )

    subscription.add(viewModel.onParkingAtDestinationIntent().subscribe(
        {
          logger.debug("Intent to see recommendations registered.")
          // The right-hand value is serialized to JSON only when present; a null right passes null
          // as the target into the bundle.
          val target = if (it.right != null) Gson().toJson(it.right) else null
          // Only PARKING recommendations open a screen; any other list type is just logged above
          // and nothing is launched.
          if (it.left == BCODestinationListType.PARKING) {
            logger.debug("Recommendations are of type PARKING")
            val bundle = BCODestinationListCarActivity.getBundle(
                it.left,
                10,
                target,
                2000,
                BCOListLocationType.AT_DESTINATION)
            CarActivityUtils.launchActivity(
                this,
                BCOParkingAtDestinationListCarActivity::class.java,
                bundle)
            logger.debug("Opening state [CarR.layout.BCOParkingAtDestinationListCarActivity]")
          }
        }, {logger.error("Unable to handle parking at destination intent", it)})
    )

    subscription.add(viewModel.onShareLiveTripIntent().subscribe(
        {
          // PICKER opens the contact search with its own prepared bundle and OPTIONS opens the
          // live-trip options screen. Any other route is logged and ignored.
          when (it) {
            BCOShareLiveTripRoute.PICKER -> {
              logger.debug("Opening state [CarR.layout.ModernContactSearchScreen]")
              CarActivityUtils.launchActivity(
                  this,
                  A4AModernContactSearchCarActivity::class.java,
                  A4AModernContactSearchCarActivity.getA4AModernContactSearchBundle())

            }
            BCOShareLiveTripRoute.OPTIONS -> {
              logger.debug("Opening state [CarR.layout.SharedLiveTripOptions]")
              CarActivityUtils.launchActivity(
                  this,
                  BCOShareLiveTripCarActivity::class.java,
                  BCOShareLiveTripCarActivity.getBCOShareLiveTripBundle())
            }
            else ->
              logger.debug("Invalid route")
          }
        }, {logger.error("Unable to handle share live trip intent", it)})
    )
  }

  @CarThread
  internal fun setClickListeners() {
    CarButtonUtils.setOnClick(parkingAtDestinationButton, { viewModel.parkingAtDestinationButtonClicked() })
    // This button launches the contact search itself through the contacts-permission helper,
    // passing a null bundle, before it tells the view model about the click. The other buttons
    // only notify the view model.
    CarButtonUtils.setOnClick(shareArrivalTimeButton, {
      startCarActivityByContactsPermissions.startCarActivityByContactsPermissions(
          this,
          A4AModernContactSearchCarActivity::class.java,
          null)
      viewModel.shareArrivalTimeButtonClicked()
    })
    CarButtonUtils.setOnClick(sendMessageButton, { viewModel.sendMessagesButtonClicked() })
    CarButtonUtils.setOnClick(callParticipantsButton, { viewModel.callButtonClicked() })
    CarButtonUtils.setOnClick(shareLiveTripButton, { viewModel.shareLiveTripButtonClicked() })
  }
}

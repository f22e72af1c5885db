/*
 * Shows a swipeable pager of vehicle alerts (recalls and service alerts) and turns the view
 * model's streams into screen updates and navigation. The launch intent is parsed into a request,
 * and that request is handed to the dependency injector, so the injected view model is built for
 * this specific request. States are observed from creation to destruction and fill the pager.
 * Routes are observed only between start and stop, and they open dialogs, the dialer, links,
 * dealer search or booking screens. The page currently shown is mirrored in selectedAlert, which
 * the close button and the dealer dialog read for analytics.
 */
package de.torvatec.connected.lib.vehicle_alerts.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.viewpager.widget.ViewPager
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.ah.intent.IntentFactory
import de.torvatec.connected.lib.analytics.Analytics
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent
import de.torvatec.connected.lib.analytics.common.ParamKey
import de.torvatec.connected.lib.common.Async
import de.torvatec.connected.lib.common.LoginAwareActivity
import de.torvatec.connected.lib.common.extensions.showOnlyIf
import de.torvatec.connected.lib.common.util.Pair
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarDuration
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarHelper
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType
import de.torvatec.connected.lib.points_of_interest.views.PointOfInterestResultsIntents
import de.torvatec.connected.lib.points_of_interest.views.DealerAppointmentIntentKt.createIntentWithBookingEngine
import de.torvatec.connected.lib.vehicle_alerts.persistence.ServiceAlert
import de.torvatec.connected.lib.vehicle_alerts.presentation.AlertListItem
import de.torvatec.connected.lib.vehicle_alerts.presentation.VehicleAlertsRoute
import de.torvatec.connected.lib.vehicle_alerts.presentation.VehicleAlertsState
import de.torvatec.connected.lib.vehicle_alerts.presentation.VehicleAlertsViewModel
import de.torvatec.connected.lib.vehicle_alerts.view.AlertItem as VehicleAlertsRequest
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_vehicle_alerts.*
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Must be launched with an intent that parseRequest can turn into a request, because onCreate
 * requires a non-null request before injection.
 */
class VehicleAlertsActivity : LoginAwareActivity() {

    /**
     * These are injected in onCreate only after the request is parsed, so they must not be used
     * before inject(this) runs.
     */
    @Inject lateinit var viewModel: VehicleAlertsViewModel
    @Inject lateinit var analyticsSender: Analytics
    @Inject lateinit var externalRouter: IntentFactory

    private val logger: Logger = LoggerFactory.getLogger("app")
    private lateinit var pagerAdapter: AlertPagerAdapter
    /**
     * Holds the alert on the visible page and is updated on each populate and page swipe. It stays
     * null until the first successful state that has pages.
     */
    private var selectedAlert: AlertListItem? = null
    /**
     * Both subscriptions start as already-disposed placeholders, so the dispose calls in onStop
     * and onDestroy do nothing harmful even if the matching subscribe never ran.
     */
    private var stateSubscription: Disposable = Disposables.disposed()
    private var routeSubscription: Disposable = Disposables.disposed()

    /**
     * Maps the launch extras to one of three request kinds, keyed by the ordinal stored in
     * EXTRA_REQUEST_TYPE. Ordinal extras are indexed directly into enum values(), so the caller
     * must supply a valid ordinal for the screen type and, for service alert detail, for the alert
     * type.
     */
    private fun parseRequest(launchIntent: Intent): VehicleAlertsRequest? {
        val requestType = launchIntent.getIntExtra("EXTRA_REQUEST_TYPE", -1).let {
             AlertScreenType.values()[it]
        }
        return when (requestType) {
            AlertScreenType.ALL_ALERTS -> {
                // A value of -1 marks an absent extra and becomes null here.
                val recallId = launchIntent.getIntExtra("EXTRA_SELECTED_RECALL_ID", -1).takeIf { it != -1 }
                val serviceAlertType = launchIntent.getIntExtra("EXTRA_SELECTED_SERVICE_ALERT_TYPE", -1)
                        .takeIf { it != -1 }?.let { ServiceAlert.AlertType.values()[it] }
                val hashedVin = launchIntent.getStringExtra("EXTRA_VIN")
                // A recall id takes priority. With recall id 5 and a service alert type both
                // present, the selection is RecallSelection(5) and the type is ignored. With
                // neither present, the selection is null.
                val alertSelection =
                        recallId?.let { RecallSelection(it) } ?: serviceAlertType?.let { ServiceAlertSelection(it) }
                VehicleAlertsRequest.AllAlerts(hashedVin, alertSelection)
            }
            AlertScreenType.RECALL_DETAIL -> {
                val recallCampaignId = launchIntent.getStringExtra("EXTRA_RECALL_CAMPAIGN_REF_ID")
                val hashedVin = launchIntent.getStringExtra("EXTRA_VIN")
                val isThankYou = launchIntent.getBooleanExtra("EXTRA_IS_THANK_YOU", false)
                val version = launchIntent.getStringExtra("EXTRA_VERSION")
                VehicleAlertsRequest.RecallDetail(recallCampaignId, hashedVin, isThankYou, version)
            }
            AlertScreenType.SERVICE_ALERT_DETAIL -> {
                val pushNotificationType = launchIntent.getStringExtra("EXTRA_PUSH_NOTIFICATION_TYPE")
                val pushNotificationActionUri = launchIntent.getStringExtra("EXTRA_PUSH_NOTIFICATION_ACTION_URI")
                val alertType = launchIntent.getIntExtra("EXTRA_SERVICE_ALERT_TYPE", -1).let {
                    ServiceAlert.AlertType.values()[it]
                }
                // Push info exists only when a notification type was sent, and its action URI may
                // still be null.
                val pushNotificationInfo =
                        pushNotificationType?.let { VehicleAlertsRequest.PushNotificationInfo(it, pushNotificationActionUri) }
                VehicleAlertsRequest.ServiceAlertDetail(alertType, pushNotificationInfo)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_alerts)
        // Parsing comes before injection because the request is an input to the vehicle alerts
        // injector. A null request throws IllegalArgumentException.
        val request = requireNotNull(parseRequest(intent))
        AppComponentHolder.getInstance().createVehicleAlertsInjector(request).inject(this)
        // The adapter is created before the state subscription because populatePager, reached from
        // the state stream, needs pagerAdapter to be initialised.
        setupPager()
        setupCloseButton()
        stateSubscription = subscribeToStates()
        // Null fields are sent as empty strings, so the click event always carries both the TYPE
        // and ACTION parameters.
        request.pushNotificationInfo?.let { info ->
            val type = info.type ?: ""
            val actionUri = info.actionUri ?: ""
            val params =
                    listOf(
                        Pair(ParamKey.TYPE, type),
                        Pair(ParamKey.ACTION, actionUri)
                    )
            analyticsSender.track(AnalyticsEvent.PUSH_NOTIFICATION_CLICKED, params)
        }
        // Recall detail screens report either a thank-you event or a page-shown event, chosen by
        // the same EXTRA_IS_THANK_YOU flag that parseRequest reads. A null campaign, VIN or
        // version is sent as an empty string.
        if (parseRequest(intent) is VehicleAlertsRequest.RecallDetail) {
            val recallRequest = parseRequest(intent) as VehicleAlertsRequest.RecallDetail
            val params = listOf(
                    Pair(ParamKey.CAMPAIGN_ID, recallRequest.campaignRefId ?: ""),
                    Pair(ParamKey.ID, recallRequest.hashedVin ?: ""),
                    Pair(ParamKey.VERSION, recallRequest.version ?: ""))
            if (intent.getBooleanExtra("EXTRA_IS_THANK_YOU", false)) {
                analyticsSender.track(AnalyticsEvent.RECALL_THANK_YOU, params)
            } else {
                analyticsSender.track(AnalyticsEvent.RECALL_PAGE_SHOWN, params)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Routes are subscribed only while the activity is started, so navigation and dialogs are
        // not triggered while it is stopped. onStop disposes this subscription.
        routeSubscription = subscribeToRoute()
    }

    override fun onStop() {
        routeSubscription.dispose()
        super.onStop()
    }

    override fun onDestroy() {
        // refresh is called before the state stream is disposed. Page listeners are cleared
        // because populatePager can add them to the pager.
        viewModel.refresh()
        stateSubscription.dispose()
        vehicle_alerts_view_pager.clearOnPageChangeListeners()
        super.onDestroy()
    }

    private fun setupPager() {
        pagerAdapter = AlertPagerAdapter(this)
        vehicle_alerts_view_pager.adapter = pagerAdapter
    }

    private fun setupCloseButton() {
        close_screen_image_button.setOnClickListener {
            // Only service alert and recall pages send a close event. With no selection, or with
            // another item type, the screen just finishes.
            when (selectedAlert) {
                is AlertListItem.ServiceAlertItem -> {
                    val alert = (selectedAlert as AlertListItem.ServiceAlertItem)
                    analyticsSender.track(
                        AnalyticsEvent.SERVICE_ALERT_DETAIL_CLOSE_CLICKED,
                        Pair(ParamKey.SERVICE_ALERT, alert.type.name)
                    )
                }
                is AlertListItem.RecallItem -> {
                    analyticsSender.track(AnalyticsEvent.RECALL_INFO_VIEW_PAGER_CLOSED)
                }
            }
            finish()
        }
    }

    private fun subscribeToRoute(): Disposable {
        return viewModel.routes.subscribe({
            // showOnlyIf receives true only for ProgressRoute, so every other route arrives with
            // that flag false.
            vehicle_alerts_progress_bar.showOnlyIf(it == VehicleAlertsRoute.ProgressRoute.INSTANCE, false)
            when (it) {
                VehicleAlertsRoute.ProgressRoute.INSTANCE -> {
                    // Nothing to do here
                }
                VehicleAlertsRoute.GenericErrorRoute.INSTANCE -> {
                    showGenericError()
                }
                is VehicleAlertsRoute.DialPhoneNumber -> {
                    startActivity(externalRouter.dialPhone(it.phoneNumber))
                }
                is VehicleAlertsRoute.SearchDealerRoute -> {
                    startActivity(PointOfInterestResultsIntents.createIntent(this, PointOfInterestType.DEALERS))
                }
                is VehicleAlertsRoute.ConfirmCallDealer -> {
                    showRecallConfirmDialog(it)
                }
                is VehicleAlertsRoute.ConfirmScheduleDealerAppointment -> {
                    showServiceAlertDealerDialog(it)
                }
                is VehicleAlertsRoute.DealerAppointmentWebApp -> {
                    startActivity(createIntentWithBookingEngine(this, it.dealerId, it.bookingEngine))
                }
                is VehicleAlertsRoute.OpenWebLink -> {
                    startActivity(externalRouter.viewLink(it.url))
                }
            }
        }, { logger.error("error from route stream", it) })
    }

    private fun subscribeToStates(): Disposable {
        return viewModel.states.subscribe({
            when (it) {
                is Async.InProgress -> {
                    // The loading state shows the progress bar, and the Success branch hides it
                    // inside populatePager.
                    vehicle_alerts_progress_bar.visibility = android.view.View.VISIBLE
                }
                is Async.Error -> {
                    vehicle_alerts_progress_bar.visibility = android.view.View.INVISIBLE
                    showGenericError()
                }
                is Async.Success -> {
                    populatePager(it.value)
                }
            }

        }, { logger.error("error from state stream", it) })
    }

    private fun populatePager(state: VehicleAlertsState) {
        vehicle_alerts_progress_bar.visibility = android.view.View.INVISIBLE
        // Items are replaced on each Success. An empty page list leaves the title, selection and
        // indicator untouched.
        pagerAdapter.setItems(state.pages)
        if (state.pages.isNotEmpty()) {
            // For example, three pages with selectedIndex 2 jump to page 2 without animation, take
            // its title and item, show the indicator and register a swipe listener. With
            // selectedIndex null, the pager keeps its current item.
            state.selectedIndex?.let { vehicle_alerts_view_pager.setCurrentItem(it, false) }
            toolbar_title.text = pagerAdapter.getPageTitle(vehicle_alerts_view_pager.currentItem)
            selectedAlert = pagerAdapter.getItem(vehicle_alerts_view_pager.currentItem)
            // With a single page there is nothing to swipe, so no indicator setup is done and no
            // listener is added.
            if (state.pages.size > 1) {
                vehicle_alerts_view_pager_indicator.visibility = android.view.View.VISIBLE
                vehicle_alerts_view_pager_indicator.setViewPager(vehicle_alerts_view_pager,
                        R.drawable.vehicle_alerts_view_pager_indicator_selected,
                        R.drawable.vehicle_alerts_view_pager_indicator_not_selected)
                vehicle_alerts_view_pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        toolbar_title.text = pagerAdapter.getPageTitle(position)
                        selectedAlert = pagerAdapter.getItem(position)
                    }
                })
            }
        }
    }

    private fun showRecallConfirmDialog(route: VehicleAlertsRoute.ConfirmCallDealer) {
        // Recall detail launches attach the campaign ref id, which may be null here, and the type
        // "recall" to the call event. Other launches send the event without parameters.
        val params = if (parseRequest(intent) is VehicleAlertsRequest.RecallDetail) {
            listOf(
                Pair(ParamKey.ID, (parseRequest(intent) as VehicleAlertsRequest.RecallDetail).campaignRefId),
                Pair(ParamKey.TYPE, "recall")
            )
        } else {
            emptyList()
        }
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.recall_confirm_dealer_dialog_title, route.dealerName))
                .setMessage(getString(R.string.recall_confirm_dealer_dialog_description, route.dealerName))
                .setPositiveButton(getString(R.string.recall_confirm_dealer_dialog_button_continue),
                        { _, _ ->
                            analyticsSender.track(AnalyticsEvent.RECALL_CALL_TAPPED_ON_CALL_DEALER_DIALOG, params)
                            // The choice goes back through the route's callback, and the dialog
                            // itself starts no activity.
                            route.onPreferredDealerSelected()
                        })
                .setNegativeButton(getString(R.string.recall_confirm_dealer_dialog_button_different_dealer),
                        { _, _ ->
                            analyticsSender.track(AnalyticsEvent.RECALL_FIND_ANOTHER_DEALER_TAPPED_ON_CALL_DEALER_DIALOG)
                            route.onSearchDealerSelected()
                        })
                .setNeutralButton(getString(R.string.cancel),
                        { dialog, _ ->
                            analyticsSender.track(AnalyticsEvent.RECALL_CALL_DEALER_DIALOG_DISMISSED)
                            dialog.dismiss()
                        })
                .create()
                .show()
    }

    private fun showServiceAlertDealerDialog(route: VehicleAlertsRoute.ConfirmScheduleDealerAppointment) {
        val dealerDetails = route.dealer
        // All three buttons share these parameters. The service alert title is null when no page
        // has been selected yet.
        val params = listOf(Pair(ParamKey.DEALER_ID, dealerDetails.id),
                Pair(ParamKey.IS_PREFERRED, dealerDetails.isPreferredDealer.toString()),
                Pair(ParamKey.SERVICE_ALERT, selectedAlert?.title))
        val serviceAlertsDialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.service_alert_confirm_dealer_dialog_title, dealerDetails.name))
                .setMessage(getString(R.string.service_alert_confirm_dealer_dialog_description, dealerDetails.name))
                .setPositiveButton(getString(R.string.service_alert_confirm_dealer_dialog_button_continue),
                        { _, _ ->
                            analyticsSender.track(AnalyticsEvent.SERVICE_ALERT_DETAIL_DEALER_POPUP_CONTINUE_CLICKED, params)
                            route.onPreferredDealerSelected()
                        })
                .setNegativeButton(getString(R.string.service_alert_confirm_dealer_dialog_button_different_dealer),
                        { _, _ ->
                            analyticsSender.track(AnalyticsEvent.SERVICE_ALERT_DETAIL_DEALER_POPUP_FIND_OTHER_DEALER_CLICKED, params)
                            route.onSearchDealerSelected()
                        })
                .setNeutralButton(getString(R.string.cancel),
                        { dialog, _ ->
                            analyticsSender.track(AnalyticsEvent.SERVICE_ALERT_DETAIL_DEALER_POPUP_CANCEL_CLICKED, params)
                            dialog.dismiss()
                        })
                .create()
        serviceAlertsDialog.show()
        // An AlertDialog's buttons exist only after it has been shown, so the gravity change
        // follows show().
        val negativeButton = serviceAlertsDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.gravity = Gravity.END
    }

    private fun showGenericError() {
        // An indefinite snackbar stays until it is dismissed, so the error state and the error
        // route both leave the message on screen.
        SnackbarHelper.show(vehicle_alerts_container, getString(R.string.something_went_wrong_please_try_again),
                SnackbarDuration.INDEFINITE)
    }
}

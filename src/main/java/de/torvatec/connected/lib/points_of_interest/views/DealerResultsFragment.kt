/*
 * Shows nearby dealers on a map with a bottom sheet for the selected one, and lets the user set or
 * clear that dealer as the preferred dealer through a switch. onCreateView inflates the layout,
 * binds every widget and injects the view model through a dealer-scoped injector; onViewCreated
 * then starts the view model, installs the toolbar, builds the loading dialog and subscribes to
 * the view-model streams. A switch click starts either the set or the clear request, and each
 * result stream shows the loading dialog while in progress, then hides it and resets the switch on
 * error or success. Subscriptions go into the inherited disposables, and the injector is released
 * in onDestroyView.
 */
package de.torvatec.connected.lib.points_of_interest.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.velmeto.api.maps.MapView

import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.R.id as IdResources
import de.torvatec.connected.lib.R.string as StringResources
import de.torvatec.connected.lib.R.menu.menu_points_of_interes_dealers
import de.torvatec.connected.lib.R.string.nearby_destinations_dealers
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.common.extensions.observeOnMain
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog
import de.torvatec.connected.lib.common.widgets.favorites.FavoriteStarView
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarAction
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarDuration
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarHelper
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType
import de.torvatec.connected.lib.points_of_interest.presentation.AppointmentButtonState
import de.torvatec.connected.lib.points_of_interest.presentation.PreferredDealerView
import de.torvatec.connected.lib.points_of_interest.presentation.TogglePreferredDealerResult

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The base-class getters below return lateinit fields, so they may be read only after bindViews
 * has run.
 */
class DealerResultsFragment : PointOfInterestBaseFragment() {

    companion object {

        /**
         * Factory with no arguments; the fragment needs no bundle state.
         */
        fun create(): DealerResultsFragment {
            return DealerResultsFragment()
        }

    }

    /**
     * Kept from onCreateOptionsMenu so observeTravelTime can edit the menu; while it is null, menu
     * updates are skipped.
     */
    private var optionsMenu: Menu? = null
    /**
     * Built in onViewCreated only when a context exists; observeNextRoute and showSendingSnackbar
     * need it to be assigned already.
     */
    private lateinit var updatePreferredDealerLoadingDialog: LoadingDialog

    /**
     * Filled by the injector in setupBottomSheet, which runs before any use in onViewCreated.
     */
    @Inject
    lateinit var viewModel: PreferredDealerView
    override fun provideViewModel(): PreferredDealerView = viewModel

    private lateinit var mapView: MapView
    override fun createMapView(): MapView {
        return mapView
    }

    private lateinit var layoutContainer: View
    override fun getRootView(): View {
        return layoutContainer
    }

    private lateinit var bottomSheet: View
    override fun getBottomSheet(): View {
        return bottomSheet
    }

    private lateinit var bottomSheetShadow: View
    /**
     * The footer handed to the base class is the shadow view.
     */
    override fun getBottomSheetFooter(): View {
        return bottomSheetShadow
    }

    private lateinit var pointOfInterestNameTextView: TextView
    override fun getTitleTextView(): TextView {
        return pointOfInterestNameTextView
    }

    private lateinit var pointOfInterestAddressTextView: TextView
    override fun getSubtitleTextView(): TextView {
        return pointOfInterestAddressTextView
    }

    private lateinit var pointOfInterestCallButton: Button
    /**
     * The base class's navigate button is the call button.
     */
    override fun getNavigateButton(): Button {
        return pointOfInterestCallButton
    }

    private lateinit var travelTimeTextView: TextView
    override fun getTravelTimeTextView(): TextView {
        return travelTimeTextView
    }

    private lateinit var pointOfInterestReachableTextView: TextView
    override fun getStatusTextView(): TextView {
        return pointOfInterestReachableTextView
    }

    private lateinit var travelDistanceTextView: TextView
    override fun getTravelDistanceTextView(): TextView {
        return travelDistanceTextView
    }

    private lateinit var planTripButton: Button
    /**
     * The base class's send-to-vehicle button is the plan-trip button.
     */
    override fun getSendToVehicleButton(): Button {
        return planTripButton
    }

    /**
     * Bound in bindViews but not handed to the base class or used elsewhere in this class.
     */
    private lateinit var sendToVehicleButton: Button

    private lateinit var scheduleServiceButton: Button
    /**
     * Label, enabled state and click action are set by observeTrafficLevel.
     */
    override fun getSecondaryActionButton(): Button {
        return scheduleServiceButton
    }

    private lateinit var favoriteStar: FavoriteStarView
    override fun getFavoriteStar(): FavoriteStarView {
        return favoriteStar
    }

    private lateinit var preferredDealerSwitch: Switch
    fun getPreferredDealerSwitch(): Switch {
        return preferredDealerSwitch
    }

    private lateinit var preferredDealerText: TextView

    /**
     * Logs through the logger named "console".
     */
    private val logger: Logger = LoggerFactory.getLogger("console")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Widgets and injection must be ready before super runs, because the base class can reach
        // them through the overridden getters; its return value is ignored in favour of this view.
        val view = inflater.inflate(R.layout.fragment_dealer_results, container, false)
        bindViews(view)
        setupBottomSheet()
        super.onCreateView(inflater, container, savedInstanceState)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: the toolbar lookup needs the view that onCreateView returned, and the
        // loading dialog must exist before any toggle result arrives.
        viewModel.startNavigation()
        observeFavorite()

        context?.let { createLoadingDialog(it) }

        observePois()

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Stored before inflation; the same Menu object later receives the dealers menu items.
        optionsMenu = menu
        inflater?.inflate(menu_points_of_interes_dealers, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle item's own handling is left to super; this line only asks the view model to
        // show loading first.
        if (item?.itemId == IdResources.toggle_more_or_less_dealers_menu_item) {
            viewModel.showLoading()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Either of these two request codes is answered with the view model's dealer error; all
        // other results are ignored.
        if (requestCode == 4559 || requestCode == 4558) {
            viewModel.showDealerError()
        }
    }

    override fun onDestroyView() {
        // Stops every stream subscribed in observePois and in the toggle paths so that no callback
        // touches the destroyed views.
        disposables.clear()
        // Pairs with createPointsOfInterestInjector in setupBottomSheet.
        AppComponentHolder.getInstance().clearPointsOfInterestInjector()
        super.onDestroyView()
    }

    private fun setupBottomSheet() {
        // The injector is scoped to dealer points of interest and fills the @Inject view model.
        AppComponentHolder.getInstance()
                .createPointsOfInterestInjector(PointOfInterestType.DEALERS).inject(this)
    }

    private fun observeFavorite() {
        // The cast throws if the host is not an AppCompatActivity.
        with(activity as AppCompatActivity) {
            // The toolbar belongs to this fragment's own layout
            val toolbar = this@DealerResultsFragment.view?.findViewById<Toolbar>(IdResources.dealer_results_toolbar)
            // Makes the layout's toolbar the activity's action bar, with an up arrow and the
            // dealers title.
            setSupportActionBar(toolbar)
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.title = this@DealerResultsFragment.getString(nearby_destinations_dealers)
            }
        }
    }

    private fun bindViews(view: View) {
        // Each lookup uses !!, so a missing id fails here at once instead of later in a getter.
        layoutContainer = view.findViewById(IdResources.dealer_results_coordinator_layout)!!
        mapView = view.findViewById(IdResources.dealer_results_map_view)!!
        planTripButton = view.findViewById(IdResources.plan_trip_button)!!
        sendToVehicleButton = view.findViewById(IdResources.send_to_vehicle_button)!!
        scheduleServiceButton = view.findViewById(IdResources.schedule_service_button)!!
        favoriteStar = view.findViewById(IdResources.point_of_interest_favorite_star)!!

        bottomSheet = view.findViewById(IdResources.dealer_results_bottom_sheet)!!
        bottomSheetShadow = view.findViewById(IdResources.shadow)!!
        pointOfInterestNameTextView = view.findViewById(IdResources.point_of_interest_name_text_view)!!
        pointOfInterestAddressTextView = view.findViewById(IdResources.point_of_interest_address_text_view)!!
        pointOfInterestReachableTextView = view.findViewById(IdResources.destination_reachable_text_view)!!
        pointOfInterestCallButton = view.findViewById(IdResources.call_button)!!
        travelTimeTextView = view.findViewById(IdResources.point_of_interest_travel_time_text_view)!!
        travelDistanceTextView = view.findViewById(IdResources.point_of_interest_distance_text_view)!!

        preferredDealerSwitch = view.findViewById(IdResources.save_preferred_switch)!!
        preferredDealerText = view.findViewById(IdResources.preferred_dealer_text)!!

        // These three are forced visible whatever the layout sets.
        scheduleServiceButton.visibility = View.VISIBLE
        preferredDealerSwitch.visibility = View.VISIBLE
        preferredDealerText.visibility = View.VISIBLE
    }

    private fun createLoadingDialog(context: Context) {
        // Dismissing this dialog finishes the host activity, which closes the whole screen.
        updatePreferredDealerLoadingDialog = LoadingDialog(context,
                context.getString(StringResources.loading),
                true,
                onDismiss = {
                    activity?.finish()
                })
    }

    private fun observePois() {
        // All four stream subscriptions start together and are released together in onDestroyView.
        disposables.addAll(
                observeTravelTime(),
                observeReachability(),
                observeSelectedPoi(),
                observeTrafficLevel()
        )
        // A click listener rather than a checked-change listener, so the code that sets isChecked
        // elsewhere does not start a new request.
        preferredDealerSwitch.setOnClickListener {
            // A click has already flipped the switch, so isChecked is the new state: checked means
            // set as preferred, unchecked means clear.
            if (preferredDealerSwitch.isChecked) {
                centerOnSelected(false)
            } else {
                observeTravelDistance()
            }
        }
    }

    private fun observeSelectedPoi(): Disposable {
        // An emission means another dealer is already preferred: the loading dialog is hidden and
        // the user is asked whether to replace it.
        return viewModel.showDealerInfo()
                .observeOnMain()
                .subscribe(
                        {
                            // there was a preferred dealer to override
                            showSendingSnackbar()
                            observeLoadingState()
                        },
                        {
                            logger.warn("Could not determine if there was a preexisting preferred dealer")
                        }
                )
    }

    private fun centerOnSelected(ignoreConflict: Boolean) {
        // ignoreConflict is true only after the user confirms the replacement in
        // observeLoadingState. InProgress shows the loading dialog; Error hides it, unchecks the
        // switch and offers a retry; Success hides it and keeps the switch checked.
        disposables.add(viewModel.togglePreferredDealer(ignoreConflict)
                .subscribe({ result ->
                    when (result) {
                        is TogglePreferredDealerResult.InProgress -> {
                            observeNextRoute()
                        }
                        is TogglePreferredDealerResult.Error -> {
                            preferredDealerSwitch.isChecked = false
                            showSendingSnackbar()
                            showNoCarDialog()
                        }
                        is TogglePreferredDealerResult.Success -> {
                            preferredDealerSwitch.isChecked = true
                            showSendingSnackbar()
                        }
                    }
                }, { error ->
                    logger.error("onPreferredDealerSwitchToggled error", error)
                }))
    }

    private fun observeTravelDistance() {
        // Clearing path, the mirror of centerOnSelected: Error re-checks the switch and offers a
        // retry of this clear request, and Success leaves it unchecked and shows an undo snackbar.
        disposables.add(viewModel.observeSelectedAction()
                .subscribe({ result ->
                    when (result) {
                        is TogglePreferredDealerResult.InProgress -> {
                            observeNextRoute()
                        }
                        is TogglePreferredDealerResult.Error -> {
                            preferredDealerSwitch.isChecked = true
                            showSendingSnackbar()
                            showNoCarRemovalDialog()
                        }
                        is TogglePreferredDealerResult.Success -> {
                            preferredDealerSwitch.isChecked = false
                            showSendingSnackbar()
                            showSendErrorSnackbar()

                        }
                    }
                },{error ->
                    logger.error("onPreferredDealerUntoggled error", error)
                }))

    }

    private fun observeTravelTime(): Disposable {
        // An empty string clears the whole options menu; any other text, for example "Show more",
        // becomes the title of the toggle item, which matches the toggle id checked in
        // onOptionsItemSelected.
        return viewModel.hideLoading()
                .subscribe(
                        { timeOfArrival ->
                            when (timeOfArrival) {
                                "" -> optionsMenu?.clear()
                                else -> optionsMenu
                                        ?.findItem(IdResources.toggle_more_or_less_dealers_menu_item)?.title = timeOfArrival
                            }
                        },
                        { error ->
                            logger.warn("Could not toggle the show more button: $error")
                        }
                )
    }

    private fun observeReachability(): Disposable {
        // On error the switch falls back to unchecked, because the preferred state is not known.
        return viewModel.isDealerPreferred()
                .subscribe(
                        { preferredDealerSwitch.isChecked = it },
                        {
                            preferredDealerSwitch.isChecked = false
                            logger.warn("Could not get info about selected preferred dealer")
                        })
    }

    private fun observeTrafficLevel(): Disposable {
        // Each emission replaces the button's label and click action. A null state is ignored, and
        // UNKNOWN disables the button but keeps its last listener.
        return viewModel.observeDealerToggle()
                .subscribe(
                        { appointmentViewState ->
                            appointmentViewState?.let {
                                when (appointmentViewState) {
                                    AppointmentButtonState.SCHEDULE_APPOINTMENT -> {
                                        scheduleServiceButton.apply {
                                            isEnabled = true
                                            setText(StringResources.schedule_service)
                                            setOnClickListener {
                                                viewModel.showNavigation()

                                            }
                                        }
                                    }
                                    AppointmentButtonState.VIEW_APPOINTMENT -> {
                                        scheduleServiceButton.apply {
                                            isEnabled = true
                                            setText(StringResources.view_appointment)
                                            setOnClickListener {
                                                viewModel.dismissDialog()
                                            }
                                        }
                                    }
                                    AppointmentButtonState.UNKNOWN -> {
                                        scheduleServiceButton.apply {
                                            isEnabled = false
                                            setText(StringResources.schedule_service)
                                        }
                                    }
                                }
                            }
                        },
                        { error ->
                            logger.warn("Couldn't get appointment button view state", error)
                        })
    }

    private fun observeNextRoute() {
        // Shows the loading dialog while a preferred-dealer request is in progress.
        updatePreferredDealerLoadingDialog.show()
    }

    private fun showSendingSnackbar() {
        // Hides the loading dialog; it is called on every finished result and before the conflict
        // dialog.
        updatePreferredDealerLoadingDialog.hide()
    }

    private fun showSendErrorSnackbar() {
        // Undo flips the switch back and then sends a set request. For example, after a successful
        // clear the switch is false, undo makes it true and calls centerOnSelected(false).
        SnackbarHelper.show(layoutContainer,
                message = getString(StringResources.location_details_preferred_dealer_remove_snackbar_message),
                duration = SnackbarDuration.LONG,
                action = SnackbarAction(
                        getString(StringResources.location_details_preferred_dealer_remove_snackbar_action),
                        onUndo = {
                            preferredDealerSwitch.isChecked = !preferredDealerSwitch.isChecked
                            centerOnSelected(false)
                        }
                ))
    }

    private fun observeLoadingState() {
        // Confirm retries the set request with the conflict ignored; cancel unchecks the switch,
        // since the click had already checked it. The dialog cannot be cancelled by tapping
        // outside it.
        context?.let {
            AlertDialog.Builder(it)
                    .setTitle(StringResources.location_details_preexisting_preferred_dealer_title)
                    .setMessage(StringResources.location_details_preexisting_preferred_dealer_message)
                    .setPositiveButton(StringResources.location_details_preexisting_preferred_dealer_action) { _, _ ->
                        centerOnSelected(true)
                    }
                    .setNegativeButton(StringResources.cancel) { _, _ ->
                        preferredDealerSwitch.isChecked = false
                    }
                    .setCancelable(false)
                    .show()
        }
    }

    private fun showNoCarRemovalDialog() {
        context?.let {
            // Retry repeats the clear request; cancel leaves the switch as the Error branch set
            // it, which is checked.
            AlertDialog.Builder(it)
                    .setTitle(StringResources.location_details_could_not_sync_preferred_dealer_title)
                    .setMessage(StringResources.location_details_could_not_sync_preferred_dealer_message)
                    .setPositiveButton(StringResources.retry) { _, _ ->
                        observeTravelDistance()
                    }
                    .setNegativeButton(StringResources.cancel) { _, _ -> }
                    .show()
        }
    }

    private fun showNoCarDialog() {
        context?.let {
            // Retry repeats the set request without ignoring conflicts; cancel leaves the switch
            // unchecked.
            AlertDialog.Builder(it)
                    .setTitle(StringResources.location_details_could_not_sync_preferred_dealer_title)
                    .setMessage(StringResources.location_details_could_not_sync_preferred_dealer_message)
                    .setPositiveButton(StringResources.retry) { _, _ ->
                        centerOnSelected(false)
                    }
                    .setNegativeButton(StringResources.cancel) { _, _ -> }
                    .show()
        }

    }
}

/*
 * Shows charging stations on a map with a bottom sheet of details for the selected station, plus
 * an options-menu entry tied to a separate filter screen. In onCreateView the views are bound and
 * the points-of-interest injector supplies the view model before the base class runs, and the base
 * class gets those views through the overridden getters. onViewCreated starts the view model,
 * subscribes to its streams and sets up the toolbar. Station updates fill the detail sections one
 * by one. The filter screen's result retints the menu icon and toggles loading, and a per-resume
 * subscription drives the "applying filters" dialog.
 */
package de.torvatec.connected.lib.points_of_interest.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.velmeto.api.maps.MapView

import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.actions.ChargingStationAction
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialogFragment
import de.torvatec.connected.lib.common.widgets.loading.LoadingState
import de.torvatec.connected.lib.common.widgets.favorites.FavoriteStarView
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.views.ChargingOptionsAdapter
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.views.ChargingStationDetailsListAdapter
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.views.ChargingStationsFilterActivity
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType
import de.torvatec.connected.lib.points_of_interest.presentation.NearbyDestinationsView

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ChargingStationResultsFragment : PointOfInterestBaseFragment() {

    /**
     * Logs under the shared "console" logger name, not under this class.
     */
    private val log: Logger = LoggerFactory.getLogger("console")
    /**
     * Links the startActivityForResult call in openChargingFilters to the check in
     * onActivityResult; both must use this same value.
     */
    private val chargingFiltersRequestCode = 1988

    /**
     * Filled by setupBottomSheet during onCreateView, not onAttach. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModel: NearbyDestinationsView

    /**
     * Stays null until onCreateOptionsMenu runs, so updateFilterIcon does nothing before the menu
     * exists.
     */
    private var optionsMenu: Menu? = null
    private lateinit var applyingFiltersLoadingDialog: LoadingDialogFragment
    private lateinit var mapView: MapView
    private lateinit var layoutContainer: View
    private lateinit var planTripButton: Button
    private lateinit var sendToVehicleButton: Button
    private lateinit var scheduleServiceButton: Button
    private lateinit var favoriteStar: FavoriteStarView
    private lateinit var bottomSheet: View
    private lateinit var bottomSheetShadow: View
    private lateinit var pointOfInterestNameTextView: TextView
    private lateinit var pointOfInterestAddressTextView: TextView
    private lateinit var pointOfInterestReachableTextView: TextView
    private lateinit var pointOfInterestCallButton: Button
    private lateinit var travelTimeTextView: TextView
    private lateinit var travelDistanceTextView: TextView
    private lateinit var chargingStationDetailsContainer: LinearLayout
    private lateinit var preferredChargingStationTextView: TextView
    private lateinit var chargingOptionsSection: LinearLayout
    private lateinit var chargingOptionsRecyclerView: RecyclerView
    private lateinit var operatorSection: LinearLayout
    private lateinit var operatorName: TextView
    private lateinit var operatorWebsite: TextView
    private lateinit var paymentMethodsSection: LinearLayout
    private lateinit var paymentMethodsRecyclerView: RecyclerView
    private lateinit var authenticationMethodsSection: LinearLayout
    private lateinit var authenticationMethodsRecyclerView: RecyclerView
    /**
     * Replaced on every onResume and disposed on every onPause. It relies on the fragment
     * lifecycle always resuming before it pauses.
     */
    private lateinit var applyingFiltersDialogDisposable: Disposable
    private lateinit var savePreferredSwitch: Switch
    private lateinit var preferredDealerTextView: TextView

    override fun provideViewModel(): NearbyDestinationsView {
        return viewModel
    }

    override fun createMapView(): MapView {
        return mapView
    }

    override fun getRootView(): View {
        return layoutContainer
    }

    override fun getBottomSheet(): View {
        return bottomSheet
    }

    override fun getBottomSheetFooter(): View {
        return bottomSheetShadow
    }

    override fun getTitleTextView(): TextView {
        return pointOfInterestNameTextView
    }

    override fun getSubtitleTextView(): TextView {
        return pointOfInterestAddressTextView
    }

    override fun getNavigateButton(): Button {
        return pointOfInterestCallButton
    }

    override fun getTravelTimeTextView(): TextView {
        return travelTimeTextView
    }

    override fun getStatusTextView(): TextView {
        return pointOfInterestReachableTextView
    }

    override fun getTravelDistanceTextView(): TextView {
        return travelDistanceTextView
    }

    override fun getSendToVehicleButton(): Button {
        return planTripButton
    }

    override fun getSecondaryActionButton(): Button {
        return scheduleServiceButton
    }

    override fun getFavoriteStar(): FavoriteStarView {
        return favoriteStar
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)

        // Created here because getString needs the attached context. The same dialog instance is
        // reused for the fragment's whole life and is shown and dismissed from
        // observeApplyingFilters.
        applyingFiltersLoadingDialog = LoadingDialogFragment.create(getString(R.string.charging_station_filter_applying_filters))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_charging_station_results, container, false)
        // Binding and injection must come before super.onCreateView. If the base class reads the
        // getters or provideViewModel there, the lateinit fields must already be set.
        bindViews(view)
        setupBottomSheet()
        super.onCreateView(inflater, container, savedInstanceState)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before subscribeToViewModel, so the view model is started before this fragment
        // attaches its observers.
        viewModel.startNavigation()
        subscribeToViewModel()
        setupToolbar()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        applyingFiltersLoadingDialog.onResume()
        // A new subscription per resume, so the dialog reacts only while the fragment is in the
        // foreground. The matching dispose is in onPause.
        applyingFiltersDialogDisposable = observeApplyingFilters()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Kept so updateFilterIcon can find the filter item later, after the filter screen
        // returns.
        optionsMenu = menu
        inflater?.inflate(R.menu.menu_points_of_interest_charging_stations, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The filter item is consumed through onFilterItemSelected; any other id, including the
        // home/up arrow, goes to the base implementation.
        return when(item?.itemId) {
            R.id.filter_charging_stations_menu_item -> onFilterItemSelected()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the filter screen are handled. Any result code refreshes the icon
        // tint, RESULT_OK shows loading, and cancel or any other code hides it.
        if (requestCode == chargingFiltersRequestCode) {
            updateFilterIcon()
            if (resultCode != Activity.RESULT_OK) {
                viewModel.hideLoading()
            } else {
                viewModel.showLoading()
            }
        }
    }

    override fun onPause() {
        // Disposed before the dialog is paused, so no late state can reach a dialog that is no
        // longer active.
        applyingFiltersDialogDisposable.dispose()
        applyingFiltersLoadingDialog.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Ends the subscriptions added in subscribeToViewModel, which were tied to this view. The
        // injector is cleared as well, so the next onCreateView builds and injects a fresh one.
        disposables.clear()
        AppComponentHolder.getInstance().clearPointsOfInterestInjector()
        super.onDestroyView()
    }

    companion object {
        fun createInstance(): ChargingStationResultsFragment {
            return ChargingStationResultsFragment()
        }
    }

    private fun setupBottomSheet() {
        // Builds the injector for the CHARGING_STATIONS type and injects viewModel into this
        // fragment. Despite the method name, it touches no bottom-sheet view.
        AppComponentHolder.getInstance().createPointsOfInterestInjector(PointOfInterestType.CHARGING_STATIONS).inject(this)
    }

    private fun subscribeToViewModel() {
        // Tapping the operator website text is passed to the view model. The link itself opens
        // only when observeDealerResult emits CHARGING_STATION_WEBSITE.
        operatorWebsite.setOnClickListener({ viewModel.showDealerInfo() })
        // Both subscriptions go into the base class's disposables, so onDestroyView can end them
        // together.
        disposables.addAll(observeTrafficLevel(), observeNextRoute())
    }

    /**
     * A null view leaves every field unbound, and any later access then throws. Each `!!` turns a
     * missing id in fragment_charging_station_results into an immediate NullPointerException at
     * bind time.
     */
    private fun bindViews(view: View?) {
        view?.let {
            layoutContainer = it.findViewById(R.id.charging_station_results_coordinator_layout)!!
            mapView = it.findViewById(R.id.charging_station_results_map_view)!!
            planTripButton = it.findViewById(R.id.plan_trip_button)!!
            sendToVehicleButton = it.findViewById(R.id.send_to_vehicle_button)!!
            scheduleServiceButton = it.findViewById(R.id.schedule_service_button)!!
            favoriteStar = it.findViewById(R.id.point_of_interest_favorite_star)!!
            bottomSheet = it.findViewById(R.id.charging_station_results_bottom_sheet)!!
            bottomSheetShadow = it.findViewById(R.id.shadow)!!
            pointOfInterestNameTextView = it.findViewById(R.id.point_of_interest_name_text_view)!!
            pointOfInterestAddressTextView = it.findViewById(R.id.point_of_interest_address_text_view)!!
            pointOfInterestReachableTextView = it.findViewById(R.id.destination_reachable_text_view)!!
            pointOfInterestCallButton = it.findViewById(R.id.call_button)!!
            travelTimeTextView = it.findViewById(R.id.point_of_interest_travel_time_text_view)!!
            travelDistanceTextView = it.findViewById(R.id.point_of_interest_distance_text_view)!!
            chargingStationDetailsContainer = it.findViewById(R.id.charging_station_details_container)!!
            preferredChargingStationTextView = it.findViewById(R.id.charging_station_preferred)!!
            chargingOptionsSection = it.findViewById(R.id.charging_options)!!
            chargingOptionsRecyclerView = it.findViewById(R.id.charging_options_recycler_view)!!
            operatorSection = it.findViewById(R.id.charging_station_operator)!!
            operatorName = it.findViewById(R.id.charging_station_operator_name)!!
            operatorWebsite = it.findViewById(R.id.charging_station_operator_website)!!
            paymentMethodsSection = it.findViewById(R.id.charging_station_payment_methods)!!
            paymentMethodsRecyclerView = it.findViewById(R.id.charging_station_payment_methods_recycler_view)!!
            authenticationMethodsSection = it.findViewById(R.id.charging_station_authentication_methods)!!
            authenticationMethodsRecyclerView = it.findViewById(R.id.charging_station_authentication_methods_recycler_view)!!
            savePreferredSwitch = it.findViewById(R.id.save_preferred_switch)!!
            preferredDealerTextView = it.findViewById(R.id.preferred_dealer_text)!!
        }
    }

    private fun setupToolbar() {
        // Throws ClassCastException unless the host activity is an AppCompatActivity. The view is
        // available because this runs from onViewCreated.
        val activity = (activity as AppCompatActivity)
        activity.setSupportActionBar(view?.findViewById<Toolbar>(R.id.toolbar))
        activity.getSupportActionBar()?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(getString(R.string.nearby_destinations_charging_stations))
        }
    }

    private fun onFilterItemSelected(): Boolean {
        // Does not open the filter screen itself. It hands the selection to the view model and
        // returns true to mark the menu event as handled. The screen opens from handleRouteAction
        // when CHARGING_STATION_FILTERS arrives.
        viewModel.showDealerError()
        return true
    }

    private fun observeNextRoute(): Disposable {
        // An error ends this subscription after the warning is logged, so later actions are no
        // longer received until the view is recreated.
        return provideViewModel().observeDealerResult()
                .subscribe({ action ->
                    handleRouteAction(action)
                }, { error ->
                    log.warn("Could not process next route: $error")
                })
    }

    /**
     * A `when` expression over the enum, so every ChargingStationAction value must have a branch
     * here.
     */
    private fun handleRouteAction(action: ChargingStationAction) = when (action) {
        ChargingStationAction.CHARGING_STATION_FILTERS -> openChargingFilters()
        // Opens whatever text operatorWebsite holds. That is the website of the operator last
        // shown by showOperatorInfo, or the text it already had if no operator has been shown.
        ChargingStationAction.CHARGING_STATION_WEBSITE -> startActivity(externalRouter.viewLink(operatorWebsite.text.toString()))
    }

    private fun openChargingFilters() {
        val intent = ChargingStationsFilterActivity.createIntent(context)
        startActivityForResult(intent, chargingFiltersRequestCode)
        // Slides the filter screen up while this screen stays still. It must run right after the
        // start call to apply to that transition.
        activity?.overridePendingTransition(R.anim.slide_up, R.anim.nothing)
    }

    private fun updateFilterIcon() {
        optionsMenu?.let {
            val menuItem = it.getChargingFiltersMenuItem()
            // Throws if the filter menu item has no icon.
            val icon = menuItem.getIcon()!!

            // A preferred dealer tints the icon with chargingStationFilterIconSelectedColor using
            // SRC_ATOP, which keeps the icon's shape. Otherwise any earlier tint is removed.
            if (viewModel.isDealerPreferred()) {
                context?.let {
                    val activeIconColor = ContextCompat.getColor(it, R.color.chargingStationFilterIconSelectedColor)
                    // Without a context, for example after detaching, the tint is skipped but
                    // nothing throws.
                    DrawableCompat.wrap(icon).setColorFilter(activeIconColor, PorterDuff.Mode.SRC_ATOP)
                }
            } else {
                DrawableCompat.wrap(it.getChargingFiltersMenuItem().getIcon()!!).clearColorFilter()
            }
        }
    }

    private fun Menu.getChargingFiltersMenuItem(): MenuItem {
        return findItem(R.id.filter_charging_stations_menu_item)
    }

    private fun observeTrafficLevel(): Disposable {
        // Each emission is treated as the newly selected station's info and redraws the details.
        // After an error only "Failed" is logged and updates stop.
        return viewModel.observeSelectedAction()
                .subscribe({ info ->
                    onChargingStationUpdate(info)
                }, { error ->
                    log.warn("Failed")
                })
    }

    private fun onChargingStationUpdate(info: PointOfInterest.ChargingStationInfo) {
        // The container is shown on the first update. Each section below then shows or hides
        // itself on its own.
        chargingStationDetailsContainer.setVisibility(View.VISIBLE)
        // Worked case: an update with isPreferredStation false, no charging options, a null
        // operator and one payment method shows only the payment section and hides the preferred
        // label, the charging options and the operator section.
        setPreferredVisible(info.isPreferredStation)
        showPoisOnMap(info.getChargingOptions())
        showOperatorInfo(info.getOperator())
        showPaymentMethods(info.getPaymentMethods())
        showAuthenticationMethods(info.getAuthenticationMethods())
    }

    private fun setPreferredVisible(visible: Boolean) {
        // The `else if` is always true when reached, so the two branches cover both values.
        if (visible) {
            preferredChargingStationTextView.setVisibility(View.VISIBLE)
        } else if (!visible) {
            preferredChargingStationTextView.setVisibility(View.GONE)
        }
    }

    private fun showPoisOnMap(chargingOptions: List<PointOfInterest.ChargingStationInfo.ChargingOption>) {
        // A fresh adapter replaces the old one on every update, so no rows from the previously
        // selected station remain.
        if (!chargingOptions.isEmpty()) {
            val chargingOptionsAdapter = ChargingOptionsAdapter(chargingOptions, context)
            chargingOptionsRecyclerView.setAdapter(chargingOptionsAdapter)
            chargingOptionsAdapter.notifyDataSetChanged()
            chargingOptionsSection.setVisibility(View.VISIBLE)
        } else {
            chargingOptionsSection.setVisibility(View.GONE)
        }
    }

    private fun showOperatorInfo(operator: PointOfInterest.ChargingStationInfo.Operator?) {
        if (operator != null) {
            operatorSection.setVisibility(View.VISIBLE)
            // The operator's type is shown where the name goes.
            operatorName.text = operator.type
            operatorWebsite.text = operator.website
        } else {
            operatorSection.setVisibility(View.GONE)
        }
    }

    private fun showPaymentMethods(paymentMethods: List<String>) {
        // An empty list hides the whole section, heading included, instead of showing an empty
        // list.
        if (!paymentMethods.isEmpty()) {
            val paymentMethodsAdapter = ChargingStationDetailsListAdapter(paymentMethods)
            paymentMethodsRecyclerView.setAdapter(paymentMethodsAdapter)
            paymentMethodsAdapter.notifyDataSetChanged()
            paymentMethodsSection.setVisibility(View.VISIBLE)
        } else {
            paymentMethodsSection.setVisibility(View.GONE)
        }
    }

    private fun showAuthenticationMethods(authenticationMethods: List<String>) {
        // Follows the same pattern as showPaymentMethods, with a new
        // ChargingStationDetailsListAdapter on each update.
        if (!authenticationMethods.isEmpty()) {
            val authenticationAdapter = ChargingStationDetailsListAdapter(authenticationMethods)
            authenticationMethodsRecyclerView.setAdapter(authenticationAdapter)
            authenticationAdapter.notifyDataSetChanged()
            authenticationMethodsSection.setVisibility(View.VISIBLE)
        } else {
            authenticationMethodsSection.setVisibility(View.GONE)
        }
    }

    private fun observeApplyingFilters(): Disposable {
        return viewModel.observeDealerToggle()
                .subscribe({ state ->
                    when (state) {
                        // The dialog is added under the tag "Filters" in the parent fragment
                        // manager.
                        LoadingState.INIT_LOADING -> applyingFiltersLoadingDialog.show(parentFragmentManager, "Filters")
                        // Any state other than INIT_LOADING and LOADING_COMPLETED shows the
                        // generic retry message inside the same dialog.
                        LoadingState.LOADING_COMPLETED -> applyingFiltersLoadingDialog.dismiss()
                        else -> applyingFiltersLoadingDialog.showError(getString(R.string.something_went_wrong_please_try_again))
                    }
                }, { error ->
                    log.warn("Could not get loading state for filters: $error")
                })
    }
}

/*
 * Shows a fuel station or parking result on a map with a bottom sheet. Its overrides hand the base
 * fragment the widgets bound from this layout. onCreateView first binds every widget, then reads
 * the POI type from the arguments and injects the view model through an injector built for that
 * type, and only then calls super. So anything the base class reads through these overrides is
 * already set. onViewCreated starts navigation and sets up the toolbar, and onDestroyView clears
 * the disposables and releases the injector.
 */
package de.torvatec.connected.lib.points_of_interest.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.velmeto.api.maps.MapView
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.common.widgets.favorites.FavoriteStarView
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType
import de.torvatec.connected.lib.points_of_interest.presentation.DestinationTitleView
import de.torvatec.connected.lib.points_of_interest.presentation.PointOfInterestView
import javax.inject.Inject

/**
 * Represents a fragment for displaying the details of a parking or a fuel station to a user.
 */
class FuelAndParkingResultsFragment : PointOfInterestBaseFragment() {

    /**
     * Set only by the inject call in setupBottomSheet; reading it before onCreateView has run
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: PointOfInterestView

    private lateinit var mapView: MapView

    private lateinit var layoutContainer: View

    private lateinit var planTripButton: Button

    private lateinit var favoriteStar: FavoriteStarView

    private lateinit var sendToVehicleButton: Button

    private lateinit var scheduleServiceButton: Button

    private lateinit var bottomSheet: View

    private lateinit var bottomSheetShadow: View

    private lateinit var pointOfInterestNameTextView: TextView

    private lateinit var pointOfInterestAddressTextView: TextView

    private lateinit var pointOfInterestCallButton: Button

    private lateinit var travelTimeTextView: TextView

    private lateinit var pointOfInterestReachableTextView: TextView

    private lateinit var travelDistanceTextView: TextView

    private lateinit var savePreferredSwitch: Switch

    private lateinit var preferredDealerTextView: TextView

    /**
     * The injected view model must also implement DestinationTitleView; otherwise this cast throws
     * ClassCastException.
     */
    override fun provideViewModel(): DestinationTitleView = viewModel as DestinationTitleView

    override fun createMapView(): MapView = mapView

    override fun getRootView(): View = layoutContainer

    override fun getBottomSheet(): View = bottomSheet

    override fun getBottomSheetFooter(): View = bottomSheetShadow

    override fun getTitleTextView(): TextView = pointOfInterestNameTextView

    override fun getSubtitleTextView(): TextView = pointOfInterestAddressTextView

    override fun getNavigateButton(): Button = pointOfInterestCallButton

    override fun getTravelTimeTextView(): TextView = travelTimeTextView

    override fun getStatusTextView(): TextView = pointOfInterestReachableTextView

    override fun getTravelDistanceTextView(): TextView = travelDistanceTextView

    override fun getSendToVehicleButton(): Button = planTripButton

    override fun getFavoriteStar(): FavoriteStarView = favoriteStar

    override fun getSecondaryActionButton(): Button = scheduleServiceButton

    /**
     * The order matters: widgets are bound first, then dependencies are injected, and the base
     * class is called last. The layout inflated here is returned, and super's result is ignored.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_fuel_and_parking_results, container, false)
        bindViews(view)
        // Despite its name, this call performs dependency injection, so viewModel is only usable
        // after it.
        setupBottomSheet()
        super.onCreateView(inflater, container, savedInstanceState)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Navigation is started on the view model before the base class handles onViewCreated.
        viewModel.startNavigation()
        observeFavorite()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Disposables are cleared before the injector is released, so nothing is left subscribed
        // once the injected objects are dropped.
        disposables.clear()
        // Releases the injector created in setupBottomSheet, so the next view this fragment
        // creates builds a fresh one for its type.
        AppComponentHolder.getInstance().clearPointsOfInterestInjector()
        super.onDestroyView()
    }

    /**
     * Validates the point of interest type from the arguments and injects this fragment's dependencies.
     */
    private fun setupBottomSheet() {
        // The type comes from the bundle filled by newInstance under ARGUMENT_KEY.
        val pointOfInterestType = arguments?.getSerializable(ARGUMENT_KEY) as PointOfInterestType
        requireNotNull(pointOfInterestType) { "Can't setup container if pointOfInterest is null" }
        // Only FUEL and PARKING get an injector. For example, a fragment built with any other type
        // throws IllegalArgumentException during onCreateView, before any view is returned.
        when (pointOfInterestType) {
            PointOfInterestType.FUEL, PointOfInterestType.PARKING ->
                AppComponentHolder
                    .getInstance()
                    .createPointsOfInterestInjector(pointOfInterestType)
                    .inject(this)
            else -> throw IllegalArgumentException("Invalid POI for this fragment: $pointOfInterestType")
        }
    }

    private fun bindViews(view: View) {
        // Every lookup is forced with !!, so an id missing from the layout fails here at creation
        // rather than later, when the widget is first used.
        layoutContainer = view.findViewById(R.id.fuel_and_parking_results_coordinator_layout)!!
        mapView = view.findViewById(R.id.fuel_and_parking_results_map_view)!!
        planTripButton = view.findViewById(R.id.plan_trip_button)!!
        sendToVehicleButton = view.findViewById(R.id.send_to_vehicle_button)!!
        scheduleServiceButton = view.findViewById(R.id.schedule_service_button)!!
        favoriteStar = view.findViewById(R.id.point_of_interest_favorite_star)!!
        bottomSheet = view.findViewById(R.id.fuel_and_parking_results_bottom_sheet)!!
        bottomSheetShadow = view.findViewById(R.id.shadow)!!
        pointOfInterestNameTextView = view.findViewById(R.id.point_of_interest_name_text_view)!!
        pointOfInterestAddressTextView = view.findViewById(R.id.point_of_interest_address_text_view)!!
        pointOfInterestReachableTextView = view.findViewById(R.id.destination_reachable_text_view)!!
        pointOfInterestCallButton = view.findViewById(R.id.call_button)!!
        travelTimeTextView = view.findViewById(R.id.point_of_interest_travel_time_text_view)!!
        travelDistanceTextView = view.findViewById(R.id.point_of_interest_distance_text_view)!!
        savePreferredSwitch = view.findViewById(R.id.save_preferred_switch)!!
        preferredDealerTextView = view.findViewById(R.id.preferred_dealer_text)!!
    }

    private fun observeFavorite() {
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        val activity = activity as AppCompatActivity
        // The fragment's own toolbar becomes the activity's action bar, which makes the up button
        // and title below apply to it.
        activity.setSupportActionBar(view?.findViewById<Toolbar>(R.id.toolbar))
        activity.supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            // The title shown is whatever showLoading on the view model returns.
            actionBar.setTitle(provideViewModel().showLoading())
        }
    }

    companion object {
        /**
         * One key shared by newInstance, which writes the argument, and setupBottomSheet, which
         * reads it.
         */
        private val ARGUMENT_KEY = "argPointOfInterest"

        /**
         * Creates a new instance of this fragment based on the point of interest type.
         *
         * @param pointOfInterestType which indicates the type of point of interest.
         *                            The supported types are FUEL and PARKING.
         *
         * @return an instance of this fragment.
         */
        fun newInstance(pointOfInterestType: PointOfInterestType): FuelAndParkingResultsFragment {
            // Creating the fragment through this factory guarantees the type argument that
            // onCreateView needs is present.
            val fragment = FuelAndParkingResultsFragment()
            val arguments = Bundle()
            arguments.putSerializable(ARGUMENT_KEY, pointOfInterestType)
            fragment.arguments = arguments
            return fragment
        }
    }
}

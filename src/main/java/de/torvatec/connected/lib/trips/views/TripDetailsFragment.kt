/*
 * Shows one trip's details: a map, a bottom sheet listing the trip's stops, and buttons to send,
 * reschedule and add stops, all driven by an injected TripState view model. The trip arrives as a
 * Parcelable argument, builds a per-trip injector in onCreate and is released in onDestroy. Each
 * view creation binds views first, then subscribes to view-model streams whose disposables are
 * cleared when the view is destroyed. Status changes from the view model open snackbars, dialogs,
 * the date picker or the onboard activity, and add-stop tiles are routed to search activities.
 */
package de.torvatec.connected.lib.trips.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.velmeto.api.maps.MapView
import com.google.android.material.snackbar.Snackbar
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.actions.SearchRoute
import de.torvatec.connected.lib.ah.intent.IntentFactory
import de.torvatec.connected.lib.active_trip.views.OnboardTripActivity
import de.torvatec.connected.lib.car_cloud.CarCloudService
import de.torvatec.connected.lib.car_cloud.firstmile.WalkToWidgetController
import de.torvatec.connected.lib.car_cloud.model.LegType
import de.torvatec.connected.lib.car_cloud.views.CarCloudWalkToWidget
import de.torvatec.connected.lib.common.extensions.showOnlyIf
import de.torvatec.connected.lib.common.map.MapSheetFragment
import de.torvatec.connected.lib.common.widgets.datetime.DateTimePickerDialog
import de.torvatec.connected.lib.common.widgets.quick_tile_menu.QuickMenuTile
import de.torvatec.connected.lib.common.widgets.quick_tile_menu.QuickTileMenu
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarDuration
import de.torvatec.connected.lib.common.widgets.snackbar.showErrorSnackbar
import de.torvatec.connected.lib.common.widgets.snackbar.showSnackbar
import de.torvatec.connected.lib.destinations.model.DestinationCategory
import de.torvatec.connected.lib.destinations.menu2.DestinationMenu
import de.torvatec.connected.lib.destinations.views.contacts.ContactDestinationsSearchActivity
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.journey_management.model.Trip
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt.createRecreateStackIntent
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType
import de.torvatec.connected.lib.points_of_interest.views.PointOfInterestResultsIntents
import de.torvatec.connected.lib.trips.tracking.TripState
import de.torvatec.connected.lib.trips.tracking.TripStatus
import de.torvatec.connected.lib.trips.views.details.TripStopsView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.fragment_trip.send_to_vehicle_button
import org.slf4j.LoggerFactory

class TripDetailsFragment : MapSheetFragment() {

    companion object {
        private val argsKey = "argsTrip"

        /**
         * Stores the trip under argsKey, the only place onCreate and onCreateView read it from, so
         * fragments must be created through this method.
         */
        fun newInstance(trip: Trip): TripDetailsFragment {
            val arguments = Bundle()
            val fragment = TripDetailsFragment()
            arguments.putParcelable(argsKey, trip)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * The four public lateinit fields are never assigned in this class, so they must be set by the
     * inject call in onCreate before bindViewModel or any getter reads them; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TripState
    lateinit var disposables: CompositeDisposable
    lateinit var quickSearchViewModel: DestinationMenu
    lateinit var externalRouter: IntentFactory

    private lateinit var mapView: MapView
    private lateinit var layoutContainer: View
    private lateinit var toolbar: Toolbar
    private lateinit var bottomSheet: View
    private lateinit var tripStopsContainer: FrameLayout
    private lateinit var sendToVehicleButton: Button
    private lateinit var rescheduleTripButton: Button
    private lateinit var addStopButton: Button
    private lateinit var addStopPoiMenu: QuickTileMenu
    private lateinit var walkToVehicleWidget: CarCloudWalkToWidget
    private lateinit var deleteTripDialog: TripDeleteDialogFragment

    private lateinit var walkingDirectionsViewHandler: WalkToWidgetController

    /**
     * Holds only the indefinite "sending" snackbar, so the Active status can dismiss it before
     * leaving the screen.
     */
    private var snackbar: Snackbar? = null

    private val logger = LoggerFactory.getLogger("app")


    /**
     * The view model doubles as the map's location source, so the map and the trip screen share
     * one state object.
     */
    override fun getLocationSource(): TripState =
            viewModel

    override fun createMapView(): MapView {
        return mapView
    }

    override fun getBottomSheetView(): View? {
        return bottomSheet
    }

    override fun getSnackbarView(): View {
        return layoutContainer
    }

    /**
     * Throws when the argument is missing so that no injector is ever built without a trip; the
     * injector created here is cleared again in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val trip = arguments?.getParcelable<Trip>(argsKey)
        if (trip != null) {
            AppComponentHolder.getInstance().createTripsInjector(trip).inject(this)
            deleteTripDialog = TripDeleteDialogFragment.FACTORY.newInstance(trip, true)
        } else {
            throw IllegalArgumentException("Cannot open trip fragment if it is null")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // bindViews must run before super.onCreateView, because createMapView, getBottomSheetView
        // and getSnackbarView return lateinit fields that throw until assigned. The view returned
        // by super is ignored; the inflated layout is the fragment's view.
        return inflater.inflate(R.layout.fragment_trip, container, false).also {
            bindViews(it)
            setupTripStops(arguments?.getParcelable(argsKey))
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    private fun setupTripStops(trip: Trip?) {

        // Leaves exactly one TripStopsView in the container; a null trip is passed through
        // unchanged.
        tripStopsContainer.removeAllViews()
        tripStopsContainer.apply {
            addView(TripStopsView(requireContext(), trip))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subscribes before the base class handles the created view, so the streams are live for
        // the rest of its setup.
        bindViewModel()
        setUpToolbar()

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater?.inflate(R.menu.menu_trip_details, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The return value is always whatever the base class returns, even when one of these two
        // items was handled here.
        when (item?.itemId) {
            R.id.delete_trip_menu_item -> {
                // The delete item only stops the trip; a later Idle status then shows the delete
                // dialog through observeNextRoute.
                viewModel.stop()
            }
            android.R.id.home -> {
                context?.let {
                    startActivity(createRecreateStackIntent(it, R.id.next_trips_drawer_item))
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        // The walking controller is rebuilt in every bindViewModel call, so it is disposed per
        // view. The shared disposables are cleared per view too, as bindViewModel subscribes again.
        walkingDirectionsViewHandler.dispose()
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears again in case subscriptions were added outside the view's lifetime; clearing an
        // already empty CompositeDisposable does nothing.
        disposables.clear()

        AppComponentHolder.getInstance().clearTripsInjector()
        super.onDestroy()
    }

    private fun bindViews(view: View?) {
        view?.let {
            // Each lookup uses !!, so a layout lacking any of these ids fails here rather than
            // later; with a null view nothing is assigned.
            mapView = it.findViewById(R.id.trip_map)!!
            layoutContainer = it.findViewById(R.id.trip_coordinator_layout)!!
            toolbar = it.findViewById(R.id.trip_toolbar)!!
            bottomSheet = it.findViewById(R.id.trip_bottom_sheet)!!
            tripStopsContainer = it.findViewById(R.id.trip_stops_container)!!
            rescheduleTripButton = it.findViewById(R.id.plan_trip_button)!!
            addStopButton = it.findViewById(R.id.add_stop_button)!!
            addStopPoiMenu = it.findViewById(R.id.quick_search_destination_menu)!!
            sendToVehicleButton = it.findViewById(R.id.send_to_vehicle_button)!!
            walkToVehicleWidget = it.findViewById(R.id.trip_details_walk_to_vehicle_widget)!!
        }
    }

    private fun bindViewModel() {
        // The cast throws ClassCastException if the injected TripState does not also implement
        // CarCloudService. A new controller is built on every view creation and disposed in
        // onDestroyView.
        walkingDirectionsViewHandler = WalkToWidgetController(
                viewModel as CarCloudService,
                walkToVehicleWidget,
                null,
                null
        )

        setUpSendButton()

        setUpRescheduleButton()

        setUpAddStopMenu()

        // All four subscriptions share the fragment's CompositeDisposable, so clearing it in
        // onDestroyView stops them together.
        disposables.addAll(
                observeSelectedPoi(),
                observeNextRoute(),
                observeWalkingDirections(),
                observeMapLocation()
        )
    }

    private fun setUpToolbar() {
        setHasOptionsMenu(true)

        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        val actionBar = activity.supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle("")
        }
    }

    private fun observeNextRoute(): Disposable =
            viewModel.getStatus()
                .subscribe({ status ->
                    when {
                        // Statuses are compared against singleton instances; a status matching
                        // none of these five is ignored.
                        status == TripStatus.Cancelled.INSTANCE -> showSendingSnackbar()
                        status == TripStatus.Failed.INSTANCE -> showSendError()
                        // fragmentManager!! throws if the status arrives while the fragment is not
                        // attached.
                        status == TripStatus.Idle.INSTANCE -> deleteTripDialog.show(fragmentManager!!, "DeleteTripDialog")
                        status == TripStatus.Arrived.INSTANCE -> showDatePicker()
                        status == TripStatus.Active.INSTANCE -> {
                            context?.let {
                                snackbar?.dismiss()
                                // Runs only while a context is available; the sending snackbar is
                                // dismissed first so it does not stay on screen behind the new
                                // activity.
                                startActivity(OnboardTripActivity.newIntent(it))
                            }
                        }
                    }
                }, {
                    logger.warn("Could not handle route received: $it")
                })

    private fun observeMapLocation(): Disposable =
            viewModel.observePosition()
                    .subscribe({ route ->
                        externalRouter.startWalkingRoute(route, this)
                    }, {
                        logger.error(it.message, it)
                    })

    private fun observeWalkingDirections(): Disposable =
            viewModel.observeStatus()
                    .subscribe({ walkingStatus ->
                        walkToVehicleWidget.showOnlyIf(walkingStatus == LegType.FIRST_MILE)
                    }, {
                        logger.warn("Could not handle walking directions type: $it")
                    })

    private fun setUpSendButton() {
        // Uses the synthetic view accessor, which resolves the same send_to_vehicle_button id that
        // bindViews stores in sendToVehicleButton.
        val button = send_to_vehicle_button
        with(button) {
            // The label is chosen once per view binding from isActive(); it does not change if the
            // state changes later. Tapping always calls start(), whichever label is shown.
            text = if (viewModel.isActive()) {
                getString(R.string.current_trip_send_to_vehicle)
            } else {
                getString(R.string.current_trip_go)
            }

            setOnClickListener {
                viewModel.start()
            }
        }
    }

    private fun setUpRescheduleButton() {
        with(rescheduleTripButton) {
            // Enabled state is read once from isRunning() at binding time and is not updated
            // afterwards.
            isEnabled = viewModel.isRunning()
            setOnClickListener {
                viewModel.reset()
            }
        }

        // Added straight to the shared disposables so it is cleared with the other subscriptions;
        // each emitted message replaces the button's text.
        disposables.add(
                viewModel.getMessages()
                        .subscribe({ railTime ->
                            rescheduleTripButton.text = railTime
                        }, {
                            logger.warn("Unable to handle arrival time: $it")
                        })
        )
    }

    private fun setUpAddStopMenu() {
        val tiles = quickSearchViewModel.getMenuTiles()
        // Tiles and their order both come from the destination menu, so the add-stop menu matches
        // what routeFor can resolve.
        addStopPoiMenu.setTiles(tiles, quickSearchViewModel.getOrder())
        context?.let {
            addStopPoiMenu.setBackgroundColor(ContextCompat.getColor(it, R.color.locationBottomSheetBackgroundColor))
        }
    }

    private fun observeSelectedPoi(): Disposable =
            addStopPoiMenu.getClickedTileId()
                    .map(DestinationIdMapper)
                    .map { quickSearchViewModel.routeFor(it) }
                    .subscribe({ searchRoute ->
                        onRouteSelected(searchRoute)
                    }, {
                        logger.warn("Could not get selected POI route: $it")
                    })

    private fun onRouteSelected(route: SearchRoute) {
        // Routes other than the five listed do nothing. Contacts passes activity as is, while the
        // others use !!, which throws if the fragment has no activity.
        when (route) {

            SearchRoute.CONTACTS_SEARCH_ROUTE ->
                startActivity(ContactDestinationsSearchActivity.createIntent(activity))

            SearchRoute.CHARGING_STATIONS_SEARCH_ROUTE ->
                startActivity(activity?.let {
                    PointOfInterestResultsIntents.createIntent(it, PointOfInterestType.CHARGING_STATIONS)
                }!!)

            SearchRoute.FUEL_SEARCH_ROUTE ->
                startActivity(activity?.let {
                    PointOfInterestResultsIntents.createIntent(it, PointOfInterestType.FUEL)
                }!!)

            SearchRoute.DEALERS_SEARCH_ROUTE ->
                startActivity(activity?.let {
                    PointOfInterestResultsIntents.createIntent(it, PointOfInterestType.DEALERS)
                }!!)

            SearchRoute.PARKING_SEARCH_ROUTE ->
                startActivity(activity?.let {
                    PointOfInterestResultsIntents.createIntent(it, PointOfInterestType.PARKING)
                }!!)
        }
    }

    private fun showDatePicker() {
        context?.also {
            // Inside the callback, it is the picked value rather than the context; its time is
            // written back, and the dialog opens at viewModel.getDate().
            DateTimePickerDialog(it, {
                viewModel.setDate(it.time)
            }, viewModel.getDate()).show()
        }
    }

    private fun showSendingSnackbar() {
        val text = getString(R.string.current_trip_send_to_vehicle_in_progress)
        // INDEFINITE keeps it visible until the Active status dismisses it, so the reference is
        // kept in the snackbar field.
        snackbar = showSnackbar(layoutContainer, text, SnackbarDuration.INDEFINITE)
    }

    private fun showSendError() {
        val text = getString(R.string.current_trip_send_to_vehicle_error)
        // The error snackbar is not stored, so the Active status does not dismiss it.
        showErrorSnackbar(layoutContainer, text)
    }

    /**
     * Translates the five quick-menu tile ids into destination categories; any other id throws
     * IllegalArgumentException, so only these five tiles may appear in the menu.
     */
    object DestinationIdMapper : Function<Int, DestinationCategory> {
        override fun apply(id: Int): DestinationCategory =
                when (id) {

                    QuickMenuTile.QUSEARCH_ID_CONTACTS.id -> DestinationCategory.CONTACTS
                    QuickMenuTile.QUSEARCH_ID_FUEL.id -> DestinationCategory.FUEL
                    QuickMenuTile.QUSEARCH_ID_PARKING.id -> DestinationCategory.PARKING
                    QuickMenuTile.QUSEARCH_ID_CHARGING_STATIONS.id -> DestinationCategory.CHARGING_STATIONS
                    QuickMenuTile.QUSEARCH_ID_DEALERS.id -> DestinationCategory.DEALERS
                    else -> throw IllegalArgumentException("Invalid tile id: $id")
                }
    }
}

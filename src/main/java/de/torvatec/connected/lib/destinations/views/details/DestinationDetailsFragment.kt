/*
 * Shows one destination, passed in through the fragment arguments, on a map with a bottom sheet
 * holding its name, address, travel time, distance, reachability and a favorite star. onCreate
 * reads the parceled Destination and builds a destinations injector from it, which fills the view
 * model, the disposables and the toggle repository; onDestroy clears that injector again.
 * onCreateView binds every view before the base class runs, and the get* overrides hand those
 * views to the base class. onViewCreated wires the buttons and subscribes to three view-model
 * streams: two refresh text, and the third maps state events to dialogs, snackbars or new
 * activities.
 */
package de.torvatec.connected.lib.destinations.views.details

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.velmeto.api.maps.MapView
import com.google.android.material.snackbar.Snackbar

import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.active_trip.views.OnboardTripActivity
import de.torvatec.connected.lib.common.map.TextMapSheetFragment
import de.torvatec.connected.lib.common.widgets.datetime.DateTimePickerDialog
import de.torvatec.connected.lib.common.widgets.favorites.FavoriteStarView
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarDuration
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarHelper
import de.torvatec.connected.lib.destinations.list.DestinationState
import de.torvatec.connected.lib.destinations.list.DestinationsView
import de.torvatec.connected.lib.destinations.views.details2.DestinationDetailsDialogFragment
import de.torvatec.connected.lib.destinations.views.editname.EditDestinationNameDialog
import de.torvatec.connected.lib.featuretoggle.ToggleRepository
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.journey_management.model.Destination
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt.createRecreateStackIntent
import de.torvatec.connected.lib.trips.views.TripDetailsIntentKt

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_destination_details.*

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DestinationDetailsFragment : TextMapSheetFragment() {
    private val logger: Logger = LoggerFactory.getLogger("app")
    /**
     * Holds the indefinite "sending" snackbar so that a later Success state can dismiss it before
     * the onboard trip opens; it stays null until a Closed state arrives, and the safe call skips
     * the dismiss then.
     */
    private var snackbar: Snackbar? = null

    /**
     * The three injected fields are set by inject(this) in onCreate, so reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DestinationsView
        @Inject set
    lateinit var disposables: CompositeDisposable
        @Inject set
    lateinit var featureToggleManager: ToggleRepository
        @Inject set
    /**
     * Each view field below is assigned in bindViews during onCreateView, and a missing id in the
     * layout fails there through the non-null assertion.
     */
    private lateinit var mapView: MapView
    private lateinit var layoutContainer: View
    private lateinit var toolbar: Toolbar
    private lateinit var destinationNameTextView: TextView
    private lateinit var destinationAddressTextView: TextView
    private lateinit var destinationReachableTextView: TextView
    private lateinit var planTripButton: Button
    private lateinit var sendToVehicleButton: Button
    private lateinit var bottomSheet: View
    private lateinit var shadowView: View
    private lateinit var travelTimeTextView: TextView
    private lateinit var travelDistanceTextView: TextView
    private lateinit var favoriteStar: FavoriteStarView

    companion object {
        /**
         * Bundle key shared by newInstance, onCreate and the Loading branch of observeRoutes, so
         * all three must use the same value.
         */
        private var argumentsKey = "argsDestinationDetails"

        /**
         * Puts the destination into the arguments, which onCreate requires; an instance built
         * without them throws as soon as it is created.
         */
        fun newInstance(destination: Destination): DestinationDetailsFragment {
            val arguments = Bundle()
            val destinationDetailsFragment = DestinationDetailsFragment()
            arguments.putParcelable(argumentsKey, destination)
            destinationDetailsFragment.arguments = arguments
            return destinationDetailsFragment
        }
    }

    /**
     * The base class gets the view model as location source plus the bound bottom sheet, travel
     * time text, coordinator layout and map, so these overrides are only valid after bindViews has
     * run.
     */
    override fun getLocationSource() = viewModel
    override fun getBottomSheetView() = bottomSheet
    override fun getTextView() = travelTimeTextView
    override fun getSnackbarView() = layoutContainer
    override fun createMapView() = mapView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing destination stops the fragment at once with IllegalArgumentException; the
        // value is used here only to scope the injector.
        val destination = arguments?.getParcelable<Destination>(argumentsKey)
                ?: throw IllegalArgumentException("Cannot open details if destination is null")
        AppComponentHolder.getInstance().createDestinationsInjector(destination).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_destination_details, container, false)
        bindViews(view)
        // The base class runs after bindViews, so any get* call it makes during onCreateView finds
        // bound views instead of uninitialized lateinit fields.
        super.onCreateView(inflater, container, savedInstanceState)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Buttons, the star and the subscriptions are set up before the toolbar and before the
        // base class handles the new view.
        setupSubscriptions()
        setupToolbar()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // setupSubscriptions subscribes again for every new view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // clear disposes the held subscriptions but, unlike dispose, leaves the container open for
        // further additions.
        disposables.clear()
        AppComponentHolder.getInstance().clearDestinationsInjector()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater?.inflate(R.menu.menu_destination_details, menu)
        val item = menu?.findItem(R.id.edit_destination_menu_item)
        // Evaluated once when the menu is built, so the edit item shows only if isOffline returned
        // true at that moment.
        item?.isVisible = viewModel.isOffline()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Edit calls showError and delete calls hideError; any other id, including home, goes
        // straight to the base class, whose result is returned in every case.
        when (item?.itemId) {
            R.id.edit_destination_menu_item -> {
                viewModel.showError()
            }
            R.id.delete_destination_menu_item -> {
                viewModel.hideError()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun bindViews(view: View?) {
        view?.let {
            mapView = it.findViewById(R.id.destination_details_map)!!
            layoutContainer = it.findViewById<View>(R.id.destination_details_coordinator_layout)!!
            toolbar = it.findViewById(R.id.destination_details_toolbar)!!
            destinationNameTextView = it.findViewById(R.id.destination_name_text_view)!!
            destinationAddressTextView = it.findViewById(R.id.destination_address_text_view)!!
            destinationReachableTextView = it.findViewById(R.id.destination_reachable_text_view)!!
            planTripButton = it.findViewById(R.id.plan_trip_button)!!
            sendToVehicleButton = it.findViewById(R.id.send_to_vehicle_button)!!
            bottomSheet = it.findViewById(R.id.destination_details_bottom_sheet)!!
            shadowView = it.findViewById(R.id.shadow)!!
            travelTimeTextView = it.findViewById(R.id.destination_travel_time_text_view)!!
            travelDistanceTextView = it.findViewById(R.id.destination_distance_text_view)!!
            favoriteStar = it.findViewById(R.id.destination_favorite_star)!!
        }
    }

    private fun setupToolbar() {
        setHasOptionsMenu(true)
        // Casting the host throws ClassCastException if it is not an AppCompatActivity; the title
        // is blanked so the name appears only in the sheet.
        with(activity as AppCompatActivity) {
            setSupportActionBar(toolbar)
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.setTitle("")
            }
        }
    }

    private fun setupSubscriptions() {
        setupPlanTripButton()
        setupFavoriteStar()
        setupSendToVehicleButton()
        // Everything added here is disposed when the view is destroyed.
        disposables.addAll(
                observeDestination(),
                observeTraffic(),
                observeRoutes()
        )
    }

    /**
     * Every emission overwrites name, address and star state, the star being reached through the
     * synthetic accessor for the same id that favoriteStar holds; an error is only logged, and
     * under RxJava rules the stream then stops.
     */
    private fun observeDestination() = viewModel.observeDestinations().subscribe(
    {
        destinationNameTextView.text = it.name
        destinationAddressTextView.text = it.address
        destination_favorite_star.isChecked = it.isFavorite
    },
    {
        logger.warn("Could not update name: " + it)
    }
    )

    private fun observeTraffic() = viewModel.observeState().subscribe(
    {
        with(travelTimeTextView) {
            text = it.time
            travelDistanceTextView.text = it.trafficDistance
            // The colour changes only while the fragment has a context and the traffic colour
            // carries a resource id; otherwise the previous colour stays, and getTextView returns
            // the same travelTimeTextView.
            this@DestinationDetailsFragment.context?.let { context ->
                val resId = it.trafficColor.resId
                if (resId!=null) {
                    getTextView().setTextColor(ContextCompat.getColor(context, resId))
                }
            }
        }
        with(destinationReachableTextView) {
            // An empty reachability string such as "" hides the row with GONE so it takes no
            // space; any other text makes it visible.
            visibility = if (it.reachability.isEmpty()) View.GONE else View.VISIBLE
            text = it.reachability
        }
    },
    {
        logger.warn("Could not update traffic time: " + it)
    }
    )

    private fun setupPlanTripButton() {
        planTripButton.setOnClickListener { viewModel.hideLoading() }
    }

    private fun setupSendToVehicleButton() {
        with(send_to_vehicle_button) {
            // The label comes from isNotA4aOnly: the send-to-vehicle text when it returns true,
            // otherwise the go text.
            text = if (viewModel.isNotA4aOnly())
                getString(R.string.current_trip_send_to_vehicle) else
                getString(R.string.current_trip_go)

            setOnClickListener {
                viewModel.showLoading()
            }
        }
    }

    private fun setupFavoriteStar() {
        // The toggle is read once per view creation; when it is off the star is INVISIBLE, keeping
        // its layout space, and it gets no listener.
        if (featureToggleManager.store(FeatureToggle.FavoritesToggle.INSTANCE).value) {
            favoriteStar.visibility = View.VISIBLE
            favoriteStar.setOnCheckedChangeListener { _, checked ->
                viewModel.setLoading(checked)
            }
        } else {
            favoriteStar.visibility = View.INVISIBLE
        }
    }

    // Reacts to the navigation and feedback events emitted by the view model
    private fun observeRoutes() = viewModel.observeLastSync().subscribe(
    { state ->
        when (state) {
            DestinationState.Cancelled.INSTANCE -> showCannotAddFavoriteDialog()
            DestinationState.Closed.INSTANCE -> showSendingSnackbar()
            DestinationState.Opened.INSTANCE -> showSendError()
            DestinationState.Failure.INSTANCE -> showTimePicker()
            // Restarts the activity stack at the next-trips drawer item; context!! throws if the
            // fragment is detached when this state arrives.
            DestinationState.Idle.INSTANCE -> startActivity(createRecreateStackIntent(context!!, R.id.next_trips_drawer_item))
            DestinationState.Loading.INSTANCE -> {
                // Re-reads the destination from the arguments rather than keeping a field;
                // onCreate already rejected a missing one, and the error log covers the null case
                // anyway.
                val destination = arguments?.getParcelable<Destination>(argumentsKey)
                destination?.let {
                    EditDestinationNameDialog.newInstance(destination).show(fragmentManager!!, "Edit")
                } ?: logger.error("Could not show " +
                        EditDestinationNameDialog::class.simpleName +
                        " because parceled destination not in arguments $arguments")
            }
            is DestinationState.DeleteDestination -> {
                DestinationDetailsDialogFragment.Companion(null)
                        .newInstance(state.destination)
                        .show(fragmentManager!!, "Delete")
            }
            is DestinationState.TripDetails -> activity?.let {
                startActivity(TripDetailsIntentKt.createTripDetailsIntent(it, state.trip))
            }
            is DestinationState.Success -> activity?.let {
                // The sending snackbar is dismissed before the onboard trip screen starts.
                snackbar?.dismiss()
                startActivity(OnboardTripActivity.newIntent(it))
            }
        }
    },
    {
        logger.warn("Could not handle the route received: " + it)
    }
    )

    private fun showSendingSnackbar() {
        val string = getString(R.string.current_trip_send_to_vehicle_in_progress)
        // Only stores what makeSnackbar returns, so that Success can dismiss it later.
        snackbar = SnackbarHelper.makeSnackbar(layoutContainer, string, SnackbarDuration.INDEFINITE)
    }

    private fun showSendError() {
        val string = getString(R.string.current_trip_send_to_vehicle_error)
        SnackbarHelper.showSnackbar(layoutContainer, string)
    }

    /**
     * Nothing opens without a context; the date from the picker callback, shadowing the outer it,
     * is passed on as epoch time to setLastSyncDate.
     */
    private fun showTimePicker() {
        context?.let {
            DateTimePickerDialog(it, {
                viewModel.setLastSyncDate(it.time)
            }).show()
        }
    }

    /**
     * The positive button rebuilds the stack on the destinations drawer item; the negative button
     * only lets the dialog close, which AlertDialog does after any button click.
     */
    private fun showCannotAddFavoriteDialog() {
        context?.let { context ->
            AlertDialog.Builder(context)
                    .setTitle(R.string.location_details_cannot_add_favorite_title)
                    .setMessage(R.string.location_details_cannot_add_favorite_message)
                    .setPositiveButton(R.string.location_details_cannot_add_favorite_show_favorites, { _, _ ->
                        startActivity(createRecreateStackIntent(context, R.id.destinations_drawer_item))
                    }).setNegativeButton(R.string.cancel, NoOpClickListener)
                    .show()
        }
    }

    /**
     * The listener keeps no state, so one singleton instance serves every dialog.
     */
    private object NoOpClickListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) = Unit
    }

}

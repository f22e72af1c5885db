/*
 * Shows points of interest of one kind (dealers, charging stations, parking or fuel) as markers on
 * a map, with a bottom-sheet list that holds the details of the selected item. The injected view
 * model drives everything through three Rx streams: `state` feeds progress, errors, markers and
 * the details list; `mapEvents` feeds navigation, dialogs, snackbars and camera moves;
 * `toolbarOptions` rebuilds the options menu. Every map operation waits on `mapReadySubject`,
 * which fires once the map exists. The `cameraSettled` flag separates camera moves made by code
 * from moves made by the user, and only the latter show the refresh-search button.
 */
package de.torvatec.connected.lib.poi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.velmeto.api.maps.VelmeTo
import com.velmeto.api.maps.CameraUpdateFactory
import com.velmeto.api.maps.MapView
import com.velmeto.api.maps.model.BitmapDescriptor
import com.velmeto.api.maps.model.BitmapDescriptorFactory
import com.velmeto.api.maps.model.LatLng
import com.velmeto.api.maps.model.LatLngBounds
import com.velmeto.api.maps.model.Marker
import com.velmeto.api.maps.model.MarkerOptions
import com.jakewharton.rxrelay2.BehaviorRelay
import com.google.android.material.snackbar.Snackbar
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.active_trip.views.OnboardTripActivity
import de.torvatec.connected.lib.analytics.Analytics
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent
import de.torvatec.connected.lib.common.util.DrawableConverter
import de.torvatec.connected.lib.common.widgets.datetime.DateTimePickerDialog
import de.torvatec.connected.lib.common.widgets.map.BaseMapFragment
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarDuration
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarHelper
import de.torvatec.connected.lib.common.widgets.three_state_bottom_sheet.ThreeStateBottomSheetBehavior
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.errors.GenericException
import de.torvatec.connected.lib.ah.intent.IntentFactory
import de.torvatec.connected.lib.listitem.TripInfoAdapter
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt.createRecreateStackIntent
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.views.ChargingStationsFilterActivity
import de.torvatec.connected.lib.points_of_interest.views.DealerAppointmentIntentKt.createIntentWithBookingEngine
import de.torvatec.connected.lib.points_of_interest.views.ViewDealerAppointmentIntentKt.createViewIntent
import de.torvatec.connected.lib.poisearch.chargingstation.ChargingStationSearchViewModel
import de.torvatec.connected.lib.appointments.search.DealerSearchPresenter
import de.torvatec.connected.lib.vehicle_mapping.views.VehicleMappingActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import org.slf4j.LoggerFactory

class PoiFragment : BaseMapFragment() {

	/**
	 * Set by the injector in onCreate, so it must not be read before that call.
	 */
	lateinit var viewModel: PoiViewModel
	lateinit var externalRouter: IntentFactory
	lateinit var analyticsSender: Analytics

	private lateinit var poiType: PoiType
	private lateinit var locationDetailsAdapter: TripInfoAdapter
	private var optionsMenu: Menu? = null
	private var velmeTo: VelmeTo? = null
	private val logger = LoggerFactory.getLogger("app")
	private val disposables = CompositeDisposable()
	/**
	 * Starts disposed so that onDestroyOptionsMenu can dispose it even if no menu was ever
	 * created; it is kept apart from `disposables` because its lifetime follows the menu, not the
	 * view.
	 */
	private var toolbarSubscription: Disposable = Disposables.disposed()
	/**
	 * Code sets this to true just before it moves the camera, so the next camera-change callback
	 * does not count as a user gesture; that callback then sets it to false.
	 */
	private var cameraSettled = true

	/**
	 * A BehaviorRelay replays its last value, so subscribers that arrive after the map is ready
	 * still get the signal at once.
	 */
	private val mapReadySubject = BehaviorRelay.create<Unit>()
	/**
	 * Holds the coordinates of the currently selected item; renderState writes it and
	 * bindBottomSheetToCamera reads it.
	 */
	private var selectedLocationSubject = BehaviorRelay.create<LatLng>()
	private val snackbars = mutableSetOf<Snackbar>()
	/**
	 * Maps item id to the marker on the map; updateMarkers keeps it in step with the latest search
	 * results.
	 */
	private val markers = mutableMapOf<String, Marker>()


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)

		// Reverses newInstance: a missing argument fails requireNotNull, and a name that is not a
		// PoiType constant makes valueOf throw.
		poiType = requireNotNull(arguments?.getString(ARGUMENT_POI_TYPE)?.let { PoiType.valueOf(it) })

		locationDetailsAdapter = TripInfoAdapter(
			requireNotNull(context)
		)

		// Builds an injector for this poiType and fills the lateinit fields; onDestroy clears it,
		// so the two calls come in pairs.
		AppComponentHolder.getInstance().createConnectedAppInjector(poiType).inject(this)
	}

	override fun onDestroy() {
		AppComponentHolder.getInstance().clearConnectedAppInjector()
		super.onDestroy()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? = inflater.inflate(
		R.layout.fragment_poi_results,
		container,
		false
	)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The order matters only in part: all four steps need the inflated view, and
		// bindRefreshButton also starts the state and route subscriptions that fill the map and
		// list.
		bindBottomSheetToCamera()
		setupToolbar()
		setupDetailsList()
		bindRefreshButton()
	}

	override fun onDestroyView() {
		// clear() rather than dispose(), so the same composite can take new subscriptions when the
		// view is created again.
		disposables.clear()
		super.onDestroyView()
		// Runs after super so cached views from the destroyed hierarchy are dropped; otherwise
		// findCachedViewById would return views that are no longer attached.
		clearViewCache()
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		optionsMenu = menu

		// Each emission clears the menu and adds one item per option, so the menu always shows the
		// latest list exactly.
		toolbarSubscription = viewModel.toolbarOptions
			.subscribe(
				{ items ->
					menu.clear()
					items.forEach { option ->
						when (option) {
							is PoiToolbarOption.ShowLess -> menu.add(
								R.string.points_of_interest_show_less_dealers
							)
							is PoiToolbarOption.ShowMore -> menu.add(
								R.string.points_of_interest_show_more_dealers
							)
							is PoiToolbarOption.ChargingStationFilters -> menu.add(
								Menu.NONE,
								CHARGING_STATIONS_FILTERS_MENU_ITEM_ID,
								Menu.NONE,
								R.string.nearby_destinations_filters
							).also { it.setIcon(R.drawable.ic_charging_stations_filter) }
							else -> throw NoWhenBranchMatchedException()
						}.let { menuItem ->
							menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
							// Marks the camera as settled because an option click can lead to a
							// camera move by code, which must not show the refresh button.
							menuItem.setOnMenuItemClickListener {
								option.onClick()
								cameraSettled = true

								true
							}
						}
					}
				},
				{ e -> logger.error("unexpected error from toolbarOptions stream", e) }
			)
	}

	override fun onDestroyOptionsMenu() {
		optionsMenu = null
		toolbarSubscription.dispose()

		super.onDestroyOptionsMenu()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, callData: Intent?) {
		super.onActivityResult(requestCode, resultCode, callData)

		// On return from the filter screen, the icon tint shows whether filters are active, and
		// the view model learns whether the result was RESULT_OK; this only applies when the view
		// model is a ChargingStationSearchViewModel.
		if (requestCode == REQUEST_CODE_CHARGING_STATION_FILTERS) {
			(viewModel as? ChargingStationSearchViewModel)?.let {
				updateFilterIcon(it.hasActiveFilters())
				it.onLocationToggled(resultCode == Activity.RESULT_OK)
			}
		}

		// Either booking request code leads to a refresh, whatever the result code, and only when
		// the view model is a DealerSearchPresenter.
		if (requestCode == REQUEST_BOOK_APPOINTMENT || requestCode == REQUEST_BOOK_APPOINTMENT_WEB_TRACKING) {
			(viewModel as? DealerSearchPresenter)?.refresh()
		}
	}

	override fun createMapView(): MapView = findCachedViewById(
		R.id.poi_results_map_view
	) as MapView

	/**
	 * The listeners are installed only for a non-null map; until then mapReadySubject holds
	 * nothing and all map work stays queued.
	 */
	override fun onMapReady(map: VelmeTo?) {
		super.onMapReady(map)
		velmeTo = map
		if (map != null) {
			mapReadySubject.accept(Unit)
			map.setOnMarkerClickListener { marker ->
				hideRefreshButton()
				// Every marker gets a MarkerInfo tag in createMarker, so the cast holds for
				// markers this class adds.
				viewModel.selectItem((marker.tag as MarkerInfo).id)
				true
			}
			// Example: centerCamera sets cameraSettled to true and then animates; the first
			// callback after that sees true and only resets it to false. A later drag then sees
			// false and shows the button.
			map.setOnCameraChangeListener {
				// if the camera has not animated, it must have been moved using a gesture
				if (!cameraSettled) {
					showRefreshButton()
				}
				cameraSettled = false
			}
		}
	}

	/**
	 * The sheet callback is installed when the Observable is subscribed, and every state change is
	 * emitted; the stream never completes on its own.
	 */
	private fun observeBottomSheetState(): Observable<Int> =
		Observable.create<Int> { emitter ->
			ThreeStateBottomSheetBehavior.from(
				findCachedViewById(R.id.poi_details_recycler_view) as RecyclerView
			).setBottomSheetCallback(BottomSheetStateListener(emitter))
		}

	private fun showRefreshButton() {
		(findCachedViewById(R.id.refresh_search_button) as Button).animate().alpha(1f).start()
		(findCachedViewById(R.id.refresh_search_button) as Button).isEnabled = true
		(findCachedViewById(
			R.id.refresh_search_button
		) as Button).visibility = View.VISIBLE
	}

	private fun hideRefreshButton() {
		(findCachedViewById(
			R.id.refresh_search_button
		) as Button).visibility = View.GONE
		(findCachedViewById(R.id.refresh_search_button) as Button).isEnabled = false
		(findCachedViewById(R.id.refresh_search_button) as Button).animate()
			.alpha(0f)
			.start()
	}

	/**
	 * Each sheet state change switches to the latest selected location (waiting for the first one
	 * if none has been set yet) and then to map readiness, so a newer state change cancels a
	 * pending one; the camera is centered only for states 3, 4 and 5.
	 */
	private fun bindBottomSheetToCamera() =
		subscribeOnMap(observeBottomSheetState().switchMap { state ->
			selectedLocationSubject.take(1L).map(LatLngPairMapper(state))
		}) { map, (state, target) ->
			if (state == 5 ||
				state == 3 ||
				state == 4
			) {
				centerCamera(map, target)
			}
		}

	private fun setupToolbar() {
		// Assumes the host is an AppCompatActivity whose layout contains the toolbar; the cast
		// fails otherwise.
		val activity = activity as AppCompatActivity
		activity.setSupportActionBar(
			activity.findViewById<Toolbar>(
				R.id.poi_results_toolbar
			)
		)
		activity.supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(true)

			// Exhaustive over PoiType, so adding a constant requires a new title here.
			val titleRes = when (poiType) {
				PoiType.DEALER -> R.string.nearby_destinations_dealers
				PoiType.CHARGING_STATION -> R.string.nearby_destinations_charging_stations
				PoiType.PARKING -> R.string.nearby_destinations_parking
				PoiType.FUEL -> R.string.nearby_destinations_fuel
			}

			setTitle(activity.getString(titleRes))
		}
	}

	/**
	 * Turning off change animations stops a selected row from flashing when the adapter submits an
	 * updated list.
	 */
	private fun setupDetailsList() {
		(findCachedViewById(
			R.id.poi_details_recycler_view
		) as RecyclerView).adapter = locationDetailsAdapter

		((findCachedViewById(
			R.id.poi_details_recycler_view
		) as RecyclerView).itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
			false
	}

	private fun bindRefreshButton() {
		// Subscribing here, after the list and toolbar are set up, means the first state emission
		// can already render into them.
		disposables.addAll(subscribeRoutes(), subscribeState())

		(findCachedViewById(R.id.refresh_search_button) as Button).setOnClickListener {
			// Searches around the current camera center; if the map is not ready yet this passes
			// null.
			viewModel.selectCoordinates(velmeTo?.getCameraPosition()?.target)
			hideRefreshButton()
			cameraSettled = true

			// tracking
			analyticsSender.track(AnalyticsEvent.REFRESH_SEARCH_BUTTON_CLICKED)
		}
	}

	/**
	 * Every PoiAction goes to handleRoute; an error ends the stream and is only logged.
	 */
	private fun subscribeRoutes(): Disposable =
		viewModel.mapEvents
			.subscribe(
				{ route -> handleRoute(route) },
				{ e -> logger.error("Unexpected error from route stream", e) }
			)

	@Throws(GenericException::class)
	private fun handleRoute(route: PoiAction) {
		// Actions that arrive while the fragment is detached are dropped.
		val context = context ?: return

		when (route) {
			PoiAction.ShowFavorites.INSTANCE -> {
				context.startActivity(
					createRecreateStackIntent(
						context,
						R.id.next_trips_drawer_item
					)
				)
			}
			is PoiAction.ShowRecent -> {
				// Started for a result so that onActivityResult can update the filter icon and the
				// view model.
				val intent = ChargingStationsFilterActivity.createIntent(context)
				startActivityForResult(intent, REQUEST_CODE_CHARGING_STATION_FILTERS)
			}
			is PoiAction.DealerAppointmentWebApp -> {
				val intent = createIntentWithBookingEngine(context, route.dealerId, route.bookingEngine)
				startActivityForResult(intent, REQUEST_BOOK_APPOINTMENT_WEB_TRACKING)
			}
			is PoiAction.ViewAppointment -> {
				startActivityForResult(
					createViewIntent(context, route.dealerId, route.activeVin),
					REQUEST_BOOK_APPOINTMENT
				)
			}
			is PoiAction.DialPhoneNumber -> {
				context.startActivity(externalRouter.dialPhone(route.phoneNumber))
			}
			is PoiAction.MapAction.CenterAround -> {
				// Camera actions wait for the map; each call adds its own one-shot subscription to
				// `disposables`.
				subscribeOnMapReady { map -> centerCamera(map, route.location) }
			}
			is PoiAction.MapAction.ShowAll -> {
				subscribeOnMapReady { map -> fitCameraToLocations(map, route.locations) }
			}
			is PoiAction.MapAction.DefaultNoResults -> {
				subscribeOnMapReady { map -> centerCamera(map, route.location) }
			}
			PoiAction.ShowDealerDetails.INSTANCE -> {
				// Clears any visible snackbars before the other screen opens.
				dismissSnackbars()
				context.startActivity(OnboardTripActivity.newIntent(context))
			}
			is PoiAction.OpenWebLink -> {
				context.startActivity(externalRouter.viewLink(route.url))
			}
			is PoiAction.ScheduleArrival -> {
				showInfoDialog(context, route)
			}
			is PoiAction.ShowCalendar -> {
				showGenericError()
			}
			is PoiAction.ShowPhotos -> {
				showNoCarDialog()
			}
			PoiAction.ShowMap.INSTANCE -> {
				showSendingSnackbar()
			}
			PoiAction.ShowSettings.INSTANCE -> {
				showSendErrorSnackbar()
			}
			PoiAction.ShowSearch.INSTANCE -> {
				showDealerUpdateProgress()
			}
			PoiAction.ShowDestinations.INSTANCE -> {
				// Hides the update progress and then searches again around the current camera
				// center.
				hideDealerUpdateProgress()

				viewModel.selectCoordinates(velmeTo?.getCameraPosition()?.target)
			}
			is PoiAction.UpdatePreferredDealerError -> {
				hideDealerUpdateProgress()
				// The retry lambda from the action runs only if the user confirms the dialog.
				showSyncErrorDialog(route.retry)
			}
			is PoiAction.ChargingStationWebsite -> {
				context.startActivity(externalRouter.viewLink(route.website))
			}
		}
	}

	private fun subscribeState(): Disposable =
		viewModel.state
			.subscribe(
				{ state ->
					when (state) {
						PoiState.Loading.INSTANCE -> showProgress()
						PoiState.Error.INSTANCE -> showGenericError()
						is PoiState.SearchResults -> renderState(state)
					}
				},
				{ e -> logger.error("Unexpected error from state stream", e) }
			)

	private fun renderState(state: PoiState.SearchResults) {
		hideProgress()
		dismissSnackbars()

		// With a selection, the list shows its details and its coordinates feed the camera
		// binding; with none, the list is emptied. A selection whose id is missing from itemsById
		// updates the list but not the location.
		state.selection.let {
			if (it != null) {
				locationDetailsAdapter.submitList(it.details)
				state.itemsById[it.id]?.poi?.coordinates?.let { location ->
					selectedLocationSubject.accept(location)
				}
			} else {
				locationDetailsAdapter.submitList(emptyList<Any>())
			}
		}

		showSearchResults(state)
	}

	private fun showSearchResults(state: PoiState.SearchResults) {
		// Waits for the map, then either clears all markers and shows a no-results snackbar, or
		// turns every result into a MarkerInfo that carries its selected and starred flags.
		subscribeOnMapReady { map ->
			if (state.itemsById.isEmpty()) {
				updateMarkers(map, emptyList<MarkerInfo>())
				showNoResults()
			} else {
				updateMarkers(map, state.itemsById.values.map { i: PoiSearchResultItem<*> ->
					MarkerInfo(
						id = i.poi.id,
						position = i.poi.coordinates,
						isSelected = i.poi.id == state.selection?.id,
						isStarred = state.starredItemIds.contains(i.poi.id)
					)
				})
			}
		}
	}

	private fun showNoCarDialog() {
		val context = context ?: return
		AlertDialog.Builder(context)
			.setTitle(R.string.location_details_xtime_no_car_title)
			.setMessage(R.string.location_details_xtime_no_car_body)
			.setPositiveButton(
				R.string.location_details_xtime_no_car_add_vehicle,
				{ _, _ ->
					startActivity(VehicleMappingActivity.newIntent(getContext()))
				}
			)
			.setNegativeButton(R.string.cancel) { _, _ -> }
			.show()
	}

	/**
	 * Example: markers {a, b, c} and items {b, d}: a and c are removed from the map and from the
	 * map of markers, b is updated in place, and d is created.
	 */
	private fun updateMarkers(map: VelmeTo, items: Collection<MarkerInfo>) {
		(markers.keys - items.map { it.id }).forEach { id ->
			markers[id]?.remove()
			markers.remove(id)
		}

		items.forEach { item ->
			when (val marker = markers[item.id]) {
				null -> {
					markers[item.id] = createMarker(map, item)
				}
				else -> {
					val oldItem = marker.tag as MarkerInfo
					// Only changed properties are touched, so an unchanged marker keeps its bitmap
					// and is not redrawn.
					if (oldItem.position != item.position) {
						marker.position = item.position
					}
					if (oldItem.isSelected != item.isSelected || oldItem.isStarred != item.isStarred) {
						marker.setIcon(createMarkerIcon(markerIconRes(item)))
					}
					// The new tag becomes the baseline for the next comparison and for marker
					// clicks.
					marker.tag = item
				}
			}
		}
	}

	private fun createMarker(map: VelmeTo, item: MarkerInfo): Marker =
		map.addMarker(
			MarkerOptions().position(item.position).icon(createMarkerIcon(markerIconRes(item)))
		).also { it.tag = item }

	@DrawableRes
	private fun markerIconRes(item: MarkerInfo): Int = when {
		item.isSelected && item.isStarred -> R.drawable.ic_map_marker_starred_highlighted
		item.isStarred -> R.drawable.ic_map_marker_starred
		item.isSelected -> R.drawable.ic_map_marker_highlighted
		else -> R.drawable.ic_map_marker
	}

	private fun createMarkerIcon(@DrawableRes iconRes: Int): BitmapDescriptor? {
		// Returns null while detached, so the marker then gets no icon from this code.
		val context = context ?: return null

		return BitmapDescriptorFactory.fromBitmap(
			DrawableConverter.getBitmapFromResource(context, iconRes)
		)
	}

	private fun centerCamera(map: VelmeTo, target: LatLng) {
		val behavior = ThreeStateBottomSheetBehavior.from(
			findCachedViewById(R.id.poi_details_recycler_view) as RecyclerView
		)
		// toMapY is a y coordinate in pixels that depends on the sheet: for state 5 it is the
		// layout bottom minus the peek height; for state 4, or when the sheet's visible height is
		// at most halfExpandedRatio, it is the layout bottom minus halfExpandedRatio. Any other
		// case returns early without marking the camera settled.
		val toMapY = when {
			behavior.state == 5 ->
				(findCachedViewById(R.id.poi_results_coordinator_layout) as CoordinatorLayout).bottom - behavior.peekHeight
			behavior.state == 4 ||
				(findCachedViewById(R.id.poi_results_coordinator_layout) as CoordinatorLayout).bottom - ((findCachedViewById(
					R.id.poi_details_recycler_view
				) as RecyclerView).top) <= behavior.halfExpandedRatio ->
				(findCachedViewById(R.id.poi_results_coordinator_layout) as CoordinatorLayout).bottom - behavior.halfExpandedRatio
			else -> return
		}

		if (toMapY > 0) {
			val targetXY = map.getProjection()?.toScreenLocation(target)

			if (targetXY != null) {
				val padY = ((findCachedViewById(
					R.id.poi_results_map_view
				) as MapView).bottom - toMapY) / 2
				// Example: map bottom 1000 and toMapY 700 give padY 150; with a toolbar of 56 px,
				// adjOffset is 94, so the new camera center lies 94 px below the target and the
				// target appears 94 px above the center.
				val adjOffset = padY - ((findCachedViewById(
					R.id.poi_results_toolbar
				) as Toolbar).measuredHeight)
				val update = CameraUpdateFactory.newLatLng(
					map.getProjection()?.fromScreenLocation(Point(targetXY.x, targetXY.y + adjOffset))
				)
				map.animateCamera(update, 150L, null)
			}
		}

		// Set even when toMapY is not positive or the projection is null, in which case no
		// animation runs.
		cameraSettled = true
	}

	private fun fitCameraToLocations(map: VelmeTo, items: List<LatLng>) {
		// A single location is centered directly; an empty list does nothing.
		if (items.size == 1) {
			centerCamera(map, items[0])
		} else if (items.isNotEmpty()) {
			val builder = LatLngBounds.builder()

			items.forEach { item ->
				builder.include(item)
			}

			// Fits all points with 200 px of padding; cameraSettled is set only when the animation
			// finishes, so a cancelled animation leaves it unchanged.
			map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200),
				object : VelmeTo.CancelableCallback {
					override fun onFinish() {
						cameraSettled = true
					}

					override fun onCancel() {}
				})
		}
	}

	private fun showProgress() {
		(findCachedViewById(
			R.id.poi_progress_bar
		) as ProgressBar).visibility = View.VISIBLE
	}

	private fun hideProgress() {
		(findCachedViewById(
			R.id.poi_progress_bar
		) as ProgressBar).visibility = View.INVISIBLE
	}

	private fun showDealerUpdateProgress() {
		(findCachedViewById(
			R.id.preferred_dealer_update_progress_bar
		) as ProgressBar).visibility = View.VISIBLE
	}

	private fun hideDealerUpdateProgress() {
		(findCachedViewById(
			R.id.preferred_dealer_update_progress_bar
		) as ProgressBar).visibility = View.INVISIBLE
	}

	private fun showSyncErrorDialog(retry: () -> Unit) {
		val context = context ?: return
		AlertDialog.Builder(context)
			.setTitle(R.string.location_details_cannot_sync_preferred_dealer)
			.setMessage(R.string.location_details_cannot_sync_preferred_dealer_detail_message)
			.setPositiveButton(
				R.string.retry,
				ConfirmClickListener(retry)
			)
			.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
			.show()
	}

	/**
	 * Only snackbars added to `snackbars` are dismissed; the set is never emptied, so dismiss is
	 * called again on ones already gone.
	 */
	private fun dismissSnackbars() {
		snackbars.forEach { it.dismiss() }
	}

	/**
	 * The marker tag: it is compared in updateMarkers and read by the marker click listener, and
	 * its equality is by value.
	 */
	private data class MarkerInfo(
		val id: String,
		val position: LatLng,
		val isSelected: Boolean,
		val isStarred: Boolean
	)

	// region show dialogs and snackbars
	private fun showInfoDialog(context: Context, event: PoiAction.ScheduleArrival) {
		DateTimePickerDialog(context, CalendarDateListener(event), event.defaultTime).show()
	}

	private fun showSendingSnackbar() {
		hideProgress()
		// Indefinite duration, so the snackbar stays until dismissSnackbars runs, for example on
		// the next search result.
		snackbars.add(
			SnackbarHelper.makeWithProgress(
				findCachedViewById(
					R.id.poi_results_coordinator_layout
				) as CoordinatorLayout,
				getString(
					R.string.current_trip_send_to_vehicle_in_progress
				),
				SnackbarDuration.INDEFINITE
			)
		)
	}

	private fun showSendErrorSnackbar() {
		hideProgress()
		SnackbarHelper.make(
			findCachedViewById(
				R.id.poi_results_coordinator_layout
			) as CoordinatorLayout,
			getString(
				R.string.current_trip_send_to_vehicle_error
			)
		)
	}

	private fun showNoResults() {
		hideProgress()
		snackbars.add(
			SnackbarHelper.make(
				findCachedViewById(
					R.id.poi_results_coordinator_layout
				) as CoordinatorLayout,
				getString(
					R.string.nearby_destinations_contact_search_no_results
				),
				SnackbarDuration.SHORT
			)
		)
	}

	private fun showGenericError(duration: SnackbarDuration = SnackbarDuration.SHORT) {
		hideProgress()
		snackbars.add(
			SnackbarHelper.make(
				findCachedViewById(
					R.id.poi_results_coordinator_layout
				) as CoordinatorLayout,
				getString(
					R.string.something_went_wrong_please_try_again
				),
				duration
			)
		)
	}

	private fun updateFilterIcon(filterActive: Boolean) {
		val menu = optionsMenu ?: return
		val filterMenuItem = menu.findItem(CHARGING_STATIONS_FILTERS_MENU_ITEM_ID)
		// Assumes the filter item, with its icon, is in the current menu.
		val filterIcon = filterMenuItem.icon!!

		if (filterActive) {
			context?.let {
				val filterIconSelectedColor = ContextCompat.getColor(
					it,
					R.color.chargingStationFilterIconSelectedColor
				)
				// The tint is applied to the wrapped drawable, so the menu item shows the selected
				// colour; the else branch removes it again.
				DrawableCompat
					.wrap(filterIcon)
					.setColorFilter(filterIconSelectedColor, PorterDuff.Mode.SRC_ATOP)
			}
		} else {
			DrawableCompat.wrap(filterIcon).clearColorFilter()
		}
	}
	// endregion

	// region observe composite
	private fun subscribeOnMapReady(block: (VelmeTo) -> Unit) {
		// take(1) on the replaying relay runs the block at once if the map is ready, and otherwise
		// on the first ready signal.
		disposables.add(mapReadySubject
			.take(1L)
			.subscribe(
				{ block(requireNotNull(velmeTo)) },
				{ e -> logger.error("error from doOnMapReady stream", e) }
			)
		)
	}

	private fun <T> subscribeOnMap(source: Observable<T>, block: (VelmeTo, T) -> Unit) {
		// switchMap pairs each event with map readiness; a new event before the map is ready
		// replaces the pending one, so only the latest is handled.
		disposables.add(
			source.switchMap { event -> mapReadySubject.take(1L).map(ConstantValueMapper(event)) }
				.subscribe(
					{ event -> block(requireNotNull(velmeTo), event) },
					{ e -> logger.error("error from doOnMapReady stream", e) }
				)
		)
	}
	// endregion

	// region fragment ID caching
	private var viewCache: HashMap<Int, View>? = null

	fun findCachedViewById(id: Int): View? {
		// The cache is created lazily and survives view recreation, emptied by clearViewCache.
		val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }

		return when (cache[id]) {
			// Only found views are cached; a lookup that returns null is tried again on the next
			// call.
			null -> view?.findViewById<View>(id)?.also { cache[id] = it }
			else -> cache[id]
		}
	}

	fun clearViewCache() {
		viewCache?.clear()
	}
	// endregion

	companion object {
		private const val ARGUMENT_POI_TYPE = "argPoiType"
		/**
		 * Both request codes and the menu item id are matched in onActivityResult and
		 * updateFilterIcon, so each must stay distinct from the others it is compared with.
		 */
		private const val REQUEST_CODE_CHARGING_STATION_FILTERS = 3456
		private const val CHARGING_STATIONS_FILTERS_MENU_ITEM_ID = 3457
		private const val REQUEST_BOOK_APPOINTMENT_WEB_TRACKING = 4558
		private const val REQUEST_BOOK_APPOINTMENT = 4559

		fun newInstance(poiType: PoiType) = PoiFragment().apply {
			arguments = Bundle().apply {
				// The enum name is stored, and onCreate turns it back with valueOf.
				putString(ARGUMENT_POI_TYPE, poiType.name)
			}
		}
	}
}

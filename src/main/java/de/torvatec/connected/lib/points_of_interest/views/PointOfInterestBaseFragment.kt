/*
 * Shows a set of points of interest as map markers and binds the selected one to a bottom sheet
 * whose views subclasses supply through the abstract getters. Data flows from the
 * PointOfInterestView returned by provideViewModel. Its streams are subscribed in onViewCreated
 * and drive the markers, sheet text, colours, visibility, loading dialog and one-off actions.
 * Clicks and button presses are passed back to it. Map work waits on mapReadySubject, which
 * onMapReady fires once the map is stored, so requests made before the map exists run later
 * instead of being lost. All subscriptions live in two composites that onDestroyView clears.
 */
package de.torvatec.connected.lib.points_of_interest.views

import android.content.res.ColorStateList
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.velmeto.api.maps.VelmeTo
import com.velmeto.api.maps.CameraUpdateFactory
import com.velmeto.api.maps.model.LatLngBounds
import com.velmeto.api.maps.model.Marker
import com.velmeto.api.maps.model.MarkerOptions
import com.velmeto.api.services.OnMapNotInstalledListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.active_trip.views.OnboardTripActivity
import de.torvatec.connected.lib.common.cache.Singleton
import de.torvatec.connected.lib.common.extensions.removeOnCompleteEvents
import de.torvatec.connected.lib.common.extensions.MarkerIconsKt
import de.torvatec.connected.lib.common.extensions.setDefaultIconOptions
import de.torvatec.connected.lib.common.extensions.setHighlightedIcon
import de.torvatec.connected.lib.common.widgets.datetime.DateTimePickerDialog
import de.torvatec.connected.lib.common.widgets.favorites.FavoriteStarView
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog
import de.torvatec.connected.lib.common.widgets.loading.LoadingState
import de.torvatec.connected.lib.common.widgets.map.BaseMapFragment
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarDuration
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory
import de.torvatec.connected.lib.common.widgets.snackbar.createSnackbar
import de.torvatec.connected.lib.common.widgets.snackbar.showSnackbar
import de.torvatec.connected.lib.common.widgets.three_state_bottom_sheet.ThreeStateBottomSheetBehavior
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract
import de.torvatec.connected.lib.dealers.DealerGateway
import de.torvatec.connected.lib.ah.intent.IntentFactory
import de.torvatec.connected.lib.featuretoggle.ToggleRepository
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt.createRecreateStackIntent
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest
import de.torvatec.connected.lib.points_of_interest.presentation.PointOfInterestAction
import de.torvatec.connected.lib.points_of_interest.presentation.PointOfInterestView
import de.torvatec.connected.lib.vehicle_mapping.views.VehicleMappingActivity
import de.torvatec.connected.lib.points_of_interest.views.DealerAppointmentIntentKt.createIntentWithEngineType
import de.torvatec.connected.lib.points_of_interest.views.ViewDealerAppointmentIntentKt.createViewIntent
import java.util.Calendar
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class PointOfInterestBaseFragment : BaseMapFragment(), VelmeTo.OnMarkerClickListener, OnMapNotInstalledListener {

    @Inject lateinit var disposables: io.reactivex.disposables.CompositeDisposable
    /**
     * Holds only the loading-state subscription, kept apart from the other view subscriptions in
     * disposables.
     */
    @Inject internal lateinit var loadingDialogDisposables: io.reactivex.disposables.CompositeDisposable
    @Inject internal lateinit var externalRouter: IntentFactory
    @Inject internal lateinit var commuteDataPresenter: CommuteFormatterContract
    @Inject internal lateinit var xTimeUrlService: DealerGateway
    @Inject internal lateinit var featureToggleManager: ToggleRepository

    private lateinit var pointsOfInterestLoadingDialog: LoadingDialog
    /**
     * Text colours the travel time view had before any traffic colour was applied. They are
     * restored whenever no traffic colour resource is given.
     */
    private lateinit var defaultTravelTimeColors: ColorStateList
    private var snackbar: Snackbar? = null
    private var map: VelmeTo? = null
    /**
     * Set by centerCameraOnPoi, not by marker clicks directly. onMarkerClick reads it to know
     * which point the previously highlighted marker belongs to.
     */
    private var selectedPoi: PointOfInterest? = null
    private var selectedMarker: Marker? = null
    private val logger: Logger = LoggerFactory.getLogger("console")
    private val animationDuration = 150L
    private val cameraPadding = 120
    private val zoomLevel = 17f
    /**
     * A BehaviorRelay replays its latest value to new subscribers. With take(1), a subscriber
     * added after onMapReady runs at once, and one added before waits for the map.
     * Singleton.INSTANCE only signals readiness and carries no data.
     */
    private val mapReadySubject = com.jakewharton.rxrelay2.BehaviorRelay.create<Singleton>()
    private val bottomSheetCallback = object : ThreeStateBottomSheetBehavior.StateCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

        // Each state change queues a one-shot wait on map readiness. Only the hidden, expanded and
        // collapsed states re-centre the selected point, because the visible map area depends on
        // where the sheet rests. Other states, such as dragging or settling, are ignored.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            disposables.add(mapReadySubject.take(1).subscribe({
                if (newState == BottomSheetBehavior.STATE_HIDDEN ||
                        newState == BottomSheetBehavior.STATE_EXPANDED ||
                        newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    centerOnSelected(true)
                }
            }) {
                logger.warn("Unable to handle bottom sheet state change: $it")
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must happen before anything below touches the @Inject fields, including the
        // composites used by subscribeToViewModel.
        AppComponentHolder.getInstance().getAppComponent().inject(this)
        // The loading dialog is only created when a context is present. Dismissing it finishes the
        // hosting activity.
        context?.let { context ->
            pointsOfInterestLoadingDialog = LoadingDialog(context,
                    getString(R.string.loading),
                    true,
                    onDismiss = { activity?.finish() })
        }
        // Captured before subscribing, so it holds the layout's colours rather than a traffic
        // colour set by observeTrafficLevel.
        defaultTravelTimeColors = getTravelTimeTextView().textColors
        // Subscriptions are made before the bottom sheet callback is attached, so the
        // selected-point stream is already connected when sheet state changes start arriving.
        subscribeToViewModel()
        setupBottomSheet()
    }

    override fun onDestroyView() {
        // Drops every subscription tied to the view so no callback touches views after they are
        // gone. loadingDialogDisposables is cleared here as well.
        disposables.clear()
        loadingDialogDisposables.clear()
        super.onDestroyView()
    }

    override fun onMapReady(map: VelmeTo?) {
        super.onMapReady(map)
        // The map must be stored before the relay fires, because the waiting subscribers read the
        // map field as soon as they run.
        this.map = map
        this.map?.setOnMarkerClickListener(this)
        mapReadySubject.accept(Singleton.INSTANCE)
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        // Markers carry their PointOfInterest as a tag, set in showPoisOnMap, so the clicked
        // marker maps straight back to its point.
        val poi = marker?.tag as PointOfInterest
        context?.let { context ->
            selectedMarker?.let { oldHighlightedMarker -> MarkerIconsKt.setDefaultIcon(oldHighlightedMarker, context, selectedPoi) }
            marker?.setHighlightedIcon(context, poi)
        }
        selectedMarker = marker
        // The view model takes the selection from here. Its selected-point stream then binds the
        // sheet and moves the camera through observeSelectedPoi.
        provideViewModel().selectPointOfInterest(poi)
        // Hides the status line for the new selection. observeReachability shows it again if a
        // non-empty text arrives.
        getStatusTextView().visibility = View.GONE
        // Returning true reports that the click was handled here.
        return true
    }

    override fun onMapNotInstalled(errorMessage: String) {
        showMapError(errorMessage)
    }

    /**
     * Every observe method and every forwarded action calls this again rather than caching it.
     * Returning a different object on later calls would split subscriptions from actions.
     */
    abstract fun provideViewModel(): PointOfInterestView

    /**
     * Its top edge is read by centerCameraOnPoi, and its behaviour is looked up by
     * setupBottomSheet.
     */
    abstract fun getBottomSheet(): View

    abstract fun getBottomSheetFooter(): View

    abstract fun getTitleTextView(): TextView

    abstract fun getSubtitleTextView(): TextView

    abstract fun getNavigateButton(): Button

    abstract fun getStatusTextView(): TextView

    abstract fun getTravelTimeTextView(): TextView

    abstract fun getTravelDistanceTextView(): TextView

    abstract fun getSendToVehicleButton(): Button

    abstract fun getSecondaryActionButton(): Button

    abstract fun getFavoriteStar(): FavoriteStarView

    abstract fun getRootView(): View

    private fun showMapError(message: String) {
        SnackbarFactory.make(getRootView(), message, 0).show()
    }

    private fun subscribeToViewModel() {
        // The loading stream is kept in its own composite. Both composites are cleared together
        // when the view is destroyed.
        loadingDialogDisposables.addAll(*arrayOf(
                observeLoadingState()
        ))

        disposables.addAll(
                observePois(),
                observeSelectedPoi(),
                observeTravelDistance(),
                observeTravelTime(),
                observeTrafficLevel(),
                observeNextRoute(),
                observeBottomSheetVisibility(),
                observeFavorite(),
                observeReachability()
        )

        val favoriteStar = getFavoriteStar()
        // The star is only shown and wired when the favourites toggle is on. When the toggle is
        // off, INVISIBLE keeps its space in the layout, unlike GONE.
        if (featureToggleManager.store(FeatureToggle.FavoritesToggle.INSTANCE).value) {
            favoriteStar.visibility = View.VISIBLE
            favoriteStar.setOnCheckedChangeListener { _, isChecked -> provideViewModel().setLoading(isChecked) }
        } else {
            favoriteStar.visibility = View.INVISIBLE
        }

        // setupRouteButton runs next and sets a listener on the view with id
        // send_to_vehicle_button. If getSendToVehicleButton returns that same view, only the
        // closeView listener remains.
        getSendToVehicleButton().setOnClickListener { provideViewModel().clearSelection() }

        setupRouteButton()
    }

    private fun setupRouteButton() {
        val button = requireView().findViewById<Button>(R.id.send_to_vehicle_button)!!
        // The label is chosen once, at setup. Later changes to isNavigating do not relabel the
        // button.
        button.text = if (provideViewModel().isNavigating()) {
            getString(R.string.current_trip_send_to_vehicle)
        } else {
            getString(R.string.current_trip_go)
        }

        button.setOnClickListener {
            // The view model answers closeView by emitting an action, and observeNextRoute handles
            // that action.
            provideViewModel().closeView()
        }
    }

    private fun setupBottomSheet() {
        // Attaching the callback makes sheet state changes re-centre the map through
        // bottomSheetCallback.
        ThreeStateBottomSheetBehavior.from(getBottomSheet()).setCallback(bottomSheetCallback)
    }

    private fun centerOnSelected(animate: Boolean) {
        // Nothing happens until a point has been selected once.
        selectedPoi?.let { poi -> centerCameraOnPoi(poi, animate) }
    }

    private fun observeFavorite() =
            provideViewModel().observeFavourite().subscribe({ isFavorite ->
                val view = requireView().findViewById<FavoriteStarView>(R.id.point_of_interest_favorite_star)!!
                view.isChecked = isFavorite
            }, {
                logger.warn("Could not update favorite status when setting to $it")
            })

    private fun observePois(): io.reactivex.disposables.Disposable {
        return provideViewModel().observePointsOfInterest()
                .subscribe({ pois ->
                    showPoisOnMap(pois)
                }, {
                    logger.warn("Getting the coordinates failed: $it")
                })
    }

    private fun observeSelectedPoi(): io.reactivex.disposables.Disposable {
        return provideViewModel().observeSelectedPointOfInterest()
                .subscribe({ poi ->
                    bindPointOfInterest(poi)
                    centerCameraOnPoi(poi, true)
                }, {
                    logger.warn("Getting the selected POI failed: $it")
                })
    }

    private fun observeTravelDistance(): io.reactivex.disposables.Disposable {
        return provideViewModel().observeSubtitle()
                .subscribe({ travelDistance ->
                    getTravelDistanceTextView().text = travelDistance
                }, {
                    logger.warn("Could not get travel distance: $it")
                })
    }

    private fun observeTravelTime(): io.reactivex.disposables.Disposable {
        return provideViewModel().observeTitle()
                .subscribe({ travelTime ->
                    getTravelTimeTextView().text = travelTime
                }, {
                    logger.warn("Could not get travel time: $it")
                })
    }

    private fun observeReachability(): io.reactivex.disposables.Disposable {
        return provideViewModel().observeAddress()
                .subscribe({
                    val statusTextView = getStatusTextView()
                    // An empty text hides the status line entirely, so no blank row takes up
                    // space.
                    statusTextView.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                    statusTextView.text = it
                }, {
                    logger.warn("Could not get reachability: $it")
                })
    }

    private fun observeTrafficLevel(): io.reactivex.disposables.Disposable {
        return provideViewModel().observeRouteDetails()
                .subscribe(
                        {
                            // A colour resource is only applied when a context is present.
                            context?.let { context ->
                                it.resId?.let { colorResId ->
                                    getTravelTimeTextView().setTextColor(ContextCompat.getColor(context, colorResId))
                                }
                            }
                            // A null resource restores the captured default colours. For example,
                            // a non-null resource with no context leaves the colour unchanged.
                            if (it.resId == null) {
                                getTravelTimeTextView().setTextColor(defaultTravelTimeColors)
                            }
                        },
                        {
                            logger.warn("Could not get traffic level: $it")
                        }
                )
    }

    private fun showPoisOnMap(pois: List<PointOfInterest>) {
        // Runs once the map is ready. Every emitted list replaces all markers, because the map is
        // cleared first.
        disposables.add(mapReadySubject.take(1).subscribe({
            map?.clear()

            // If the list is empty, the loop never runs, so no markers are added and the camera
            // does not move.
            val locationBoundriesBuilder = LatLngBounds.builder()

            // The bounds grow one point per iteration. Each iteration issues a camera move using
            // the bounds so far, so the last move issued covers every point in the list.
            pois.forEach { pointOfInterest ->
                locationBoundriesBuilder.include(pointOfInterest.poiCoordinates)

                // Without a context the point still widens the bounds, but it gets no marker.
                context?.let { context ->
                    var icon = MarkerOptions()
                            .position(pointOfInterest.poiCoordinates)
                            .setDefaultIconOptions(context, pointOfInterest)
                    val marker = map?.addMarker(icon)
                    marker?.tag = pointOfInterest
                    // When the view model reports a selected filter for this list size, each new
                    // marker is clicked in turn, so the last point in the list ends up selected.
                    if (provideViewModel().isFilterSelected(pois.size)) {
                        onMarkerClick(marker)
                    } else {
                        // A single point cannot form useful bounds, so it is zoomed to zoomLevel
                        // instead. Two or more points are fitted within cameraPadding pixels of
                        // the map edge.
                        val cameraUpdate = if (pois.size == 1) {
                            CameraUpdateFactory.newLatLngZoom(pointOfInterest.poiCoordinates, zoomLevel)
                        } else {
                            CameraUpdateFactory.newLatLngBounds(locationBoundriesBuilder.build(), cameraPadding)
                        }
                        map?.animateCamera(cameraUpdate)
                    }
                }
            }
        }, {
            logger.warn("Unable to set up map: $it")
        }))
    }

    private fun centerCameraOnPoi(pointOfInterest: PointOfInterest, animate: Boolean) {
        // Stored before the checks below, so a later sheet state change can still centre this
        // point even if centring fails now.
        selectedPoi = pointOfInterest

        val bottomSheetTop = getBottomSheet().top
        // A top of zero or less means the sheet has not been placed below the top of its parent,
        // so no offset can be computed.
        if (bottomSheetTop <= 0) return

        val resultMarkerScreenPosition = map?.projection?.toScreenLocation(selectedPoi?.poiCoordinates)
        if (resultMarkerScreenPosition != null) {
            val mapHeight = createMapView().bottom
            // Gives the height of sheet that overlaps the map, measured from the sheet's top to
            // the map's bottom.
            val bottomSheetPeekHeight = mapHeight - bottomSheetTop
            // Moving the camera centre down by half the covered height places the marker at the
            // middle of the uncovered area. For example, with a map bottom of 1800 and a sheet top
            // of 1200, the covered height is 600 and the offset is 300. A marker at screen y 900
            // gives a new centre at y 1200. Integer division rounds odd heights down, so 601 also
            // gives 300.
            val cameraOffset = (bottomSheetPeekHeight / 2)
            val offsetScreenPosition = Point(resultMarkerScreenPosition.x, resultMarkerScreenPosition.y + cameraOffset)
            val mapPos = map?.projection?.fromScreenLocation(offsetScreenPosition)
            val cameraUpdate = CameraUpdateFactory.newLatLng(mapPos)
            if (animate) {
                map?.animateCamera(cameraUpdate, animationDuration, null)
            } else {
                map?.moveCamera(cameraUpdate)
            }
        }
    }

    private fun bindPointOfInterest(pointOfInterest: PointOfInterest) {
        getTitleTextView().text = pointOfInterest.poiName
        getSubtitleTextView().text = pointOfInterest.poiAddress
        // The navigate button is only shown when the point has supplementary text.
        getNavigateButton().visibility = if (pointOfInterest.supplementaryText == null) View.GONE else View.VISIBLE
        // Resets the time, colour and distance to placeholders, so values from the previously
        // selected point do not remain until new emissions arrive.
        getTravelTimeTextView().text = commuteDataPresenter.getUnknownTime()
        getTravelTimeTextView().setTextColor(defaultTravelTimeColors)
        getTravelDistanceTextView().text = commuteDataPresenter.getUninitializedDistance()
        getNavigateButton().setOnClickListener { provideViewModel().refreshPointsOfInterest() }
        // The secondary action is hidden for NONE and CDK_UK providers and shown for all others.
        getSecondaryActionButton().visibility = when (pointOfInterest.providerType) {
            PointOfInterest.ProviderType.NONE -> View.GONE
            PointOfInterest.ProviderType.CDK_UK -> View.GONE
            else -> View.VISIBLE
        }
    }

    private fun openRoute(selectedPoi: PointOfInterest?) {
        selectedPoi?.let {
            // Picks the route by provider type. XTIME fetches a dealer link, THIRDPARTY opens the
            // engine URL if there is one, EMAIL and OAS open an in-app screen, and any other type
            // does nothing. A null selection also does nothing.
            when (it.providerType) {
                PointOfInterest.ProviderType.XTIME -> openXTimeUrl(it.poiId)
                PointOfInterest.ProviderType.THIRDPARTY -> openExternalRoute(it.providerCode?.engineData?.url)
                PointOfInterest.ProviderType.EMAIL,
                PointOfInterest.ProviderType.OAS -> openDirectionsActivity(it.poiId, it.providerType)
                else -> return
            }
        }
    }

    private fun openXTimeDetails(selectedPoi: PointOfInterest?) {
        selectedPoi?.let {
            // The non-null assertion throws if the fragment has no context. 4559 is the request
            // code for this screen, and openDirectionsActivity uses 4558.
            startActivityForResult(context?.let { context ->
                createViewIntent(context, it.poiId, provideViewModel().getSearchQuery())
            }!!, 4559)
        }
    }

    private fun openExternalRoute(engineData: String?) = engineData?.let {
        startActivity(externalRouter.viewLink(it))
    }

    private fun openXTimeUrl(id: String) {
        // Tied to disposables, so a fetch still running when the view is destroyed does not
        // deliver to it.
        disposables.add(xTimeUrlService.fetchDealer(id).toObservable()
                .removeOnCompleteEvents()
                .subscribe({
                    startActivity(externalRouter.viewLink(it.dataContent.xTimeUrl))
                }, {
                    logger.error(it.localizedMessage)
                    // A failed fetch with an empty search query shows the no-car dialog, which
                    // leads to vehicle mapping. With a query, only a short error is shown.
                    if (provideViewModel().getSearchQuery().isEmpty()) {
                        showNoCarDialog()
                    } else {
                        showShortError()
                    }
                })
        )
    }

    private fun openDirectionsActivity(id: String, type: PointOfInterest.ProviderType) {
        startActivityForResult(context?.let { context ->
            createIntentWithEngineType(context, id, type)
        }!!, 4558)
    }

    private fun showSendingSnackbar() {
        val message = getString(R.string.current_trip_send_to_vehicle_in_progress)
        // Kept in a field so the Back action can dismiss it later.
        snackbar = createSnackbar(getRootView(), message, SnackbarDuration.INDEFINITE)
    }

    private fun showSendErrorSnackbar() {
        val message = getString(R.string.current_trip_send_to_vehicle_error)
        getRootView().showSnackbar(message)
    }

    private fun showScheduleDialog(pointOfInterest: PointOfInterest) {
        context?.let {
            // The picker returns a Calendar, and its time is passed on as a Date.
            val onTimeConfirmed: (date: Calendar) -> Unit = { date ->
                provideViewModel().scheduleArrival(pointOfInterest, date.time)
            }
            // The picker starts from the view model's current scheduled arrival.
            DateTimePickerDialog(it, onTimeConfirmed, provideViewModel().getScheduledArrival()).show()
        }
    }

    private fun observeLoadingState(): io.reactivex.disposables.Disposable {
        return provideViewModel().observeMessage()
                .subscribe({
                    // Only INIT_LOADING shows the dialog. Both completed states dismiss it, the
                    // error-with-message state shows the no-results snackbar, and every other
                    // state shows the generic error.
                    when (it) {
                        LoadingState.INIT_LOADING -> pointsOfInterestLoadingDialog.show()
                        LoadingState.LOADING_COMPLETED -> pointsOfInterestLoadingDialog.dismiss()
                        LoadingState.LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE -> pointsOfInterestLoadingDialog.dismiss()
                        LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE -> showNoResults()
                        else -> showGenericError()
                    }
                }, {
                    logger.warn("Could not process loading state: $it")
                })
    }

    private fun showNoCarDialog() {
        context?.let {
            AlertDialog.Builder(it)
                    .setTitle(R.string.location_details_xtime_no_car_title)
                    .setMessage(R.string.location_details_xtime_no_car_body)
                    .setPositiveButton(R.string.location_details_xtime_no_car_add_vehicle) { _, _ ->
                        startActivity(VehicleMappingActivity.createIntent(context))
                    }
                    .setNegativeButton(R.string.cancel) { _, _ -> }
                    .show()
        }
    }

    private fun showNoResults() {
        // Both error paths dismiss the loading dialog before showing an indefinite snackbar.
        pointsOfInterestLoadingDialog.dismiss()
        val message = getString(R.string.nearby_destinations_contact_search_no_results)
        getRootView().showSnackbar(message, SnackbarDuration.INDEFINITE)
    }

    private fun showGenericError() {
        pointsOfInterestLoadingDialog.dismiss()
        val message = getString(R.string.something_went_wrong_please_try_again)
        getRootView().showSnackbar(message, SnackbarDuration.INDEFINITE)
    }

    private fun showShortError() {
        val message = getString(R.string.something_went_wrong_please_try_again)
        getRootView().showSnackbar(message, SnackbarDuration.SHORT)
    }

    private fun observeBottomSheetVisibility(): io.reactivex.disposables.Disposable {
        return provideViewModel().observeLoading().subscribe({ visible ->
            setBottomSheetVisible(visible)
        }, {
            logger.warn("Could not obtain bottom sheet visibility.")
        })
    }

    private fun setBottomSheetVisible(visible: Boolean) {
        // When hidden, the sheet becomes INVISIBLE, which keeps its layout position, while the
        // footer becomes GONE and is removed from the layout.
        if (visible) {
            getBottomSheet().visibility = View.VISIBLE
            getBottomSheetFooter().visibility = View.VISIBLE
        } else {
            getBottomSheet().visibility = View.INVISIBLE
            getBottomSheetFooter().visibility = View.GONE
        }
    }

    private fun observeNextRoute(): io.reactivex.disposables.Disposable {
        return provideViewModel().observeActions().subscribe({
            // Maps each action to a screen response. Actions not listed here are only logged.
            when (it) {
                PointOfInterestAction.Refresh.INSTANCE -> showSendingSnackbar()
                PointOfInterestAction.Retry.INSTANCE -> showSendErrorSnackbar()
                is PointOfInterestAction.ScheduleArrival -> showScheduleDialog(it.pointOfInterest)
                // The non-null assertion throws if the fragment has no context when this action
                // arrives.
                PointOfInterestAction.Dismiss.INSTANCE -> startActivity(context?.let { context ->
                    createRecreateStackIntent(context, R.id.next_trips_drawer_item)
                }!!)
                // Close and ShowFilters both act on the current selectedPoi and do nothing when no
                // point has been selected.
                PointOfInterestAction.Close.INSTANCE -> openRoute(selectedPoi)
                PointOfInterestAction.ShowFilters.INSTANCE -> openXTimeDetails(selectedPoi)
                PointOfInterestAction.Back.INSTANCE -> activity?.let { activity ->
                    snackbar?.dismiss()
                    startActivity(OnboardTripActivity.newIntent(activity))
                }
                is PointOfInterestAction.OpenPhoneIntentChooser -> startActivity(externalRouter.dialPhone(it.phoneNumber))
                else -> logger.warn("Not supported route: $it")
            }
        }, {
            logger.warn("Could not receive next route: $it")
        })
    }
}

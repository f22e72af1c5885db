/*
 * Hosts the destinations screen: a toolbar, a tabbed ViewPager of destination lists, a
 * quick-search tile menu and a button that opens place autocomplete. Dependencies come from the
 * destinations injector in onCreate, which onDestroy clears. In onViewCreated the fragment
 * subscribes to three streams and adds them to the shared CompositeDisposable. Tile clicks map to
 * a DestinationCategory and then a SearchRoute that starts a contacts or point-of-interest
 * activity, the presenter's search actions open autocomplete, and the presenter's destinations
 * open the details screen. The autocomplete result returns through onActivityResult to
 * selectPlace, which feeds that last stream.
 */
package de.torvatec.connected.lib.destinations.views

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.common.widgets.quick_tile_menu.QuickTileMenu
import de.torvatec.connected.lib.common.widgets.snackbar.showSnackbar
import de.torvatec.connected.lib.destinations.adapters.DestinationsPagerAdapter
import de.torvatec.connected.lib.destinations.model.DestinationCategory
import de.torvatec.connected.lib.destinations.viewmodel.PlacesSearchPresenter
import de.torvatec.connected.lib.destinations.menu2.DestinationMenu
import de.torvatec.connected.lib.destinations.views.contacts.ContactDestinationsSearchActivity
import de.torvatec.connected.lib.destinations.views.details.DestinationDetailsIntents
import de.torvatec.connected.lib.destinations.views.lists.FavoriteDestinationsFragment
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.featuretoggle.ToggleRepository
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle
import de.torvatec.connected.lib.journey_management.model.Destination
import de.torvatec.connected.lib.navigation_drawer.views.BaseNavigationDrawerFragment
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType
import de.torvatec.connected.lib.points_of_interest.views.PointOfInterestResultsIntents
import de.torvatec.connected.lib.actions.SearchRouteAction
import de.torvatec.connected.lib.actions.SearchRoute
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_destinations.*
import org.slf4j.LoggerFactory

class DestinationsFragment : BaseNavigationDrawerFragment() {
    override fun getToolbar(): Toolbar {
        // The toolbar is looked up on each call rather than cached; requireView throws before a
        // view exists, and the !! throws if the layout lacks the id.
        return requireView().findViewById(R.id.destinations_toolbar)!!
    }

    /**
     * These lateinit fields are set by inject in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModel: PlacesSearchPresenter
    @Inject lateinit var quickSearchViewModel: DestinationMenu
    @Inject lateinit var featureToggleManager: ToggleRepository
    @Inject lateinit var disposables: CompositeDisposable

    private val logger = LoggerFactory.getLogger("app")

    /**
     * Tags the autocomplete launch so onActivityResult can tell its result apart from other
     * activity results.
     */
    private val placeRequestCode = 1002

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, which reads every injected field.
        AppComponentHolder.getInstance().getDestinationsMainInjector().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_destinations, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupGenericSearchButton()
        setupViewPager()
        setupQuickSearchMenu()
    }

    override fun onDestroyView() {
        // Removes PageSelectedListener, which holds this fragment, so the destroyed pager keeps no
        // reference back to it.
        destinations_view_pager.clearOnPageChangeListeners()
        // Subscriptions belong to this view, so they go with it.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just the first; in DestinationsViewModelImpl this stops the
        // journey manager's journeys.
        viewModel.dispose()
    }

    override fun onDestroy() {
        // Subscriptions are added in onViewCreated and released in onDestroyView; any left are
        // released here.
        disposables.clear()
        AppComponentHolder.getInstance().clearDestinationsMainInjector()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled autocomplete, a result for another request code, or a missing Intent is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == placeRequestCode && data != null) {
            viewModel.selectPlace(Autocomplete.getPlaceFromIntent(data))
        }
    }

    /**
     * Sets up the [FloatingActionButton] (FAB) that starts a generic search and subscribes
     * to the quick search, search route and selected destination streams.
     */
    private fun setupGenericSearchButton() {
        // A true answer hides the button, but the click listener below is still attached.
        if (viewModel.hasLocationPermission()) {
            destination_generic_search_button.hide()
        }

        // A click asks the presenter for a search; DestinationsViewModelImpl answers by emitting
        // GENERIC_SEARCH_ROUTE, which subscribeSearchRoutes turns into launchPlaceAutocomplete.
        InstrumentationCallbacks.setOnClickListenerCalled(destination_generic_search_button, View.OnClickListener {
            viewModel.requestLocationUpdates()
        })
        // All three subscriptions go into the shared CompositeDisposable that onDestroyView
        // clears; clear keeps the container usable, so a recreated view can add new ones.
        disposables.addAll(
                subscribeQuickSearchClicks(),
                subscribeSearchRoutes(),
                subscribeSelectedDestinations()
        )
    }

    /**
     * Fills the [QuickTileMenu] with the tiles from the [DestinationMenu].
     */
    private fun setupQuickSearchMenu() {
        val quickSearchMenu: QuickTileMenu = requireView().findViewById(
                R.id.quick_search_destination_menu)!!
        // The tiles and their order both come from DestinationMenu; clicked tile ids are later
        // mapped back through DestinationCategory.fromInt.
        quickSearchMenu.setTiles(quickSearchViewModel.getMenuTiles(),
                quickSearchViewModel.getOrder())
    }

    private fun setupViewPager() {
        requireView().findViewById<TextView>(R.id.toolbar_title)!!
                .apply { setText(getString(R.string.navigation_drawer_destinations)) }
        setHasOptionsMenu(true)
        // Nothing below runs if the fragment has no context, and the pager is then left without an
        // adapter.
        context?.let {
            // Reads the favorites toggle's value once, here, and passes it to the adapter.
            val showLoadRouteFeature = featureToggleManager.store<Boolean>(FeatureToggle.FavoritesToggle.INSTANCE).value
            val adapter = DestinationsPagerAdapter(childFragmentManager, it, showLoadRouteFeature)
            requireView().findViewById<ViewPager>(R.id.destinations_view_pager)!!
                    .adapter = adapter
            requireView().findViewById<TabLayout>(R.id.destinations_tab_layout)!!
                    .setupWithViewPager(requireView().findViewById(R.id.destinations_view_pager))
            requireView().findViewById<TabLayout>(R.id.destinations_tab_layout)!!
                    .setTabTextColors(ContextCompat.getColor(it, R.color.white),
                            ContextCompat.getColor(it, R.color.destinationsTabHighlightColor))
            requireView().findViewById<ViewPager>(R.id.destinations_view_pager)!!
                    .addOnPageChangeListener(PageSelectedListener(adapter, this))
        }
    }

    private fun subscribeQuickSearchClicks(): Disposable {
        val quickSearchMenu: QuickTileMenu = requireView().findViewById(
                R.id.quick_search_destination_menu)!!
        // Each clicked tile id becomes a DestinationCategory, then a SearchRoute, then an activity
        // start; an exception in any step reaches the error handler, which logs it and ends this
        // subscription.
        return quickSearchMenu.getClickedTileId()
                .map(IdToOptionMapper)
                .map { quickSearchViewModel.routeFor(it) }
                .subscribe(
                        { navigateToRoute(it) },
                        { logger.warn("Could not get selected POI route: $it") }
                )
    }

    private class PageSelectedListener(private val adapter: DestinationsPagerAdapter,
                                       private val fragment: DestinationsFragment) : ViewPager.SimpleOnPageChangeListener() {

        override fun onPageSelected(position: Int) {
            // Asks the adapter for the fragment at the selected position and calls clearSearch
            // only for the favorites list; in DestinationsViewModelImpl that tracks
            // FAVORITES_TAB_SELECTED.
            if (adapter.getItem(position) is FavoriteDestinationsFragment) {
                fragment.viewModel.clearSearch()
            }
        }
    }

    private fun navigateToRoute(route: SearchRoute) {
        // Each point-of-interest branch builds its Intent with the host activity, and the !!
        // throws NullPointerException if the fragment is detached.
        when (route) {
            SearchRoute.CONTACTS_SEARCH_ROUTE ->
                startActivity(ContactDestinationsSearchActivity.createIntent(activity))
            SearchRoute.CHARGING_STATIONS_SEARCH_ROUTE ->
                startActivity(activity?.run {
                    PointOfInterestResultsIntents.createIntent(this, PointOfInterestType.CHARGING_STATIONS)
                }!!)
            SearchRoute.FUEL_SEARCH_ROUTE ->
                startActivity(activity?.run {
                    PointOfInterestResultsIntents.createIntent(this, PointOfInterestType.FUEL)
                }!!)
            SearchRoute.DEALERS_SEARCH_ROUTE ->
                startActivity(activity?.run {
                    PointOfInterestResultsIntents.createIntent(this, PointOfInterestType.DEALERS)
                }!!)
            SearchRoute.PARKING_SEARCH_ROUTE ->
                startActivity(activity?.run {
                    PointOfInterestResultsIntents.createIntent(this, PointOfInterestType.PARKING)
                }!!)
        }
    }

    /**
     * A stateless singleton Rx Function, so every subscription reuses one instance; apply only
     * delegates to DestinationCategory.fromInt.
     */
    private object IdToOptionMapper : Function<Int, DestinationCategory> {
        override fun apply(t: Int): DestinationCategory {
            return mapToOption(t)
        }

        fun mapToOption(id: Int): DestinationCategory {
            return DestinationCategory.fromInt(id)
        }
    }

    private fun subscribeSearchRoutes(): Disposable {
        return viewModel.observePlaces()
                .subscribe({
                    // Only GENERIC_SEARCH_ROUTE is handled; any other action is ignored.
                    when (it) {
                        SearchRouteAction.GENERIC_SEARCH_ROUTE -> launchPlaceAutocomplete()
                    }
                }, { logger.warn("Could not handle next route: $it") })
    }

    private fun subscribeSelectedDestinations(): Disposable {
        return viewModel.observeLocation()
                .subscribe({ destination: Destination ->
                    logger.debug("Selected destination: $destination")
                    // Opens the details screen with false as the third argument; if the fragment
                    // is detached the !! throws, and RxJava passes that to the error handler,
                    // which logs it and ends the subscription.
                    startActivity(
                            activity?.run { DestinationDetailsIntents.createIntent(this, destination, false) }!!
                    )
                }, { logger.warn("Could not handle selected destination: $it") })
    }

    private fun launchPlaceAutocomplete() {
        // The Places SDK fills only the requested fields on the returned Place, so these four are
        // what selectPlace receives.
        val fields: List<Place.Field> = listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.ADDRESS,
                Place.Field.LAT_LNG)
        try {
            val intent = context?.run {
                // Biases results toward the user's location when the presenter has bounds;
                // otherwise null is passed.
                Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                        .setLocationBias(viewModel.getSearchBounds())
                        .build(this)
            }
            // A null context leaves intent null, so the !! throws and the catch below shows the
            // snackbar instead.
            startActivityForResult(intent!!, placeRequestCode)
        } catch (throwable: Throwable) {
            requireView().findViewById<RelativeLayout>(R.id.destinations_relative_layout)!!
                    .showSnackbar(getString(R.string.something_went_wrong_please_try_again))
        }
    }

    companion object Factory {
        /**
         * Creates the fragment with no arguments; its dependencies arrive later through injection
         * in onCreate.
         */
        fun newInstance(): DestinationsFragment {
            return DestinationsFragment()
        }
    }
}

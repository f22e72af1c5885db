/*
 * Turns search queries and item selections into one stream of search states held in a behavior
 * relay. Each query is stamped with the current time, searched, combined with the latest favourite
 * destination ids and reduced into the state. A newer query drops the older search through
 * switchMap. Selections pass through the same scan, so every state change is applied in one place
 * and in order.
 */
package de.torvatec.connected.lib.poi

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import de.torvatec.connected.lib.common.util.time.DateProvider
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Shared search flow of the POI screens: a query starts a search through [search], its result is
 * joined with the ids of the user's favourite destinations, and the outcome is folded into one
 * [PoiSearchState] stream together with the selected item.
 *
 * @param supportsMultiSearch true when [search] keeps emitting updated results for one query
 * (all of them are shown); false takes only its first result.
 */
abstract class BaseSearchPresenter<P : Place, M, Q : Any>(
        private val journeyRepository: JourneyRepository,
        private val dateFactory: DateProvider,
        private val supportsMultiSearch: Boolean = false
) {

    /**
     * What one search request led to.
     */
    sealed class SearchOutcome {
        class Started<Q>(val request: PoiSearchRequest<Q>) : SearchOutcome()
        class Loaded<P : Place, M, Q>(val request: PoiSearchRequest<Q>, val result: PoiSearchResult<P, M>,
                                      val favoriteIds: Collection<String>) : SearchOutcome()
        class Failed<Q>(val request: PoiSearchRequest<Q>) : SearchOutcome()
    }

    private val queries = PublishRelay.create<Q>()
    private val selections = PublishRelay.create<String>()
    /**
     * It starts as NoResult(false, null) and also serves as the scan seed below, so the seed and
     * the first replayed value are the same.
     */
    private val stateRelay = BehaviorRelay.createDefault<PoiSearchState<P, M, Q>>(PoiSearchState.NoResult(false, null))

    /**
     * The latest search state; new subscribers get the current one at once.
     */
    val state: Observable<PoiSearchState<P, M, Q>> get() = stateRelay

    init {
        // Both streams are mapped to functions from old state to new state, so outcomes and
        // selections can share one scan and always apply to the latest state.
        val outcomes = queries.switchMap { query -> outcomesOf(PoiSearchRequest(query, dateFactory.now)) }
                .map<(PoiSearchState<P, M, Q>) -> PoiSearchState<P, M, Q>> { outcome -> { state -> reduce(state, outcome) } }
        val selected = selections
                .map<(PoiSearchState<P, M, Q>) -> PoiSearchState<P, M, Q>> { id -> { state -> select(state, id) } }
        Observable.merge(outcomes, selected)
                .scan(stateRelay.value!!) { state, change -> change(state) }
                .skip(1)
                .subscribe(stateRelay)
    }

    /**
     * Runs the search for one query.
     */
    abstract fun search(query: Q): Observable<PoiSearchResult<P, M>>

    /**
     * Starts a new search; a search still running for an earlier query is dropped.
     */
    fun updateQuery(query: Q) {
        queries.accept(query)
    }

    /**
     * Selects the result item with the given id.
     */
    fun selectPoi(id: String) {
        selections.accept(id)
    }

    private fun outcomesOf(request: PoiSearchRequest<Q>): Observable<SearchOutcome> {
        // Without multi-search only the first result is taken. Later changes to the favourites
        // still recombine with that one result, because combineLatest keeps the latest value of
        // each source.
        val results = search(request.query).let { if (supportsMultiSearch) it else it.take(1) }
        return Observable.combineLatest(results, favoriteIds(),
                BiFunction<PoiSearchResult<P, M>, Collection<String>, SearchOutcome> { result, favoriteIds ->
                    SearchResultCombiner(request).combine(result, favoriteIds)
                })
                .onErrorReturn { SearchOutcome.Failed(request) }
                .startWith(SearchOutcome.Started(request))
    }

    private fun favoriteIds(): Observable<Collection<String>> =
            journeyRepository.observeDestinations()
                    .map<Collection<String>> { destinations -> destinations.filter { it.hasFavoriteInfo() }.map { it.id } }

    @Suppress("UNCHECKED_CAST")
    private fun reduce(state: PoiSearchState<P, M, Q>, outcome: SearchOutcome): PoiSearchState<P, M, Q> =
            when (outcome) {
                is SearchOutcome.Started<*> ->
                    if (state is PoiSearchState.ResultAvailable<P, M, Q>) {
                        // A new search keeps the shown items, selection and previous error, and
                        // only marks loading.
                        state.copy(true, state.itemsById, state.selectedItemId, state.metaData, state.request, state.error)
                    } else {
                        PoiSearchState.NoResult(true, null)
                    }
                is SearchOutcome.Loaded<*, *, *> -> {
                    val loaded = outcome as SearchOutcome.Loaded<P, M, Q>
                    // LinkedHashMap keeps the search order; a duplicate id keeps its first
                    // position, but the later item replaces it.
                    val items = LinkedHashMap<String, PoiSearchResultItem<P>>()
                    for (poi in loaded.result.items) {
                        items[poi.id] = PoiSearchResultItem(poi, loaded.favoriteIds.contains(poi.id))
                    }
                    // The selection survives a new result only while its item is still in it.
                    val selectedId = (state as? PoiSearchState.ResultAvailable<P, M, Q>)?.selectedItemId
                            ?.takeIf { items.containsKey(it) }
                    // A successful load clears both loading and error, and records the request it
                    // answered.
                    PoiSearchState.ResultAvailable(false, items, selectedId, loaded.result.metaData, loaded.request, null)
                }
                is SearchOutcome.Failed<*> -> {
                    val request = (outcome as SearchOutcome.Failed<Q>).request
                    if (state is PoiSearchState.ResultAvailable<P, M, Q>) {
                        // A failure keeps the last good items and request, and records the failed
                        // request as the error.
                        state.copy(false, state.itemsById, state.selectedItemId, state.metaData, state.request, request)
                    } else {
                        PoiSearchState.NoResult(false, request)
                    }
                }
            }

    private fun select(state: PoiSearchState<P, M, Q>, id: String): PoiSearchState<P, M, Q> =
            if (state is PoiSearchState.ResultAvailable<P, M, Q>) {
                state.copy(state.isLoadingInProgress, state.itemsById, id, state.metaData, state.request, state.error)
            } else {
                // Before any result exists, a selection is dropped, not remembered.
                state
            }
}

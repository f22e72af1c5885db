package de.torvatec.connected.lib.poisearch.chargingstation;

import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.poi.BaseSearchPresenter;
import de.torvatec.connected.lib.poi.ChargingStation;
import de.torvatec.connected.lib.poi.PoiSearchResult;
import de.torvatec.connected.lib.dealers2.StationSearchService;

import io.reactivex.Observable;

/**
 * Runs charging station searches through the station search service; the shared search flow comes
 * from the base presenter.
 */
public final class ChargingStationSearchRepository extends BaseSearchPresenter<ChargingStation, Object, ChargingStationSearchQuery> {

    private final StationSearchService poiRepository;

    /**
     * @param poiRepository source of the charging stations
     * @param journeyRepository passed on to the base presenter
     * @param dateFactory passed on to the base presenter
     */
    public ChargingStationSearchRepository(StationSearchService poiRepository,
            JourneyRepository journeyRepository, DateProvider dateFactory) {
        // mask 4: the third argument takes its default value
        super(journeyRepository, dateFactory, false);
        // Only the station service is kept here; the other two dependencies are consumed by the
        // base presenter.
        this.poiRepository = poiRepository;
    }

    @Override
    public Observable<PoiSearchResult<ChargingStation, Object>> search(
            final ChargingStationSearchQuery query) {
        // The single result from findStationsByFilter is wrapped into a PoiSearchResult and turned
        // into an Observable, as the base presenter expects.
        return poiRepository
                .findStationsByFilter(query.getTarget(), query.getFilters())
                .map((ChargingStationListWrapper<?, ?>) ChargingStationListWrapper.INSTANCE).toObservable();
    }
}

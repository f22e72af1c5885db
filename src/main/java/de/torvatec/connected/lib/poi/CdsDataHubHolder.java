package de.torvatec.connected.lib.poi;

/**
 * One step of the map event reducer in PoiSearchKt.observeMapEvents: the map action to run (null
 * for none) and the search result it was worked out from, which the next step compares against.
 */
final class CdsDataHubHolder {
    private final PoiAction.MapAction mapAction;
    private final PoiSearchState.ResultAvailable searchState;

    CdsDataHubHolder(PoiAction.MapAction mapAction, PoiSearchState.ResultAvailable searchState) {
        this.mapAction = mapAction;
        this.searchState = searchState;
    }

    public PoiAction.MapAction getMapAction() {
        return mapAction;
    }

    public PoiSearchState.ResultAvailable getSearchState() {
        return searchState;
    }
}

package de.torvatec.connected.lib.poi;

import com.velmeto.api.maps.model.LatLng;

import java.util.Set;

import io.reactivex.Observable;

/**
 * Supertype for POI screen's view model.
 */
public interface PoiViewModel {
    /**
     * Observable emitting {@link PoiState POI state} updates.
     */
    Observable<PoiState> getState();

    /**
     * Observable emitting {@link PoiAction} updates.
     */
    Observable<PoiAction> getMapEvents();

    /**
     * Observable emitting sets of {@link PoiToolbarOption}.
     */
    Observable<Set<PoiToolbarOption>> getToolbarOptions();

    /**
     * Select an item.
     *
     * @param id the id of the item
     */
    void selectItem(String id);

    /**
     * Select specific coordinates.
     *
     * @param coordinates the coordinates to select
     */
    void selectCoordinates(LatLng coordinates);
}

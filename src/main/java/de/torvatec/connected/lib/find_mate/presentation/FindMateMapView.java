package de.torvatec.connected.lib.find_mate.presentation;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.actions.TagMapAction;
import de.torvatec.connected.lib.location.LatLngWrapper;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The map view which displays the tags.
 */
public interface FindMateMapView extends ReadyStateProvider {

    /**
     * Indicates that the user requested a centration on the current geo location.
     */
    void centerOnUser();

    /**
     * Indicates that the current geo location should be requested.
     */
    void requestLocation();

    /**
     * Indicates that the map should be cleared of markers.
     */
    void clearMarkers();

    /**
     * Indicates that the map should zoom to all available tags.
     */
    void zoomToTags();

    /**
     * Triggers that the app shall display the tag list.
     */
    void showTagList();

    /**
     * Triggers that the app shall hide the tag list.
     */
    void hideTagList();

    /**
     * Provides the marker updates from the map.
     *
     * @return the marker updates.
     */
    Observable<LatLngWrapper> markerStream();

    /**
     * Provides the current location of this component.
     *
     * @return the current position.
     */
    Single<LatLng> locationStream();

    /**
     * Provides the tags to be displayed on the map.
     *
     * @return an observable stream of the tags to be displayed.
     */
    Observable<ObservableFindMateTag> tagsStream();

    /**
     * Selects the tag with the given id on the map and on the list.
     *
     * @param tagItem the id of the tag to be selected.
     */
    void selectTag(String tagItem);

    /**
     * Hides the whole map screen.
     */
    void hideMap();


    /**
     * Refreshes the whole map.
     */
    void refreshMap();

    /**
     * Provides the stream of map actions.
     *
     * @return the action stream.
     */
    Observable<TagMapAction> actionStream();

    /**
     * Provides the streams if the map view is ready to use.
     *
     * @return The streams if the map view is ready to use.
     */
    Observable<Boolean> mapReadyStream();
}

/*
 * Contract for a picture screen: it is initialized with a VIN, a timestamp and a map position, and
 * then exposes the loaded photos, the position and the current selection.
 */
package de.torvatec.connected.lib.remote360.viewmodel;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.remote360.model.Photo;

import io.reactivex.Observable;

import java.util.List;

public interface PictureViewModel {

    void initialize(String vin, long timestamp, LatLng location);

    void dispose();

    Observable<List<Photo>> getPictures();

    int getPictureCount();

    void selectPicture(Photo photo);

    Observable<Photo> getSelectedPicture();

    Observable<LatLng> getLocation();

}

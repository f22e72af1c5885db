/*
 * Contract for a car cloud source: streams of leg status, vehicle position and walking time per
 * leg, plus activate and deactivate calls.
 */
package de.torvatec.connected.lib.car_cloud;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.car_cloud.model.LegType;

import io.reactivex.Observable;

public interface CarCloudService {

    Observable<LegType> observeStatus();

    Observable<Integer> getWalkingTime(LegType legType);

    Observable<LatLng> observePosition();

    void activate();

    void deactivate();

}

/*
 * Contract for the whole vehicle finder screen. It combines CarCloudService and the map presenter
 * with streams for device location, navigation availability and target, errors and share state,
 * plus commands to start navigation, switch the map and reload the vehicle.
 */
package de.torvatec.connected.lib.vehicle_finder.presenter;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.actions.VehicleFinderNotification;
import de.torvatec.connected.lib.car_cloud.CarCloudService;
import de.torvatec.connected.lib.common.cache.Singleton;

import io.reactivex.Observable;

public interface VehicleFinderScreen extends CarCloudService, VehicleFinderMapPresenter {

    boolean isTrackingEnabled();

    Observable<LatLng> observeDeviceLocation();

    Observable<Boolean> observeNavigationAvailable();

    Observable<VehicleFinderNotification> observeNavigationTarget();

    Observable<Singleton> observeErrors();

    Observable<Boolean> observeShareEnabled();

    void startNavigation();

    void onSwitchMap();

    void reloadVehicle();
}

/*
 * Defines the car tab presenter contract: observable category, navigation events, in-motion flag
 * and title, plus the calls the view makes for the vehicle list, debug settings and info tab,
 * under the Initializable init and deinit lifecycle.
 */
package de.torvatec.connected.lib.cararea.presenter2;

import de.torvatec.connected.lib.actions.VehicleListState;
import de.torvatec.connected.lib.cararea.model.types.VehicleCategory;
import de.torvatec.connected.lib.common.lifecycle.Initializable;

import io.reactivex.Observable;

public interface CarAreaPresenter extends Initializable {

    Observable<VehicleCategory> observeAreaState();

    Observable<VehicleListState> observeCarAreaEvents();

    void requestVehicleList();

    Observable<Boolean> observeInMotion();

    com.jakewharton.rxrelay2.BehaviorRelay<Boolean> inMotionRelay();

    Observable<String> observeTitle();

    boolean isFakeCarAvailable();

    void openDebugSettings();

    boolean isDebugEnabled();

    void showInfoTabIfRequested();
}

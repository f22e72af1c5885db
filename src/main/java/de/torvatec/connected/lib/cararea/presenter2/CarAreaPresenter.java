package de.torvatec.connected.lib.cararea.presenter2;

import de.torvatec.connected.lib.actions.VehicleListState;
import de.torvatec.connected.lib.cararea.model.types.VehicleCategory;
import de.torvatec.connected.lib.common.lifecycle.Initializable;

import io.a.p;

public interface CarAreaPresenter extends Initializable {

    p<VehicleCategory> observeAreaState();

    p<VehicleListState> observeCarAreaEvents();

    void requestVehicleList();

    p<Boolean> observeInMotion();

    com.d.c.b_2<Boolean> inMotionRelay();

    p<String> observeTitle();

    /**
     * Decides whether the fragment inflates the vehicle screen menu, which holds the vehicle list
     * entry.
     */
    boolean isFakeCarAvailable();

    void openDebugSettings();

    boolean isDebugEnabled();

    /**
     * Call on each resume. The stored request is consumed once, so the info tab opens at most once
     * per request.
     */
    void showInfoTabIfRequested();
}

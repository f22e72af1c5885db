/*
 * Car-change contract: getState streams CarChangeState values, and requestChange and confirmChange
 * are inputs whose outcomes arrive only through that stream.
 */
package de.torvatec.connected.lib.carchange.viewmodel;

import de.torvatec.connected.lib.activity_screen.details.presenter.ActivityDetailsProvider;
import de.torvatec.connected.lib.carchange.CarChangeState;

import io.reactivex.Observable;

public interface CarChangeViewModel extends ActivityDetailsProvider {
    Observable<CarChangeState> getState();

    void confirmChange();

    void requestChange();
}

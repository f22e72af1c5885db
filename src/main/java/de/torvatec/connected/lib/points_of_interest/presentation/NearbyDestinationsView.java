/*
 * Contract a charging-station view adds to the shared point-of-interest view: loading control, a
 * dealer toggle emitted as LoadingState, a dealer preference flag with error and info display, and
 * streams of selected station info and action results.
 */
package de.torvatec.connected.lib.points_of_interest.presentation;

import de.torvatec.connected.lib.actions.ChargingStationAction;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;

import io.reactivex.Observable;

/**
 * Interface of the charging station presenter for the charging station.
 */

public interface NearbyDestinationsView extends PointOfInterestView {
    void showLoading();

    void hideLoading();

    Observable<LoadingState> observeDealerToggle();

    boolean isDealerPreferred();

    void showDealerError();

    Observable<PointOfInterest.ChargingStationInfo>observeSelectedAction();

    void showDealerInfo();

    Observable<ChargingStationAction> observeDealerResult();
}

/*
 * Gives the driving summary details produced from a deep link as an Observable;
 * DeepLinkActionHandler implements it.
 */
package de.torvatec.connected.lib.ridehistory.presenter;

import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryDetailsData;

import io.reactivex.Observable;

public interface DeepLinkActionSource {
    Observable<DrivingSummaryDetailsData> getSummary();
}

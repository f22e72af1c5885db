/*
 * Contract for a view that toggles whether a dealer is preferred. The toggle and the selected
 * action emit TogglePreferredDealerResult states, and the dealer state arrives as
 * AppointmentButtonState. The preference, the end of loading and the info display also come back
 * as observables.
 */
package de.torvatec.connected.lib.points_of_interest.presentation;

import kotlin.Unit;

import io.reactivex.Observable;

/**
 * Interface of {@link PreferredDealerPresenter}.
 */

public interface PreferredDealerView extends PointOfInterestView {

    Observable<TogglePreferredDealerResult> togglePreferredDealer(boolean isDealerPreferred);

    void showLoading();

    Observable<String> hideLoading();

    Observable<AppointmentButtonState> observeDealerToggle();

    Observable<Boolean> isDealerPreferred();

    void showDealerError();

    Observable<TogglePreferredDealerResult> observeSelectedAction();

    Observable<Unit> showDealerInfo();
}

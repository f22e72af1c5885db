package de.torvatec.connected.lib.points_of_interest.presentation;

import e.Unit;

import io.a.p;

/**
 * Interface of {@link PreferredDealerPresenter}.
 */

public interface PreferredDealerView extends PointOfInterestView {

    /**
     * Emits TogglePreferredDealerResult values: InProgress, Success or Error.
     */
    p<TogglePreferredDealerResult> togglePreferredDealer(boolean isDealerPreferred);

    void showLoading();

    /**
     * Emits a String, unlike the void hideLoading of NearbyDestinationsView.
     */
    p<String> hideLoading();

    p<AppointmentButtonState> observeDealerToggle();

    p<Boolean> isDealerPreferred();

    void showDealerError();

    p<TogglePreferredDealerResult> observeSelectedAction();

    p<Unit> showDealerInfo();
}

package de.torvatec.connected.lib.dealers;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Responsible to manage and provide information about the preferred dealer.
 */
public interface PreferredDealerProvider {

    /**
     * Delivers a stream of dealer results.
     */
    Observable<DealerResult> observeDealerResults();

    /**
     * Updates the preferred dealer id.
     *
     * @param dealerId Contains the new preferred dealer id.
     * @param dealerName Contains the new preferred dealer's name.
     * @return The {@link UpdatePreferredDealerResult} of the update.
     */
    Single<UpdatePreferredDealerResult> updatePreferredDealer(
            String dealerId,
            String dealerName
    );

    /**
     * Gets the {@link GetPreferredDealerResult} for the current active vehicle.
     */
    Single<GetPreferredDealerResult> getPreferredDealer();
}

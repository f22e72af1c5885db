package de.torvatec.connected.lib.dealers;

import io.a.p;
import io.a.y;

/**
 * Responsible to manage and provide information about the preferred dealer.
 */
public interface PreferredDealerProvider {

    /**
     * Delivers a stream of dealer results.
     */
    p<DealerResult> observeDealerResults();

    /**
     * Updates the preferred dealer id.
     *
     * @param dealerId Contains the new preferred dealer id.
     * @return The {@link UpdatePreferredDealerResult} of the update.
     */
    y<UpdatePreferredDealerResult> updatePreferredDealer(
            String vin,
            String dealerId
    );

    /**
     * Gets the {@link GetPreferredDealerResult} for the current active vehicle.
     */
    y<GetPreferredDealerResult> getPreferredDealer();
}

/*
 * Stateless RxJava consumer whose shared INSTANCE receives each ShareLiveTripEvent and writes a
 * fixed debug message for it.
 */
package de.torvatec.connected.lib.share_live_trip.views;

import de.torvatec.connected.lib.share_live_trip.ShareLiveTripEvent;

import io.reactivex.functions.Consumer;

/**
 * Handler called when the subscription to the JourneyRepository was successfully created.
 */

final class SubscribeSuccessHandler<T> implements Consumer<ShareLiveTripEvent> {
    public static final SubscribeSuccessHandler INSTANCE = new SubscribeSuccessHandler<>();
    
    @Override
    public void accept(ShareLiveTripEvent shareLiveTripEvent) {
        logSubscription(shareLiveTripEvent);
    }
    
    public final void logSubscription(ShareLiveTripEvent shareLiveTripEvent) {
        // The event itself is not logged, so every event produces the same message.
        ShareTripIntents.getLogger().debug("Successfully subscribed to the JourneyRepository");
    }
}

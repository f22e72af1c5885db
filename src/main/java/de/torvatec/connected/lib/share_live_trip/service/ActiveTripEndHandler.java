/*
 * Stops live trip sharing once the journey repository reports that no trip is active. onTripEnded
 * subscribes to the repository's active-trip stream. Each emission whose trip is null calls
 * stopFollowMeTrip, which asks the ShareLiveTripManager to stop sharing, observes the result on
 * the main thread and discards it, logging any error. The handler keeps no state beyond its
 * injected collaborators.
 */
package de.torvatec.connected.lib.share_live_trip.service;

import android.annotation.SuppressLint;

import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.journey_management.repository2.ActiveTripWrapper;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.share_live_trip.state.FollowMeStatus;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ActiveTripEndHandler implements ActiveTripEndListener {
    private final JourneyRepository journeyRepository;
    private final Logger logger;
    private final ShareLiveTripManager manager;

    @Override
    @SuppressLint({"RxLeakedSubscription"})
    public void onTripEnded() {
        // Only an emission without an active trip (the trip ended) triggers a stop; the
        // subscription is never disposed.
        journeyRepository.observeActiveTrip().subscribe((Consumer) (new Consumer<ActiveTripWrapper>() {
            @Override
            public final void accept(ActiveTripWrapper it) {
                // This fires on every emission with a null trip, not just the first, and each call
                // to onTripEnded adds another subscription. When the status is not ACTIVE,
                // stopSharing returns without a remote stop call.
                if (it.getTrip() == null) {
                    stopFollowMeTrip();
                }
            }
        }), (Consumer) (new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable p1) {
                logger.warn("error on active trip ended update", p1);
            }
        }));
    }

    @SuppressLint({"RxLeakedSubscription"})
    private void stopFollowMeTrip() {
        Single<FollowMeStatus> stopRequest = manager.stopSharing();
        // Rejects a null Single from stopSharing before anything subscribes to it.
        Intrinsics.checkExpressionValueIsNotNull(stopRequest, "followMeService.requestFollowMeStop()");
        // Only the error callback has an effect here. The manager itself publishes the resulting
        // status through its own success hook.
        RxUtilsKt.observeOnMain(stopRequest).subscribe(
                (Consumer) StopResultConsumer.instance, (Consumer) (new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable p1) {
                        logger.warn("something went wrong when trying to stop followMeTrip. Couldn't receive any triggerFollowMeStateUpdate. Can't stop follow me trip.", p1);
                    }
                }));
    }

    public ActiveTripEndHandler(JourneyRepository journeyRepository, ShareLiveTripManager followMeService) {
        Intrinsics.checkParameterIsNotNull(journeyRepository, "journeyRepository");
        Intrinsics.checkParameterIsNotNull(followMeService, "followMeService");
        this.journeyRepository = journeyRepository;
        this.manager = followMeService;
        logger = LoggerFactory.getLogger("app");
    }

    /**
     * Shared, stateless success callback: accept casts the untyped value to FollowMeStatus, and
     * consume ignores it.
     */
    static final class StopResultConsumer<T> implements Consumer {
        public static final StopResultConsumer instance = new StopResultConsumer();

        @Override
        public void accept(Object p1) {
            consume((FollowMeStatus) p1);
        }

        public final void consume(FollowMeStatus it) {
        }
    }
}

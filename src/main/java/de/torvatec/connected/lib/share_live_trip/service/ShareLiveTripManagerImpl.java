/*
 * Tracks the live trip sharing status for the logged-in account and drives the remote source to
 * start, stop and query a share. Every outcome, success or fallback, is pushed into statusRelay.
 * Its latest value serves as a five-minute cache for getStatus and is what statusUpdates replays.
 * lastErrorTimestamp records when that value was last written, and a logout resets it to zero so
 * the next getStatus goes to the server. Failures from the remote source become error statuses, or
 * NOT_ACTIVE for DeviceUpdateException, instead of stream errors. Contacts added while starting a
 * share collect in pendingContacts and are published through contactsRelay until stopSharing
 * clears them.
 */
package de.torvatec.connected.lib.share_live_trip.service;

import android.annotation.SuppressLint;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.follow_me.models.ShareTripResponse;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.errors.device.config.DeviceUpdateException;
import de.torvatec.connected.lib.genericerrors.OperationException;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.share_live_trip.state.FollowMeStatus;
import de.torvatec.connected.lib.share_live_trip.state.factory.FollowMeStatusFactory;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShareLiveTripManagerImpl implements ShareLiveTripManager {

    private static final Logger logger = LoggerFactory.getLogger("app");
    private final FollowMeRemoteSource remoteSource;
    private final Session2 sessionEvents;
    private final SchedulerProvider schedulers;
    private final LoginState accountInfo;
    private final String fallbackUserName;
    private final Boolean enabled;
    private final FollowMeStatusFactory statusFactory;
    private final JourneyManager journeyShareRepository;
    /**
     * Maximum age of the relay's latest status for getStatus to reuse it without a request.
     */
    private long cacheValidityMillis = TimeUnit.MINUTES.toMillis(5);
    /**
     * hasValue stays false until the first publish, which makes cachedStatus return null until
     * then.
     */
    private BehaviorRelay<FollowMeStatus> statusRelay = BehaviorRelay.create();
    private BehaviorRelay<List<String>> contactsRelay = BehaviorRelay.create();
    /**
     * Set whenever a status is published, both by statusConsumer and by the OperationException
     * fallbacks, so cachedStatus measures age from the last write. Logout resets it to 0.
     */
    private long lastErrorTimestamp;
    /**
     * Created on the first recorded contact and null until then, which is why stopSharing checks
     * for null before clearing.
     */
    private List<String> pendingContacts;

    public ShareLiveTripManagerImpl(FollowMeRemoteSource remoteSource,
                                    Session2 sessionEvents,
                                    SchedulerProvider schedulers,
                                    LoginState accountInfo,
                                    String fallbackUserName,
                                    Boolean enabled,
                                    FollowMeStatusFactory statusFactory,
                                    JourneyManager journeyJourneyRepository) {
        this.remoteSource = remoteSource;
        this.sessionEvents = sessionEvents;
        this.schedulers = schedulers;
        this.accountInfo = accountInfo;
        this.fallbackUserName = fallbackUserName;
        this.enabled = enabled;
        this.statusFactory = statusFactory;
        this.journeyShareRepository = journeyJourneyRepository;
        // Subscribed from the constructor, so logout handling is active for the instance's whole
        // lifetime.
        subscribeToLogout();
    }

    @Override
    public Boolean isEnabled() {
        return enabled;
    }

    @Override
    public Single<FollowMeStatus> startSharing(Trip trip) {
        return startSharing(trip, null);
    }

    @Override
    public Single<FollowMeStatus> startSharing(final Trip trip,
                                               final String contact) {
        final FollowMeStatus.State errorState = FollowMeStatus.State.CREATION_ERROR;
        try {
            logger.debug("Trying to start a new Share Live Trip - Usid: {} userName: {} tripId: {} for contact: {}",
                    accountInfo.getUserId(),
                    resolveUserName(),
                    trip,
                    contact);
            // The current journey is finished first, and the link request runs only if that
            // completes. An error from either step becomes CREATION_ERROR in statusTransformer.
            // The link request's arguments, including the access token, are read while the chain
            // is assembled, inside this try.
            return journeyShareRepository.finishJourney(trip)
                    .andThen(remoteSource.requestFollowMeLink(accountInfo.getUserId(),
                            resolveUserName(),
                            trip.getId(),
                            accountInfo.getAccessToken()))
                    .subscribeOn(schedulers.backgroundScheduler())
                    .compose(statusTransformer(errorState))
                    .flatMap(new Function<FollowMeStatus, SingleSource<? extends FollowMeStatus>>() {
                        @Override
                        public SingleSource<? extends FollowMeStatus> apply(
                                final FollowMeStatus followMeStatus) throws Exception {
                            // A contact is recorded only for an ACTIVE result, and duplicates are
                            // ignored, so contactsRelay emits only when the list grows. Example:
                            // starting twice with the same contact yields one entry and one
                            // emission.
                            if (followMeStatus.getState() == FollowMeStatus.State.ACTIVE) {
                                if (contact != null) {
                                    if (pendingContacts == null) {
                                        pendingContacts = new ArrayList<>();
                                    }
                                    if (!pendingContacts.contains(contact)) {
                                        pendingContacts.add(contact);
                                        contactsRelay.accept(pendingContacts);
                                    }
                                }
                            }
                            return Single.just(followMeStatus);
                        }
                    })
                    .doOnSuccess(statusConsumer());
        } catch (OperationException e) {
            // Reached only when assembling the chain throws OperationException. The fallback is
            // published and returned directly, bypassing statusConsumer, so the timestamp is set
            // here by hand.
            logger.debug("CarCloud FollowMe State was not successful. AccessToken is not available. Setting state to CREATION_ERROR", e);
            lastErrorTimestamp = System.currentTimeMillis();
            FollowMeStatus fallbackStatus = fallbackStatus(e, errorState);
            statusRelay.accept(fallbackStatus);
            return Single.just(fallbackStatus);
        }
    }

    @Override
    public Single<FollowMeStatus> stopSharing() {
        final FollowMeStatus.State state = FollowMeStatus.State.STOP_ERROR;
        // Uses a cached status when it is fresh and not an error; otherwise it queries the server
        // first, so one stop can cost two requests.
        return getStatus()
                .flatMap(new Function<FollowMeStatus, SingleSource<? extends FollowMeStatus>>() {
                    @Override
                    public SingleSource<? extends FollowMeStatus> apply(
                            FollowMeStatus followMeStatus) throws Exception {
                        // Pending contacts are cleared whatever the current state, even when no
                        // share is active.
                        if (pendingContacts != null) {
                            pendingContacts.clear();
                            contactsRelay.accept(pendingContacts);
                        }
                        // Only an ACTIVE status with a result carries a shared trip id to stop.
                        // Any other status passes through and is republished unchanged.
                        if (followMeStatus.getState() == FollowMeStatus.State.ACTIVE
                                && followMeStatus.getResult() != null) {
                            return stopRemoteShare(followMeStatus.getResult().getSharedTripId(),
                                    state);
                        } else {
                            return Single.just(followMeStatus);
                        }
                    }
                })
                .subscribeOn(schedulers.backgroundScheduler())
                .onErrorReturn(new Function<Throwable, FollowMeStatus>() {
                    @Override
                    public FollowMeStatus apply(Throwable throwable) throws Exception {
                        return fallbackStatus(throwable, state);
                    }
                })
                .doOnSuccess(statusConsumer());
    }

    @Override
    public Single<FollowMeStatus> getStatus() {
        FollowMeStatus fsStatus = cachedStatus();
        // Error states are never served from cache. Example: an ACTIVE status written 3 minutes
        // ago is returned as is. One written 6 minutes ago, or a STOP_ERROR of any age, triggers
        // requestStateUpdate.
        if (fsStatus != null && !fsStatus.isError()) {
            return Single.just(fsStatus);
        } else {
            return requestStateUpdate();
        }
    }

    @Override
    public Observable<FollowMeStatus> statusUpdates() {
        // distinctUntilChanged relies on FollowMeStatus.equals, so republishing an equal status
        // (same state and result) does not notify subscribers again. New subscribers receive the
        // relay's latest value.
        return statusRelay.distinctUntilChanged().subscribeOn(schedulers.backgroundScheduler());
    }

    @Override
    public Observable<List<String>> contactUpdates() {
        return contactsRelay.subscribeOn(schedulers.backgroundScheduler());
    }

    /**
     * Completion of the remote stop maps to a fresh NOT_ACTIVE status; a failure reaches
     * stopSharing's onErrorReturn as an error. If OperationException is thrown while the request
     * is built, STOP_ERROR is published at once. stopSharing's success hook publishes it again,
     * and statusUpdates filters that as an equal status.
     */
    private Single<FollowMeStatus> stopRemoteShare(String shareId, final FollowMeStatus.State state) {
        try {
            logger.debug("Trying to stop a live trip sharing with shareId:" + shareId);
            return remoteSource.requestFollowMeStop(shareId,
                    accountInfo.getAccessToken())
                    .toSingle(new Callable<FollowMeStatus>() {
                        @Override
                        public FollowMeStatus call() throws Exception {
                            return statusFactory.create(FollowMeStatus.State.NOT_ACTIVE);
                        }
                    });
        } catch (OperationException e) {
            logger.debug("CarCloud FollowMe STOP was not successful. Setting state to STOP_ERROR", e);
            lastErrorTimestamp = System.currentTimeMillis();
            FollowMeStatus fallbackStatus = fallbackStatus(e, state);
            statusRelay.accept(fallbackStatus);
            return Single.just(fallbackStatus);
        }
    }

    private Single<FollowMeStatus> requestStateUpdate() {
        final FollowMeStatus.State state = FollowMeStatus.State.UPDATE_ERROR;
        try {
            logger.debug("Requesting FollowMe State update for Usid:" + accountInfo.getUserId());
            // Every successful state response is turned into an ACTIVE status via createActive. A
            // 404 arrives as DeviceUpdateException and so ends up as NOT_ACTIVE.
            return remoteSource.requestFollowMeState(accountInfo.getUserId(),
                    accountInfo.getAccessToken())
                    .subscribeOn(schedulers.backgroundScheduler())
                    .compose(statusTransformer(state))
                    .doOnSuccess(statusConsumer());
        } catch (OperationException e) {
            logger.debug("CarCloud FollowMe State was not successful. Setting state to UPDATE_ERROR", e);
            lastErrorTimestamp = System.currentTimeMillis();
            FollowMeStatus fallbackStatus = fallbackStatus(e, state);
            statusRelay.accept(fallbackStatus);
            return Single.just(fallbackStatus);
        }
    }

    /**
     * Turns a share response into an ACTIVE status and any upstream error into the given error
     * state via fallbackStatus. onErrorReturn sits after map, so a failure inside map is converted
     * as well.
     */
    private SingleTransformer<ShareTripResponse, FollowMeStatus> statusTransformer(final FollowMeStatus.State state) {
        return new SingleTransformer<ShareTripResponse, FollowMeStatus>() {
            @Override
            public SingleSource<FollowMeStatus> apply(
                    Single<ShareTripResponse> single) {
                return single
                        .map(new Function<ShareTripResponse, FollowMeStatus>() {
                            @Override
                            public FollowMeStatus apply(ShareTripResponse followMeResult) throws Exception {
                                return statusFactory.createActive(followMeResult);
                            }
                        })
                        .onErrorReturn(new Function<Throwable, FollowMeStatus>() {
                            @Override
                            public FollowMeStatus apply(Throwable throwable) throws Exception {
                                return fallbackStatus(throwable, state);
                            }
                        });
            }
        };
    }

    /**
     * Logs the status, stamps lastErrorTimestamp and publishes to the relay. Because it runs as
     * doOnSuccess after onErrorReturn, fallback statuses are published too.
     */
    private Consumer<FollowMeStatus> statusConsumer() {
        return new Consumer<FollowMeStatus>() {
            @Override
            public void accept(FollowMeStatus followMeStatus) throws Exception {
                logger.debug("CarCloud FollowMe request was successful. Setting state to {}",
                        followMeStatus.getState().name()
                                + ". FollowMeStatus: "
                                + followMeStatus.toString());
                lastErrorTimestamp = System.currentTimeMillis();
                statusRelay.accept(followMeStatus);
            }
        };
    }

    /**
     * DeviceUpdateException overrides the requested error state with NOT_ACTIVE. Every other error
     * yields the given state without a result.
     */
    private FollowMeStatus fallbackStatus(Throwable error,
                                          FollowMeStatus.State state) {
        if (error instanceof DeviceUpdateException) {
            logger.debug("CarCloud FollowMe State was not successful. Setting state to " + state.name(), error);
            return statusFactory.create(FollowMeStatus.State.NOT_ACTIVE);
        } else {
            return statusFactory.create(state);
        }
    }

    /**
     * Returns the account's first name when it is not blank, otherwise fallbackUserName.
     */
    private String resolveUserName() {
        // Uses the last VIN as the user name when it is not blank, otherwise the
        // configured fallback name.
        return StringUtils.isNotBlank(accountInfo.getFirstName()) ? accountInfo.getFirstName() : fallbackUserName;
    }

    /**
     * Returns the relay's value only when one exists and less than cacheValidityMillis has passed
     * since the last write. Example: after logout lastErrorTimestamp is 0, so the age equals the
     * current epoch time and the cache counts as stale.
     */
    private FollowMeStatus cachedStatus() {
        long now = System.currentTimeMillis();
        if (statusRelay.hasValue()) {
            long statusAge = now - lastErrorTimestamp;
            if (statusAge < cacheValidityMillis) {
                return statusRelay.getValue();
            }
        }
        return null;
    }

    /**
     * Its only effect is resetting the timestamp; the relay keeps its last status, which simply
     * stops counting as fresh.
     */
    @SuppressLint("RxLeakedSubscription")
    private void subscribeToLogout() {
        sessionEvents.logoutEvents().subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                resetTimestamp();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                logger.error("Unable to handle user log out", throwable);
            }
        });
    }

    private void resetTimestamp() {
        lastErrorTimestamp = 0;
    }

}

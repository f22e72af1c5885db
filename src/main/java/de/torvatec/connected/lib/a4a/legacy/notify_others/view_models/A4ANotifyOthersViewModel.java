/*
 * Sends an SMS to one phone number about the current active trip: either a formatted arrival-time
 * message or a message carrying a live-tracking link. Both public methods read a single value from
 * the journey repository's active-trip stream, build the text through ShareMessages, send it with
 * SmsSender and wrap the outcome in ShareTripDeliveryData. Failures after a trip is found, and a
 * null trip, become a FAILURE result instead of an error signal. The ETA path asks
 * CommuteDataSource for timing. The live-trip path first has ShareLiveTripManager start sharing
 * and needs an active status holding a share response before anything is sent.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.view_models;

import de.torvatec.connected.lib.a4a.legacy.notify_others.models.MessageData;
import de.torvatec.connected.lib.a4a.legacy.notify_others.models.ShareTripDeliveryData;
import de.torvatec.connected.lib.apis.follow_me.models.ShareTripResponse;
import de.torvatec.connected.lib.commute.CommuteData;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.journey_management.repository2.ActiveTripWrapper;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.share_live_trip.service.ShareLiveTripManager;
import de.torvatec.connected.lib.share_live_trip.state.FollowMeStatus;
import de.torvatec.connected.lib.sms.SmsResult;
import de.torvatec.connected.lib.sms.SmsSender;
import de.torvatec.connected.lib.trips.sharing.ShareMessages;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View model for A4A notify Others
 */
public final class A4ANotifyOthersViewModel implements IA4ANotifyOthersViewModel {

    final CommuteDataSource commuteDataService;
    final CommuteFormatterContract commuteDataPresentationHelper;
    final MessageData.Factory messageDataFactory;
    final SmsSender messagingService;
    final ShareLiveTripManager followMeService;
    /**
     * Logger named "app" rather than after this class, so all output goes to that shared logger.
     */
    final Logger LOGGER;

    private final JourneyRepository journeyRepository;
    private final ShareMessages shareArrivalTimeService;
    /**
     * Chosen once from the twilioEnabled constructor flag and only handed out by
     * getSentByTwilioLabel.
     */
    private final int sentByTwilioLabel;

    public A4ANotifyOthersViewModel(JourneyRepository journeyRepository,
                                    CommuteDataSource commuteDataService,
                                    CommuteFormatterContract commuteDataPresentationHelper,
                                    MessageData.Factory messageDataFactory,
                                    SmsSender messagingService,
                                    ShareMessages shareArrivalTimeService,
                                    ShareLiveTripManager followMeService,
                                    boolean twilioEnabled) {
        // Each object dependency is checked up front, so a null fails at construction instead of
        // later inside a stream; the boolean flag needs no check.
        Intrinsics.checkParameterIsNotNull(journeyRepository, "journeyRepository");
        Intrinsics.checkParameterIsNotNull(commuteDataService, "commuteDataService");
        Intrinsics.checkParameterIsNotNull(commuteDataPresentationHelper, "commuteDataPresentationHelper");
        Intrinsics.checkParameterIsNotNull(messageDataFactory, "messageDataFactory");
        Intrinsics.checkParameterIsNotNull(messagingService, "messagingService");
        Intrinsics.checkParameterIsNotNull(shareArrivalTimeService, "shareArrivalTimeService");
        Intrinsics.checkParameterIsNotNull(followMeService, "followMeService");

        this.LOGGER = LoggerFactory.getLogger("app");
        this.journeyRepository = journeyRepository;
        this.commuteDataService = commuteDataService;
        this.commuteDataPresentationHelper = commuteDataPresentationHelper;
        this.messageDataFactory = messageDataFactory;
        this.messagingService = messagingService;
        this.shareArrivalTimeService = shareArrivalTimeService;
        this.followMeService = followMeService;

        // A true flag yields 57 and a false flag yields 58; no other value is possible.
        this.sentByTwilioLabel = twilioEnabled ? 57 : 58;
    }

    /**
     * Returns the value fixed in the constructor, which never changes for this instance.
     */
    @Override
    public int getSentByTwilioLabel() {
        return sentByTwilioLabel;
    }

    /**
     * Resolves to the delivery result of an ETA SMS to phoneNumber. A missing trip gives FAILURE
     * with null data, and a failed commute lookup still sends, just without an ETA. A send that
     * reports SUCCESS gives the MessageData back, and a FAILURE or any later error gives FAILURE
     * with null data.
     */
    @Override
    public Single<ShareTripDeliveryData> notifyShareEta(String phoneNumber) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        // take(1) then singleOrError reads only the current active trip. If the stream completes
        // without emitting, the NoSuchElementException reaches the caller, because the
        // onErrorReturn handlers sit inside the flatMap, not on this outer chain.
        Single result = journeyRepository.observeActiveTrip()
                .take(1L).singleOrError()
                .flatMap((Function) new Function<ActiveTripWrapper, Single<ShareTripDeliveryData>>() {
                    @Override
                    public Single<ShareTripDeliveryData> apply(ActiveTripWrapper activeTripWrapper) {
                        Intrinsics.checkParameterIsNotNull(activeTripWrapper, "<nam" + "e for d" + "estructuring para" + "meter 0>");

                        Trip trip = activeTripWrapper.getTrip();

                        if (trip != null) {
                            // A commute lookup failure is logged and swapped for
                            // CommuteData.EMPTY, so the message still goes out, only without an
                            // arrival time.
                            return commuteDataService.getCommuteDataForTrip(trip)
                                    .onErrorReturn((Function) new Function<Throwable, CommuteData>() {
                                        @Override
                                        public CommuteData apply(Throwable throwable) {
                                            Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                                            LOGGER.error(
                                                    "CommuteData returned with an error. Passing on an empty object.",
                                                    throwable);
                                            return CommuteData.EMPTY;
                                        }
                                    })
                                    .map((Function) new Function<CommuteData, MessageData>() {
                                        @Override
                                        public MessageData apply(CommuteData commuteData) {
                                            Intrinsics.checkParameterIsNotNull(commuteData, "commuteData");

                                            // The ETA argument is null exactly when the commute
                                            // data equals EMPTY, whether from the fallback above
                                            // or as returned; otherwise it is the formatter's ETA
                                            // text. In the default-argument call, mask 6 sets bits
                                            // 1 and 2, so the false and null passed are ignored
                                            // and the formatter's own defaults for those two
                                            // parameters apply.
                                            return messageDataFactory.create(
                                                    phoneNumber, trip.getName(),
                                                    trip.getFinalDestination().getAddress(),
                                                    Intrinsics.areEqual(commuteData, CommuteData.EMPTY) ? null :
                                                            CommuteFormatterContract.CommuteFormatterDefaults.getFormattedEta$default(
                                                                    commuteDataPresentationHelper,
                                                                    commuteData,
                                                                    false,
                                                                    null,
                                                                    6,
                                                                    null));
                                        }
                                    })
                                    .flatMap((Function) new Function<MessageData, Single<ShareTripDeliveryData>>() {
                                        @Override
                                        public Single<ShareTripDeliveryData> apply(MessageData messageData) {
                                            Intrinsics.checkParameterIsNotNull(messageData, "messageData");

                                            LOGGER.debug("Sending out ETA message to " + messageData.getRecipientPhoneNumber() + " for trip " +
                                                    "\"" + messageData.getTripName() + "\" to \"" + messageData.getTripAddress() + "\"");

                                            // The SMS body comes from getShareEtaMessage, which
                                            // folds the trip name, the address and the possibly
                                            // null ETA into one text.
                                            return messagingService.sendMessage(messageData.getRecipientPhoneNumber(), getShareEtaMessage(messageData))
                                                    .map((Function) new Function<SmsResult, ShareTripDeliveryData>() {
                                                        @Override
                                                        public ShareTripDeliveryData apply(SmsResult deliveryStatus) {
                                                            Intrinsics.checkParameterIsNotNull(deliveryStatus, "deliveryStatus");

                                                            LOGGER.debug("MessagingService returned deliveryStatus " +
                                                                    deliveryStatus.name());

                                                            MessageData data = null;

                                                            // Only SUCCESS carries the MessageData onward;
                                                            // FAILURE, and any other status, leaves data null,
                                                            // so non-null data means the sender reported
                                                            // SUCCESS.
                                                            switch (deliveryStatus) {
                                                                case FAILURE:
                                                                    break;
                                                                case SUCCESS:
                                                                    data = messageData;
                                                                    break;
                                                            }
                                                            return new ShareTripDeliveryData(deliveryStatus, data);
                                                        }
                                                    });
                                        }
                                    })
                                    .onErrorReturn((Function) new Function<Throwable, ShareTripDeliveryData>() {
                                        // This handler sits after the whole inner chain, so an
                                        // error from building the message, from sendMessage or
                                        // from the mapping above ends as FAILURE with null data.
                                        @Override
                                        public ShareTripDeliveryData apply(Throwable throwable) {
                                            Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                                            LOGGER.error("MessagingService returned an error.",
                                                    throwable);
                                            return new ShareTripDeliveryData(SmsResult.FAILURE,
                                                    null);
                                        }
                                    });

                        } else {
                            // Without a trip there is no name, address or timing to send, so the
                            // method answers FAILURE at once and never calls SmsSender.
                            LOGGER.warn("Cannot send ETA message from onboard because trip is " +
                                    "null");
                            return Single.just(new ShareTripDeliveryData(SmsResult.FAILURE, null));
                        }
                    }
                });

        Intrinsics.checkExpressionValueIsNotNull(result, "journeyRepository.active\u2026}\n            }\n        }");

        return result;
    }

    /**
     * Starts live sharing of the active trip and texts the tracking link to phoneNumber. When
     * recipientName is null, the phone number itself is passed to startSharing as the contact
     * name. Unlike notifyShareEta, the MessageData is filled in for both SUCCESS and FAILURE of
     * the send, and it has no ETA.
     */
    @Override
    public Single<ShareTripDeliveryData> notifyShareLiveTrip(final String phoneNumber, String recipientName) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");

        // As in notifyShareEta, only the first active-trip value is used, and an empty stream
        // errors to the caller.
        Single result = journeyRepository.observeActiveTrip()
                .take(1L).singleOrError()
                .flatMap((Function) new Function<ActiveTripWrapper,
                        Single<ShareTripDeliveryData>>() {
                    @Override
                    public Single<ShareTripDeliveryData> apply(ActiveTripWrapper activeTripWrapper) {

                        Intrinsics.checkParameterIsNotNull(activeTripWrapper, "<nam" + "e for d" + "estructuring para" + "meter 0>");

                        Trip trip = activeTripWrapper.getTrip();

                        if (trip != null) {

                            final String contactName = recipientName == null ? phoneNumber :
                                    recipientName;
                            LOGGER.debug("Requesting followMeLink for trip " + trip.getId() + " to " + "" +
                                    "\"" + trip.getFinalDestination().getAddress() + "\" " +
                                    "for contact " + contactName);

                            // filter keeps only an ACTIVE status with a non-null result, and
                            // toSingle turns an empty outcome into a NoSuchElementException. The
                            // onErrorReturn below maps that error to FAILURE, so sharing that does
                            // not reach ACTIVE with a result sends no SMS.
                            Single followMeShare = followMeService.startSharing(trip, contactName)
                                    .filter((Predicate) new Predicate<FollowMeStatus>() {
                                        @Override
                                        public boolean test(FollowMeStatus it) {
                                            Intrinsics.checkParameterIsNotNull(it, "it");
                                            return FollowMeStatus.State.ACTIVE == it.getState() && it.getResult() != null;
                                        }
                                    })
                                    .toSingle()
                                    .flatMap((Function) new Function<FollowMeStatus, Single<SmsResult>>() {
                                        @Override
                                        public Single<SmsResult> apply(FollowMeStatus followMeStatus) {
                                            Intrinsics.checkParameterIsNotNull(followMeStatus, "followMeStatus");

                                            LOGGER.debug("Requesting followMeLink returned with " +
                                                    "followMeStatus state: "
                                                    + followMeStatus.getState().name());

                                            ShareTripResponse shareTripResult =
                                                    followMeStatus.getResult();

                                            Single deliveryResult = null;

                                            // The filter has already required a non-null result;
                                            // the message text is built from its web tracking URL.
                                            if (shareTripResult != null) {
                                                LOGGER.debug("Sending out shareLiveTrip message " +
                                                        "to " + phoneNumber + " for trip \""
                                                        + trip.getName() + "\" " +
                                                        "to \""
                                                        + trip.getFinalDestination().getAddress() + "\"");

                                                deliveryResult = messagingService
                                                        .sendMessage(phoneNumber, getShareLiveTripMessage(shareTripResult));
                                            }

                                            return deliveryResult;
                                        }
                                    })
                                    .map((Function) new Function<SmsResult, ShareTripDeliveryData>() {
                                        @Override
                                        public ShareTripDeliveryData apply(SmsResult deliveryStatus) {
                                            Intrinsics.checkParameterIsNotNull(deliveryStatus, "deliveryStatus");
                                            LOGGER.debug("MessagingService returned " +
                                                    "deliveryStatus " + deliveryStatus.name());

                                            // Built from the phone number and the trip alone, with
                                            // a null ETA, and attached whatever the delivery
                                            // status is.
                                            MessageData messageData = messageDataFactory.create(
                                                    phoneNumber, trip.getName(),
                                                    trip.getFinalDestination().getAddress(), null);

                                            return new ShareTripDeliveryData(deliveryStatus,
                                                    messageData);
                                        }
                                    })
                                    .onErrorReturn((Function) new Function<Throwable, ShareTripDeliveryData>() {
                                        // Catches failures from startSharing, the empty filter
                                        // case, the SMS send and the mapping, and reports each of
                                        // them as FAILURE with null data.
                                        @Override
                                        public ShareTripDeliveryData apply(Throwable throwable) {
                                            Intrinsics.checkParameterIsNotNull(throwable, "throwable");

                                            LOGGER.error("MessagingService returned an error.", throwable);

                                            return new ShareTripDeliveryData(SmsResult.FAILURE, null);
                                        }
                                    });
                            Intrinsics.checkExpressionValueIsNotNull(followMeShare, "followMeService.requestF\u2026a?)\n                    }");

                            // Unlike notifyShareEta, this inner result passes through
                            // RxUtilsKt.observeOnMain before it is returned to the outer flatMap.
                            return RxUtilsKt.observeOnMain(followMeShare);
                        } else {
                            // As in notifyShareEta, no trip means an immediate FAILURE, with no
                            // sharing request and no SMS.
                            LOGGER.warn("Cannot send ShareLiveTrip message from onboard because " +
                                    "trip is null");
                            return Single.just(new ShareTripDeliveryData(SmsResult.FAILURE, null));
                        }
                    }
                });

        Intrinsics.checkExpressionValueIsNotNull(result, "journeyRepository.active\u2026)\n            }\n        }");

        return result;
    }

    /**
     * Passes the trip name, the address and the ETA straight to ShareMessages; the ETA is null
     * whenever the commute data was EMPTY.
     */
    final String getShareEtaMessage(MessageData messageData) {
        String eta = shareArrivalTimeService.formatArrivalMessage(messageData.getTripName(), messageData.getTripAddress(), messageData.getTripEta());
        Intrinsics.checkExpressionValueIsNotNull(eta, "shareArrivalTimeService.\u2026ess, messageData.tripEta)");
        return eta;
    }

    /**
     * The live-trip text depends only on the response's web tracking URL.
     */
    final String getShareLiveTripMessage(ShareTripResponse shareTripResult) {
        String message = shareArrivalTimeService.formatShareMessage(shareTripResult.getSharedTripWebTrackingUrl());
        Intrinsics.checkExpressionValueIsNotNull(message, "shareArrivalTimeService.\u2026sharedTripWebTrackingURL)");
        return message;
    }
}

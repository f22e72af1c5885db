/*
 * Routes each incoming push message object to one collaborator, chosen by the object's runtime
 * class. handleMessage first logs the message and reports a received event to analytics, tagged
 * with the class's simple name. It then asks the card template repository to refresh, so all three
 * steps happen for every message, including ones that are later ignored. After that it walks an
 * instanceof chain in which the first matching class decides the single handler call. Most
 * branches forward only when the message text is non-null, and the dispatcher keeps no state
 * beyond its final collaborator references.
 */
package de.torvatec.connected.lib.notifications.push.message;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.notifications.push.handling.achievement.handler.AchievementPushHandler;
import de.torvatec.connected.lib.notifications.push.drivingsummary.DrivingSummaryHandler;
import de.torvatec.connected.lib.notifications.push.message.theft.handler.TheftMessageHandler;
import de.torvatec.connected.lib.notifications.push.message.lavoko.handler.LavokoMessageHandler;
import de.torvatec.connected.lib.notifications.push.message.preconditioning.handler.PreconditioningMessageHandler;
import de.torvatec.connected.lib.notifications.push.proactive.ProactiveMessageListener;
import de.torvatec.connected.lib.notifications.push.recall.ServiceMessageListener;
import de.torvatec.connected.lib.notifications.push.rsu.RsuMessageListener;
import de.torvatec.connected.lib.notifications.push.vehiclealert.VehicleAlertListener;
import de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener;
import de.torvatec.connected.lib.notifications.push.handling.theft.handler.TheftPushHandler;
import de.torvatec.connected.lib.notifications.push.handling.timetoleave.handler.TimeToLeavePushHandler;
import de.torvatec.connected.lib.notifications.push.handling.remote.handler.RemotePushHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Distributes the incoming push notification messages to the responsible messages handlers.
 */
public final class PushNotificationDispatcher implements PushMessageHandler {

    /**
     * Receives one PUSH_NOTIFICATION_RECEIVED event per call to handleMessage, before any routing.
     */
    private final Analytics analyticsSender;
    private final TimeToLeavePushHandler timeToLeaveSender;
    /**
     * Given only the message text, not the transfer object.
     */
    private final RemotePushHandler vehicleSender;
    /**
     * Only stopJourneys is called on it, for journey update messages.
     */
    private final JourneyManager journeyUpdateCoordinator;
    /**
     * Smart access messages reach this listener through onPushMessage rather than a handle method.
     */
    private final PushEventListener smartAccessCoordinator;
    /**
     * Not a message handler: its refresh is requested for every message, whatever its class.
     */
    private final CardTemplateRepository cardTemplatesRepository;
    private final RsuMessageListener rsuCoordinator;
    private final PreconditioningMessageHandler ppCoordinator;
    private final ProactiveMessageListener proactiveCoordinator;
    private final LavokoMessageHandler lavokoCoordinator;
    private final TheftPushHandler theftProtectionCoordinator;
    private final ServiceMessageListener recallsCoordinator;
    /**
     * Fully qualified because the simple name PushMessageHandler already refers to the interface
     * this class implements.
     */
    private final de.torvatec.connected.lib.notifications.push.alert.PushMessageHandler weatherGuardCoordinator;
    private final VehicleAlertListener serviceAlertCoordinator;
    private final TheftMessageHandler ipaOnboardingCoordinator;
    private final DrivingSummaryHandler drivingSummaryCoordinator;
    private final AchievementPushHandler userAchievementCoordinator;
    /**
     * Named "app" rather than after this class, so dispatcher output appears under that shared
     * logger name.
     */
    private final Logger logger;

    /**
     * Push Notification Dispatcher.
     * @param theftProtectionPushNotificationCoordinator Push message handler for theft protection messages.
     * @param weatherGuardPushNotificationCoordinator Push message handler for weather guard messages.
     * @param serviceAlertPushNotificationCoordinator Push message handler for service alerts.
     * @param ipaOnboardingPushNotificationCoordinator Push message handler for IPA onboarding messages.
     * @param drivingSummaryPushNotificationCoordinator Push message handler for IPA driving summary.
     * @param userAchievementPushNotificationCoordinator Push message handler for achievement messages.
     */
    public PushNotificationDispatcher(Analytics analyticsSender,
                                      TimeToLeavePushHandler timeToLeavePushNotificationSender,
                                      RemotePushHandler vehiclePushNotificationSender,
                                      JourneyManager journeyUpdateCoordinator,
                                      PushEventListener smartAccessNotificationCoordinator,
                                      CardTemplateRepository cardTemplatesContentRepository,
                                      RsuMessageListener rsuPushNotificationCoordinator,
                                      PreconditioningMessageHandler ppPushNotificationCoordinator,
                                      ProactiveMessageListener proactivePushNotificationCoordinator,
                                      LavokoMessageHandler lavokoPushNotificationCoordinator,
                                      TheftPushHandler theftProtectionPushNotificationCoordinator,
                                      ServiceMessageListener recallsPushNotificationCoordinator,
                                      de.torvatec.connected.lib.notifications.push.alert.PushMessageHandler weatherGuardPushNotificationCoordinator,
                                      VehicleAlertListener serviceAlertPushNotificationCoordinator,
                                      TheftMessageHandler ipaOnboardingPushNotificationCoordinator,
                                      DrivingSummaryHandler drivingSummaryPushNotificationCoordinator,
                                      AchievementPushHandler userAchievementPushNotificationCoordinator) {
        // Each collaborator is stored as given, with no null check. A null handler fails only when
        // its branch runs, but a null analytics sender or repository fails on every message.
        this.analyticsSender = analyticsSender;
        this.timeToLeaveSender = timeToLeavePushNotificationSender;
        this.vehicleSender = vehiclePushNotificationSender;
        this.journeyUpdateCoordinator = journeyUpdateCoordinator;
        this.smartAccessCoordinator = smartAccessNotificationCoordinator;
        this.cardTemplatesRepository = cardTemplatesContentRepository;
        this.rsuCoordinator = rsuPushNotificationCoordinator;
        this.ppCoordinator = ppPushNotificationCoordinator;
        this.proactiveCoordinator = proactivePushNotificationCoordinator;
        this.lavokoCoordinator = lavokoPushNotificationCoordinator;
        this.theftProtectionCoordinator = theftProtectionPushNotificationCoordinator;
        this.recallsCoordinator = recallsPushNotificationCoordinator;
        this.weatherGuardCoordinator = weatherGuardPushNotificationCoordinator;
        this.serviceAlertCoordinator = serviceAlertPushNotificationCoordinator;
        this.ipaOnboardingCoordinator = ipaOnboardingPushNotificationCoordinator;
        this.drivingSummaryCoordinator = drivingSummaryPushNotificationCoordinator;
        this.userAchievementCoordinator = userAchievementPushNotificationCoordinator;
        this.logger = LoggerFactory.getLogger("app");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleMessage(PushMessageTransferObject messageTransferObject) {
        // Read once, and every null guard below tests this value.
        final String message = messageTransferObject.getMessage();
        // Class.toString yields "class " followed by the fully qualified name; this string is used
        // only in the ignored-message log.
        final String type = messageTransferObject.getClass().toString();

        logger.debug("Type: " + messageTransferObject.getClass());
        logger.debug("Message: " + message);
        // The simple class name, for example RecallMessage, becomes the notification type
        // parameter, so renaming a message class changes the value reported to analytics.
        analyticsSender.track(AnalyticsEvent.PUSH_NOTIFICATION_RECEIVED,
                new Pair<>(ParamKey.NOTIFICATION_TYPE, messageTransferObject.getClass().getSimpleName()));

        // Requested before routing, so it also runs for ignored messages and for classes that
        // match no branch.
        cardTemplatesRepository.requestRefresh();

        // Branches are tried top to bottom and at most one runs. An object whose class matches
        // none of them gets no handler and no further log after the steps above.
        if (messageTransferObject instanceof VehiclePushMessageTransferObject) {
            // Unlike most branches, the text is forwarded without a null check.
            vehicleSender.handle(message);
        } else if (messageTransferObject instanceof TimeToLeaveMessage) {
            // A null text drops the message silently; the same guard repeats in each branch that
            // casts and forwards the object.
            if (message != null) {
                timeToLeaveSender.handle((TimeToLeaveMessage) messageTransferObject);
            }
        } else if (messageTransferObject instanceof SmartAccessMessage) {
            if (message != null) {
                smartAccessCoordinator.onPushMessage((SmartAccessMessage) messageTransferObject);
            }
        } else if (messageTransferObject instanceof RsuMessage) {
            if (message != null) {
                rsuCoordinator.handle((RsuMessage) messageTransferObject);
            }
        } else if (messageTransferObject instanceof RecallMessage) {
            if (message != null) {
                recallsCoordinator.handle((RecallMessage) messageTransferObject);
            }
        } else if (messageTransferObject instanceof PredictivePreconditioningMessageTransferObject) {
            if (message != null) {
                ppCoordinator.handle((PredictivePreconditioningMessageTransferObject) messageTransferObject);
            }
        } else if (messageTransferObject instanceof ProactiveCarMessageTransferObject) {
            if (message != null) {
                proactiveCoordinator.handle((ProactiveCarMessageTransferObject) messageTransferObject);
            }
        } else if (messageTransferObject instanceof JourneyUpdateMessageTransferObject) {
            // The message content is not read: receiving any journey update object is enough to
            // stop journeys.
            journeyUpdateCoordinator.stopJourneys();
        } else if (messageTransferObject instanceof RainWarningMessage
                || messageTransferObject instanceof RemoteServiceMessage
                || messageTransferObject instanceof UnknownMessageTransferObject) {
            // These three classes reach no handler, yet they were still counted in analytics and
            // still triggered the refresh above.
            logger.debug("Ignored Notification: " + type + ": " + message);
        } else if (messageTransferObject instanceof LavokoMessageTransferObject) {
            if (message != null) {
                lavokoCoordinator.handle((LavokoMessageTransferObject) messageTransferObject);
            }
        } else if (messageTransferObject instanceof TheftProtectionMessage) {
            if (message != null) {
                theftProtectionCoordinator.handle((TheftProtectionMessage) messageTransferObject);
            }
        } else if (messageTransferObject instanceof WeatherGuardMessageTransferObject) {
            if (message != null) {
                // Goes to the handler declared with the fully qualified interface name.
                weatherGuardCoordinator.handle((WeatherGuardMessageTransferObject) messageTransferObject);
            }
        } else if (messageTransferObject instanceof ServiceAlertMessage) {
            if (message != null) {
                serviceAlertCoordinator.handle((ServiceAlertMessage) messageTransferObject);
            }
        } else if (messageTransferObject instanceof IpaOnboardingMessageTransferObject) {
            if (message != null) {
                ipaOnboardingCoordinator.handle((IpaOnboardingMessageTransferObject) messageTransferObject);
            }
        } else if (messageTransferObject instanceof DrivingSummaryMessageTransferObject) {
            if (message != null) {
                drivingSummaryCoordinator.handle((DrivingSummaryMessageTransferObject) messageTransferObject);
            }
        } else if (messageTransferObject instanceof UserAchievementMessageTransferObject) {
            if (message != null) {
                userAchievementCoordinator.handle((UserAchievementMessageTransferObject) messageTransferObject);
            }
        }
    }
}

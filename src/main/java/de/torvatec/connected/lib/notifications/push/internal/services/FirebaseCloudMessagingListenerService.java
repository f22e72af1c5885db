/*
 * Receives Firebase Cloud Messaging callbacks and routes them: messages whose data contain the key
 * "_" go to Airship, and all others are parsed by the injected PushMessageParser and passed to the
 * PushMessageHandler. New tokens are reported to Airship, then registered through the
 * AgentRepository, after which the service subscribes to its topics. The three public fields are
 * filled by the push messaging injector in onCreate, and the callbacks throw if that has not
 * happened.
 */
package de.torvatec.connected.lib.notifications.push.internal.services;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.urbanairship.push.fcm.AirshipFirebaseIntegration;

import de.torvatec.connected.lib.auth.service.AgentRepository;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.notifications.push.message.PushMessageHandler;
import de.torvatec.connected.lib.notifications.push.message.PushMessageParser;
import de.torvatec.connected.lib.notifications.push.message.PushMessageTransferObject;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The central service for Firebase Cloud Messaging.
 *
 * Firebase Cloud Messaging allows to send so called "push notifications" to the app.
 * See {@link FirebaseMessagingService}.
 */
public final class FirebaseCloudMessagingListenerService extends FirebaseMessagingService {

    /**
     * Set by FirebaseCloudMessagingListenerService_MembersInjector; each use below throws if the
     * field is still null.
     */
    public AgentRepository agentsService;
    public PushMessageHandler pushNotificationCoordinator;
    public PushMessageParser messageTransferObjectFactory;

    private final Logger logger = LoggerFactory.getLogger("app");
    /**
     * Topic names subscribed to after each non-null new token.
     */
    private final String[] topics = {"global"};

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponentHolder.getInstance().getPushMessagingInjector().inject(this);
    }

    @Override
    public void onDestroy() {
        // Releases the push messaging injector held by AppComponentHolder before the service is
        // torn down.
        AppComponentHolder.getInstance().clearPushMessagingInjector();
        super.onDestroy();
    }

    /**
     * Called by Firebase whenever a new push notification has been received
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkParameterIsNotNull(remoteMessage, "remoteMessage");

        // Messages carrying a "_" key are handed over to Airship
        if (remoteMessage.getData().containsKey("_")) {
            // Airship processes the message synchronously; its result is only checked for null and
            // then discarded, and the parser and handler are not reached.
            Intrinsics.checkExpressionValueIsNotNull(AirshipFirebaseIntegration.processMessageSync(getApplicationContext(), remoteMessage), "AirshipFirebaseIntegrati…onContext, remoteMessage)");
            return;
        }

        PushMessageParser parser = messageTransferObjectFactory;
        if (parser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageTransferObjectFactory");
        }
        Map<String, String> data = remoteMessage.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "remoteMessage.data");
        // The whole data map goes to the parser, and the parsed object goes straight to the
        // handler.
        PushMessageTransferObject pushMessageTransfer = parser.parseMessage(data);
        PushMessageHandler handler = pushNotificationCoordinator;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pushNotificationCoordinator");
        }
        handler.handleMessage(pushMessageTransfer);
    }

    /**
     * Called by Firebase if a new push token has been generated.
     */
    @Override
    public void onNewToken(String refreshedToken) {
        // Airship is told of every token change, including a null token, because this call comes
        // before the null check.
        AirshipFirebaseIntegration.processNewToken(getApplicationContext());

        if (refreshedToken != null) {
            AgentRepository agentRepository = agentsService;
            if (agentRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("agentsService");
            }
            // Registers the refreshed token with the agent repository before the topic
            // subscriptions, passing null as the first argument.
            AgentRepository.DefaultImpls.createOrUpdateAgent(agentRepository, null, refreshedToken, 1, null);
            subscribeToGlobalTopics();
        } else {
            logger.error("Unable to update push notification with OMC - refreshed token was null");
        }
    }

    private final void subscribeToGlobalTopics() {
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        // Topics are subscribed in array order; the tasks returned by subscribeToTopic are not
        // awaited.
        for (String topic : topics) {
            firebaseMessaging.subscribeToTopic(topic);
        }
    }


}

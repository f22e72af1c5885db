/*
 * Builds the working agent in two stages and installs it as the delegate of the proxy base class.
 * The one-argument init connects to the secure elements through SecureElementProvider and passes
 * the resulting SecureElementListener on to the two-argument init. On failure that path only
 * reports secureElementError and sets no delegate. Both forms read config and
 * pendingSecureElement, which are inherited from DeviceAgentProxy.
 */
package com.brilavio.deviceagent;

import android.content.Context;

import com.brilavio.deviceagent.data.serialization.MoshiNotificationsParser;

import unnamed.AgentBuilder;
import unnamed.DefaultReaderResolver;
import unnamed.DefaultSeServiceFactory;
import unnamed.DeviceAgentProxy;
import unnamed.DeviceInfo;
import unnamed.HuaweiCplcReader;
import unnamed.NotificationSerializer;
import unnamed.NotificationStores;
import unnamed.NotificationsServerClient;
import unnamed.NotifyDeviceIdPreferences;
import unnamed.PushSenderFactory;
import unnamed.ReaderIdResolver;
import unnamed.SecureElementProvider;
import unnamed.SkmsAgentConnection;
import unnamed.SkmsCache;
import unnamed.SkmsClient;
import unnamed.TimeoutChecker;

/**
 * The device agent. Settings made before init are kept in the configuration; init connects to the
 * secure elements, builds the agent over them and then reports initializationCompleted, or a
 * secure element error when no listener for the secure elements could be made.
 */
public class OTDeviceAgent extends DeviceAgentProxy {

    public final Context context;

    public OTDeviceAgent(Context context) {
        // Keeps the application context rather than the one passed in, so an Activity handed in is
        // not held for the agent's lifetime.
        this.context = context.getApplicationContext();
    }

    @Override
    public void init(final DeviceAgentListener listener) {
        SkmsAgentConnection skmsAgent = new SkmsAgentConnection(context);
        // The provider and the CPLC reader share one SkmsAgentConnection, and the service id in
        // config is read at this call.
        new SecureElementProvider(context, new SkmsClient(config, skmsAgent), new HuaweiCplcReader(skmsAgent, config.huaweiServiceId),
                new DefaultSeServiceFactory(context), pendingSecureElement)
                .connect(result -> {
                    // An error from connect ends initialization here, and initializationCompleted
                    // is not called on this path.
                    if (result.getError() != null) {
                        listener.secureElementError(result.getError());
                    } else {
                        init(listener, result.getSecureElementListener());
                    }
                });
    }

    @Override
    public void init(DeviceAgentListener listener, SecureElementListener secureElementListener) {
        // This second SkmsAgentConnection is separate from the one the one-argument init made, and
        // it serves the built agent as both secure channel and SSD manager.
        SkmsAgentConnection skmsAgent = new SkmsAgentConnection(context);
        // The same serializer goes to the agent and to the push sender, so both encode
        // notifications alike.
        NotificationSerializer serializer = new MoshiNotificationsParser();
        setDelegate(new AgentBuilder()
                .withListener(listener)
                .withSecureElementListener(secureElementListener)
                .withSettings(new DeviceInfo(context, secureElementListener))
                .withReaderIdResolver(new ReaderIdResolver(new SkmsCache(context), new DefaultReaderResolver()))
                .withSecureChannel(skmsAgent)
                .withSerializer(serializer)
                .withStoreFactory(NotificationsServerClient::new)
                .withNotificationHub(new NotificationStores(context, new TimeoutChecker()))
                .withStorage(new NotifyDeviceIdPreferences(context))
                .withExecutionContext(config)
                .withOutgoingSink(new PushSenderFactory(serializer).createPushSender())
                .withSsdManager(skmsAgent)
                .withSecureElement(pendingSecureElement)
                .build());
        // The delegate is set and marked before the listener hears of completion, so calls the app
        // makes from initializationCompleted reach the built agent.
        markInitialized();
        listener.initializationCompleted();
    }
}

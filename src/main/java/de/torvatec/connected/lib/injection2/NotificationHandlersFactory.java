package de.torvatec.connected.lib.injection2;

/**
 * Dagger factory that builds a PushMessageHandler through NotificationModule.createPushBroadcast.
 * It holds no instance of its own, so every call to get() builds a new handler unless a scoped
 * provider wraps this factory.
 */
public final class NotificationHandlersFactory
        implements dagger.internal.Factory<de.torvatec.connected.lib.notifications.push.message.PushMessageHandler>
{
    @Override
    public de.torvatec.connected.lib.notifications.push.message.PushMessageHandler get()
    {
        // get() just forwards to createHandlers(), so both entry points behave the same, and each
        // call resolves all seventeen providers again.
        return createHandlers();
    }

    /**
     * The provider field names do not match the types they carry. Go by the generic type, not the
     * name, when wiring or reading this class.
     */
    private final javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> dataProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.timetoleave.handler.TimeToLeavePushHandler> clientProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.remote.handler.RemotePushHandler> notificationProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.journey_management.api.JourneyManager> journeyProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener> jobProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.content.CardTemplateRepository> connectorProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.rsu.RsuMessageListener> handlerProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.message.preconditioning.handler.PreconditioningMessageHandler> preconditioningMessageHandlerProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.proactive.ProactiveMessageListener> proactiveMessageListenerProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.message.lavoko.handler.LavokoMessageHandler> senderProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.theft.handler.TheftPushHandler> theftPushHandlerProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.recall.ServiceMessageListener> mapperProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.alert.PushMessageHandler> registrarProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.vehiclealert.VehicleAlertListener> formatterProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.message.theft.handler.TheftMessageHandler> builderProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.drivingsummary.DrivingSummaryHandler> storeProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.achievement.handler.AchievementPushHandler> managerProvider;

    /**
     * The parameter order must match create() and the argument order in createHandlers(). Every
     * parameter has a distinct type, so a swap between two of them fails to compile rather than
     * silently miswiring.
     */
    public NotificationHandlersFactory(
     javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> dataProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.timetoleave.handler.TimeToLeavePushHandler> clientProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.remote.handler.RemotePushHandler> notificationProvider,
     javax.inject.Provider<de.torvatec.connected.lib.journey_management.api.JourneyManager> journeyProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener> jobProvider,
     javax.inject.Provider<de.torvatec.connected.lib.content.CardTemplateRepository> connectorProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.rsu.RsuMessageListener> handlerProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.message.preconditioning.handler.PreconditioningMessageHandler> preconditioningMessageHandlerProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.proactive.ProactiveMessageListener> proactiveMessageListenerProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.message.lavoko.handler.LavokoMessageHandler> senderProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.theft.handler.TheftPushHandler> theftPushHandlerProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.recall.ServiceMessageListener> mapperProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.alert.PushMessageHandler> registrarProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.vehiclealert.VehicleAlertListener> formatterProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.message.theft.handler.TheftMessageHandler> builderProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.drivingsummary.DrivingSummaryHandler> storeProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.achievement.handler.AchievementPushHandler> managerProvider)  {
       // These asserts run only when the JVM enables assertions. Otherwise a null provider is
       // stored and fails later with a NullPointerException on the first get().
       assert dataProvider != null;
       this.dataProvider = dataProvider;
       assert clientProvider != null;
       this.clientProvider = clientProvider;
       assert notificationProvider != null;
       this.notificationProvider = notificationProvider;
       assert journeyProvider != null;
       this.journeyProvider = journeyProvider;
       assert jobProvider != null;
       this.jobProvider = jobProvider;
       assert connectorProvider != null;
       this.connectorProvider = connectorProvider;
       assert handlerProvider != null;
       this.handlerProvider = handlerProvider;
       assert preconditioningMessageHandlerProvider != null;
       this.preconditioningMessageHandlerProvider = preconditioningMessageHandlerProvider;
       assert proactiveMessageListenerProvider != null;
       this.proactiveMessageListenerProvider = proactiveMessageListenerProvider;
       assert senderProvider != null;
       this.senderProvider = senderProvider;
       assert theftPushHandlerProvider != null;
       this.theftPushHandlerProvider = theftPushHandlerProvider;
       assert mapperProvider != null;
       this.mapperProvider = mapperProvider;
       assert registrarProvider != null;
       this.registrarProvider = registrarProvider;
       assert formatterProvider != null;
       this.formatterProvider = formatterProvider;
       assert builderProvider != null;
       this.builderProvider = builderProvider;
       assert storeProvider != null;
       this.storeProvider = storeProvider;
       assert managerProvider != null;
       this.managerProvider = managerProvider;
  }

  /**
   * Each provider's get() is called once per invocation, in parameter order. A provider that
   * throws stops construction before NotificationModule.createPushBroadcast is reached.
   */
  public de.torvatec.connected.lib.notifications.push.message.PushMessageHandler createHandlers() {
    // A null return from the module method is turned into a NullPointerException with this
    // message, so callers never receive a null handler.
    return dagger.internal.Preconditions.checkNotNull(
        NotificationModule.createPushBroadcast(
            dataProvider.get(),
            clientProvider.get(),
            notificationProvider.get(),
            journeyProvider.get(),
            jobProvider.get(),
            connectorProvider.get(),
            handlerProvider.get(),
            preconditioningMessageHandlerProvider.get(),
            proactiveMessageListenerProvider.get(),
            senderProvider.get(),
            theftPushHandlerProvider.get(),
            mapperProvider.get(),
            registrarProvider.get(),
            formatterProvider.get(),
            builderProvider.get(),
            storeProvider.get(),
            managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by generated component code. It always allocates a new factory, unlike
   * factories with no dependencies that reuse a single instance.
   */
  public static dagger.internal.Factory<de.torvatec.connected.lib.notifications.push.message.PushMessageHandler> create(
      javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> dataProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.timetoleave.handler.TimeToLeavePushHandler> clientProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.remote.handler.RemotePushHandler> notificationProvider,
      javax.inject.Provider<de.torvatec.connected.lib.journey_management.api.JourneyManager> journeyProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener> jobProvider,
      javax.inject.Provider<de.torvatec.connected.lib.content.CardTemplateRepository> connectorProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.rsu.RsuMessageListener> handlerProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.message.preconditioning.handler.PreconditioningMessageHandler> preconditioningMessageHandlerProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.proactive.ProactiveMessageListener> proactiveMessageListenerProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.message.lavoko.handler.LavokoMessageHandler> senderProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.theft.handler.TheftPushHandler> theftPushHandlerProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.recall.ServiceMessageListener> mapperProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.alert.PushMessageHandler> registrarProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.vehiclealert.VehicleAlertListener> formatterProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.message.theft.handler.TheftMessageHandler> builderProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.drivingsummary.DrivingSummaryHandler> storeProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.achievement.handler.AchievementPushHandler> managerProvider) {  
    // The arguments are passed through unchanged and in declaration order.
    return new NotificationHandlersFactory(
        dataProvider, clientProvider, notificationProvider, journeyProvider, jobProvider, connectorProvider, handlerProvider, preconditioningMessageHandlerProvider, proactiveMessageListenerProvider, senderProvider, theftPushHandlerProvider, mapperProvider, registrarProvider, formatterProvider, builderProvider, storeProvider, managerProvider);
  }
}

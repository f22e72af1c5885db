/*
 * Builds the push-message dispatcher, a push.message.PushMessageHandler. It gathers seventeen
 * collaborators and passes them to NotificationModule.createPushBroadcast: analytics, the journey
 * manager, the card template repository, and fourteen push handlers and listeners. The providers
 * are stored at construction, and on every get() all seventeen are resolved in parameter order
 * before the module method runs. Some inputs, such as RsuMessageListener and
 * ServiceMessageListener, are the types other factories in this package produce, so those
 * factories can serve as the providers.
 */
package de.torvatec.connected.lib.injection2;

/**
 * As a dagger.internal.Factory this class is also a javax.inject.Provider. It can therefore be
 * handed to anything that expects a Provider of the push.message PushMessageHandler.
 */
public final class NotificationHandlersFactory
        implements dagger.internal.Factory<de.torvatec.connected.lib.notifications.push.message.PushMessageHandler>
{
    /**
     * get() and the public createHandlers behave identically. Either one triggers all seventeen
     * lookups and the module call each time.
     */
    @Override
    public de.torvatec.connected.lib.notifications.push.message.PushMessageHandler get()
    {
        return createHandlers();
    }

    /**
     * The fields hold providers, not instances, so each dependency is looked up again on every
     * get(). The declaration order matches both the constructor and the createPushBroadcast
     * argument list.
     */
    private final javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.timetoleave.handler.TimeToLeavePushHandler> timeToLeavePushHandlerProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.remote.handler.RemotePushHandler> remotePushHandlerProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.journey_management.api.JourneyManager> journeyProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener> pushEventListenerProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.content.CardTemplateRepository> cardTemplateRepositoryProvider;
    
    /**
     * RsuMessageListener is the type RsuMessageListenerFactory produces. Being a Provider, that
     * factory fits this slot, the seventh argument.
     */
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.rsu.RsuMessageListener> rsuMessageListenerProvider;
    
    /**
     * The preconditioning and lavoko handlers come from push.message subpackages, separate from
     * the push.handling handlers above. They are passed to createPushBroadcast as given, in the
     * eighth and tenth positions.
     */
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.message.preconditioning.handler.PreconditioningMessageHandler> preconditioningMessageHandlerProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.proactive.ProactiveMessageListener> proactiveMessageListenerProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.message.lavoko.handler.LavokoMessageHandler> lavokoMessageHandlerProvider;
    
    /**
     * Two theft collaborators arrive: a TheftPushHandler from push.handling.theft here, and a
     * TheftMessageHandler from push.message.theft below. They are distinct types and take separate
     * argument positions, the eleventh and the fifteenth.
     */
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.theft.handler.TheftPushHandler> theftPushHandlerProvider;
    
    /**
     * ServiceMessageListener is the type PushSenderFactory produces, so that factory fits this
     * slot, the twelfth argument.
     */
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.recall.ServiceMessageListener> serviceMessageListenerProvider;
    
    /**
     * This input is push.alert.PushMessageHandler, which is not the
     * push.message.PushMessageHandler this factory returns. The two share a simple name, so keep
     * the fully qualified names when editing, because importing either one would make the other
     * ambiguous.
     */
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.alert.PushMessageHandler> pushMessageHandlerProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.vehiclealert.VehicleAlertListener> vehicleAlertListenerProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.message.theft.handler.TheftMessageHandler> theftMessageHandlerProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.drivingsummary.DrivingSummaryHandler> drivingSummaryHandlerProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.achievement.handler.AchievementPushHandler> achievementPushHandlerProvider;

    /**
     * All seventeen type arguments differ, and Provider is invariant in its type. Passing two
     * providers in swapped positions is therefore a compile error rather than a silent miswiring.
     */
    public NotificationHandlersFactory(
     javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.timetoleave.handler.TimeToLeavePushHandler> timeToLeavePushHandlerProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.remote.handler.RemotePushHandler> remotePushHandlerProvider,
     javax.inject.Provider<de.torvatec.connected.lib.journey_management.api.JourneyManager> journeyProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener> pushEventListenerProvider,
     javax.inject.Provider<de.torvatec.connected.lib.content.CardTemplateRepository> cardTemplateRepositoryProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.rsu.RsuMessageListener> rsuMessageListenerProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.message.preconditioning.handler.PreconditioningMessageHandler> preconditioningMessageHandlerProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.proactive.ProactiveMessageListener> proactiveMessageListenerProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.message.lavoko.handler.LavokoMessageHandler> lavokoMessageHandlerProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.theft.handler.TheftPushHandler> theftPushHandlerProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.recall.ServiceMessageListener> serviceMessageListenerProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.alert.PushMessageHandler> pushMessageHandlerProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.vehiclealert.VehicleAlertListener> vehicleAlertListenerProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.message.theft.handler.TheftMessageHandler> theftMessageHandlerProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.drivingsummary.DrivingSummaryHandler> drivingSummaryHandlerProvider,
     javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.achievement.handler.AchievementPushHandler> achievementPushHandlerProvider)  {
       // Each assert is checked only when assertions are enabled. With them off, a null provider
       // is kept, and the failure moves to createHandlers, where its get() call throws a
       // NullPointerException.
       assert analyticsProvider != null;
       this.analyticsProvider = analyticsProvider;
       assert timeToLeavePushHandlerProvider != null;
       this.timeToLeavePushHandlerProvider = timeToLeavePushHandlerProvider;
       assert remotePushHandlerProvider != null;
       this.remotePushHandlerProvider = remotePushHandlerProvider;
       assert journeyProvider != null;
       this.journeyProvider = journeyProvider;
       assert pushEventListenerProvider != null;
       this.pushEventListenerProvider = pushEventListenerProvider;
       assert cardTemplateRepositoryProvider != null;
       this.cardTemplateRepositoryProvider = cardTemplateRepositoryProvider;
       assert rsuMessageListenerProvider != null;
       this.rsuMessageListenerProvider = rsuMessageListenerProvider;
       assert preconditioningMessageHandlerProvider != null;
       this.preconditioningMessageHandlerProvider = preconditioningMessageHandlerProvider;
       assert proactiveMessageListenerProvider != null;
       this.proactiveMessageListenerProvider = proactiveMessageListenerProvider;
       assert lavokoMessageHandlerProvider != null;
       this.lavokoMessageHandlerProvider = lavokoMessageHandlerProvider;
       assert theftPushHandlerProvider != null;
       this.theftPushHandlerProvider = theftPushHandlerProvider;
       assert serviceMessageListenerProvider != null;
       this.serviceMessageListenerProvider = serviceMessageListenerProvider;
       assert pushMessageHandlerProvider != null;
       this.pushMessageHandlerProvider = pushMessageHandlerProvider;
       assert vehicleAlertListenerProvider != null;
       this.vehicleAlertListenerProvider = vehicleAlertListenerProvider;
       assert theftMessageHandlerProvider != null;
       this.theftMessageHandlerProvider = theftMessageHandlerProvider;
       assert drivingSummaryHandlerProvider != null;
       this.drivingSummaryHandlerProvider = drivingSummaryHandlerProvider;
       assert achievementPushHandlerProvider != null;
       this.achievementPushHandlerProvider = achievementPushHandlerProvider;
  }

  /**
   * Every call performs seventeen provider lookups plus one module call, and none of the results
   * is kept for later calls.
   */
  public de.torvatec.connected.lib.notifications.push.message.PushMessageHandler createHandlers() {
    // Arguments are evaluated left to right, so analyticsProvider is resolved first and
    // achievementPushHandlerProvider last. If, for example, the seventh provider (the RSU
    // listener) throws, the first six have already been resolved, the remaining ten are not, and
    // createPushBroadcast never runs. A null from createPushBroadcast throws a
    // NullPointerException with the message below instead of being returned.
    return dagger.internal.Preconditions.checkNotNull(
        NotificationModule.createPushBroadcast(
            analyticsProvider.get(),
            timeToLeavePushHandlerProvider.get(),
            remotePushHandlerProvider.get(),
            journeyProvider.get(),
            pushEventListenerProvider.get(),
            cardTemplateRepositoryProvider.get(),
            rsuMessageListenerProvider.get(),
            preconditioningMessageHandlerProvider.get(),
            proactiveMessageListenerProvider.get(),
            lavokoMessageHandlerProvider.get(),
            theftPushHandlerProvider.get(),
            serviceMessageListenerProvider.get(),
            pushMessageHandlerProvider.get(),
            vehicleAlertListenerProvider.get(),
            theftMessageHandlerProvider.get(),
            drivingSummaryHandlerProvider.get(),
            achievementPushHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static counterpart of the constructor takes the same seventeen parameters in the same
   * order and returns the factory through its Factory interface. Every call allocates a new
   * instance.
   */
  public static dagger.internal.Factory<de.torvatec.connected.lib.notifications.push.message.PushMessageHandler> create(
      javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.timetoleave.handler.TimeToLeavePushHandler> timeToLeavePushHandlerProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.remote.handler.RemotePushHandler> remotePushHandlerProvider,
      javax.inject.Provider<de.torvatec.connected.lib.journey_management.api.JourneyManager> journeyProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener> pushEventListenerProvider,
      javax.inject.Provider<de.torvatec.connected.lib.content.CardTemplateRepository> cardTemplateRepositoryProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.rsu.RsuMessageListener> rsuMessageListenerProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.message.preconditioning.handler.PreconditioningMessageHandler> preconditioningMessageHandlerProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.proactive.ProactiveMessageListener> proactiveMessageListenerProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.message.lavoko.handler.LavokoMessageHandler> lavokoMessageHandlerProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.theft.handler.TheftPushHandler> theftPushHandlerProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.recall.ServiceMessageListener> serviceMessageListenerProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.alert.PushMessageHandler> pushMessageHandlerProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.vehiclealert.VehicleAlertListener> vehicleAlertListenerProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.message.theft.handler.TheftMessageHandler> theftMessageHandlerProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.drivingsummary.DrivingSummaryHandler> drivingSummaryHandlerProvider,
      javax.inject.Provider<de.torvatec.connected.lib.notifications.push.handling.achievement.handler.AchievementPushHandler> achievementPushHandlerProvider) {  
    // The constructor stores these references as given, so the returned factory and the caller
    // share the same provider objects.
    return new NotificationHandlersFactory(
        analyticsProvider, timeToLeavePushHandlerProvider, remotePushHandlerProvider, journeyProvider, pushEventListenerProvider, cardTemplateRepositoryProvider, rsuMessageListenerProvider, preconditioningMessageHandlerProvider, proactiveMessageListenerProvider, lavokoMessageHandlerProvider, theftPushHandlerProvider, serviceMessageListenerProvider, pushMessageHandlerProvider, vehicleAlertListenerProvider, theftMessageHandlerProvider, drivingSummaryHandlerProvider, achievementPushHandlerProvider);
  }
}

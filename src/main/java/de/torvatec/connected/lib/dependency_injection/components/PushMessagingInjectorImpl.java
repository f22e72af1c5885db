/*
 * Builds and holds the dependencies for FirebaseCloudMessagingListenerService. The constructor
 * runs initialize once, and initialize wraps every handler binding in DoubleCheck, drawing on the
 * shared AppComponent providers. It then feeds the handler providers into a
 * NotificationHandlersFactory binding and a PushHandlerFactory binding. Those two bindings, plus
 * root's motoristRepositoryFactoryProvider, make up the service's members injector, and inject
 * only forwards to it. Because the DoubleCheck wrappers are fields of this object, each
 * PushMessagingInjectorImpl has its own handler instances, while everything taken from root is
 * shared.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The PushMessagingInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class PushMessagingInjectorImpl implements de.torvatec.connected.lib.injection.PushMessagingInjector {
  // Holds every binding not owned here; within this class its provider fields are read only during
  // initialize, so they must already be set when this object is constructed.
  final AppComponent root;
  // Kept as a field because the TimeToLeavePushHandler binding takes it as an argument; the
  // DoubleCheck wrapper makes get() return one NotificationChannelSpec per injector instance.
  Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> localNotificationResourcesProviderProvider;
  Provider<de.torvatec.connected.lib.notifications.push.handling.timetoleave.handler.TimeToLeavePushHandler> pushRegistrationProviderProvider;
  Provider<de.torvatec.connected.lib.notifications.push.handling.remote.handler.RemotePushHandler> pushPipelineProviderProvider;
  Provider<de.torvatec.connected.lib.notifications.push.rsu.RsuMessageListener> rsuMessageListenerFactoryProvider;
  Provider<de.torvatec.connected.lib.notifications.push.message.preconditioning.handler.PreconditioningMessageHandler> pushRegistrationFactoryProvider;
  Provider<de.torvatec.connected.lib.notifications.push.proactive.ProactiveMessageListener> pushChannelFactoryProvider;
  Provider<de.torvatec.connected.lib.notifications.push.message.lavoko.handler.LavokoMessageHandler> lavokoMessageHandlerFactoryProvider;
  Provider<de.torvatec.connected.lib.notifications.push.handling.theft.handler.TheftPushHandler> pushAlertProviderProvider;
  Provider<de.torvatec.connected.lib.notifications.push.recall.ServiceMessageListener> pushSenderFactoryProvider;
  // This is the PushMessageHandler from the push.alert package, a different type from the one in
  // notificationHandlersFactoryProvider, which comes from push.message.
  Provider<de.torvatec.connected.lib.notifications.push.alert.PushMessageHandler> pushEventProviderProvider;
  Provider<de.torvatec.connected.lib.notifications.push.vehiclealert.VehicleAlertListener> pushNotificationProviderProvider;
  Provider<de.torvatec.connected.lib.notifications.push.message.theft.handler.TheftMessageHandler> theftMessageHandlerFactoryProvider;
  Provider<de.torvatec.connected.lib.notifications.push.drivingsummary.DrivingSummaryHandler> pushNotificationProviderFactoryProvider;
  Provider<de.torvatec.connected.lib.notifications.push.handling.achievement.handler.AchievementPushHandler> pushDeliveryProviderProvider;
  Provider<de.torvatec.connected.lib.notifications.push.message.PushMessageHandler> notificationHandlersFactoryProvider;
  Provider<de.torvatec.connected.lib.notifications.push.message.PushNotificationTypeFactory> pushConfigFactoryProvider;
  Provider<de.torvatec.connected.lib.notifications.push.event.NotificationTypeParser> pushMessageProviderProvider;
  Provider<de.torvatec.connected.lib.notifications.push.message.PushMessageParser> pushHandlerFactoryProvider;
  // Only inject uses this; it is built from three providers and sets them on whatever service
  // instance it is handed.
  private MembersInjector<de.torvatec.connected.lib.notifications.push.internal.services.FirebaseCloudMessagingListenerService> firebaseCloudMessagingListenerServiceMembersInjector;

  // Package-private, so an instance is obtained from code in this package that supplies the app
  // component. initialize must finish here because inject dereferences the members injector it
  // assigns.
  PushMessagingInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  // Order matters: each create call receives the current value of the fields passed to it, so a
  // local provider used as an argument must be assigned on an earlier line, or null would be
  // passed. No object is built here, because DoubleCheck.provider only wraps a provider and defers
  // creation to the first get().
  private void initialize() {
    // Comes first because the TimeToLeavePushHandler binding takes it as its last argument; it
    // depends only on root's resources provider.
    this.localNotificationResourcesProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LocalNotificationResourcesProvider.create(root.resourcesFactoryProvider));
    this.pushRegistrationProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PushRegistrationProvider.create(root.contextFactoryProvider, root.localSenderFactoryProvider, root.serviceBindingFactoryProvider, localNotificationResourcesProviderProvider));
    // Takes root.localNotificationProviderProvider rather than the NotificationChannelSpec
    // provider built here, so it does not use that local binding.
    this.pushPipelineProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PushPipelineProvider.create(root.contextFactoryProvider, root.vehicleSessionFactoryProvider, root.vehicleTelemetryFactoryProvider, root.provideSessionHandlerFactoryProvider, root.configurationFactoryProvider, root.cacheFactoryProvider, root.localSenderFactoryProvider, root.serviceBindingFactoryProvider, root.localNotificationProviderProvider));
    // Depends only on root providers, so its place among the handler bindings is free as long as
    // it precedes the NotificationHandlersFactory binding.
    this.rsuMessageListenerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RsuMessageListenerFactory.create(root.localSenderFactoryProvider, root.rsuNotificationFactoryFactoryProvider, root.rsuServiceProviderProvider, root.ldClientFactoryProvider, root.benderFactoryProvider, root.contextClientFactoryProvider, root.rsuConfigProviderProvider));
    this.pushRegistrationFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PushRegistrationFactory.create(root.contextFactoryProvider, root.localSenderFactoryProvider, root.serviceBindingFactoryProvider, root.localNotificationProviderProvider, root.carServiceFactoryProvider, root.cardTemplatesRepositoryFactoryProvider));
    this.pushChannelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PushChannelFactory.create(root.contextFactoryProvider, root.localSenderFactoryProvider, root.serviceBindingFactoryProvider, root.localNotificationProviderProvider, root.cardTemplatesRepositoryFactoryProvider));
    this.lavokoMessageHandlerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LavokoMessageHandlerFactory.create(root.contextFactoryProvider, root.localSenderFactoryProvider, root.serviceBindingFactoryProvider, root.localNotificationProviderProvider, root.cardTemplatesRepositoryFactoryProvider, root.carServiceFactoryProvider));
    this.pushAlertProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PushAlertProvider.create(root.contextFactoryProvider, root.localSenderFactoryProvider, root.serviceBindingFactoryProvider, root.localNotificationProviderProvider, root.cardTemplatesRepositoryFactoryProvider));
    this.pushSenderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PushSenderFactory.create(root.contextFactoryProvider, root.localSenderFactoryProvider, root.serviceBindingFactoryProvider, root.localNotificationProviderProvider));
    this.pushEventProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PushEventProvider.create(root.contextFactoryProvider, root.localSenderFactoryProvider, root.serviceBindingFactoryProvider, root.localNotificationProviderProvider, root.cardTemplatesRepositoryFactoryProvider));
    this.pushNotificationProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PushNotificationProvider.create(root.contextFactoryProvider, root.localSenderFactoryProvider, root.serviceBindingFactoryProvider, root.localNotificationProviderProvider));
    this.theftMessageHandlerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TheftMessageHandlerFactory.create(root.contextFactoryProvider, root.localSenderFactoryProvider, root.serviceBindingFactoryProvider, root.localNotificationProviderProvider, root.cardTemplatesRepositoryFactoryProvider));
    this.pushNotificationProviderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PushNotificationProviderFactory.create(root.contextFactoryProvider, root.localSenderFactoryProvider, root.serviceBindingFactoryProvider, root.localNotificationProviderProvider, root.cardTemplatesRepositoryFactoryProvider));
    this.pushDeliveryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PushDeliveryProvider.create(root.contextFactoryProvider, root.localSenderFactoryProvider, root.serviceBindingFactoryProvider, root.localNotificationProviderProvider, root.cardTemplatesRepositoryFactoryProvider));
    // Combines thirteen local handler providers with four root providers. Each local argument is a
    // DoubleCheck wrapper, so the factory always sees the same handler instances for the lifetime
    // of this injector. The factory binding itself is also memoized.
    this.notificationHandlersFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.NotificationHandlersFactory.create(root.carServiceFactoryProvider, pushRegistrationProviderProvider, pushPipelineProviderProvider, root.journeyServiceFactoryProvider, root.pushJournalFactoryProvider, root.cardTemplatesRepositoryFactoryProvider, rsuMessageListenerFactoryProvider, pushRegistrationFactoryProvider, pushChannelFactoryProvider, lavokoMessageHandlerFactoryProvider, pushAlertProviderProvider, pushSenderFactoryProvider, pushEventProviderProvider, pushNotificationProviderProvider, theftMessageHandlerFactoryProvider, pushNotificationProviderFactoryProvider, pushDeliveryProviderProvider));
    this.pushConfigFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PushConfigFactory.create());
    // Built with new instead of a create method; the object is itself the provider passed to
    // DoubleCheck.
    this.pushMessageProviderProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.PushMessageProvider());
    // Must come after the PushNotificationTypeFactory and NotificationTypeParser bindings, which
    // it takes as arguments.
    this.pushHandlerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PushHandlerFactory.create(pushConfigFactoryProvider, pushMessageProviderProvider));
    // Comes last because it takes notificationHandlersFactoryProvider and
    // pushHandlerFactoryProvider. It is not wrapped in DoubleCheck, since it produces no object
    // and only sets dependencies on an instance passed to it.
    this.firebaseCloudMessagingListenerServiceMembersInjector = de.torvatec.connected.lib.notifications.push.internal.services.FirebaseCloudMessagingListenerService_MembersInjector.create(root.motoristRepositoryFactoryProvider, notificationHandlersFactoryProvider, pushHandlerFactoryProvider);
  }

  // Every service passed here is filled from the same memoized providers. Two service instances
  // injected through one PushMessagingInjectorImpl therefore receive the same
  // NotificationHandlersFactory and PushHandlerFactory objects.
  @Override
  public void inject(de.torvatec.connected.lib.notifications.push.internal.services.FirebaseCloudMessagingListenerService instance) {
    firebaseCloudMessagingListenerServiceMembersInjector.injectMembers(instance);
  }
}

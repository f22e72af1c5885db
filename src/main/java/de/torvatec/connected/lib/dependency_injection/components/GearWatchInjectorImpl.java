/*
 * Assembles a watch service graph and injects it into GearBaseServiceProvider. initialize creates
 * sixteen memoized providers in dependency order. First come the codec and converter, then mappers
 * and lookups that feed a StatusProvider, then a ResponseProvider, vehicle source, local notifier,
 * command stream and command service, all of which converge in the GearConnection provider. The
 * members injector then takes that connection together with the accessory provider and root
 * services. Every provider here lives as long as the injector, so one injector yields at most one
 * instance of each.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The GearWatchInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class GearWatchInjectorImpl implements de.torvatec.connected.lib.injection.GearWatchInjector {
  final AppComponent root;
  // Created from the gear watch module alone and passed only to the members injector.
  Provider<com.samsung.android.sdk.accessory.SA> provideSamsungAccessoryFactoryProvider;
  Provider<de.torvatec.connected.lib.gear_watch.parser.TextCodec> provideGearWatchApiFactoryProvider;
  Provider<de.torvatec.connected.lib.gear_watch.parser.MessageConverter> watchMessengerProviderFactoryProvider;
  Provider<de.torvatec.connected.lib.gear_watch.vehicle.GearEntryMapper> provideGearWatchFactoryProvider;
  Provider<de.torvatec.connected.lib.gear_watch.vehicle.GearStatusProvider> doorUnlockProviderFactoryProvider;
  Provider<de.torvatec.connected.lib.gear_watch.trip.UpcomingTripProvider> provideGearWatchJourneyFactoryProvider;
  Provider<de.torvatec.connected.lib.gear_watch.location.LocationLookup> provideGearWatchMapFactoryProvider;
  Provider<de.torvatec.connected.lib.gear_watch.destination.DestinationLookup> journeyProviderFactoryProvider;
  // Aggregates the four lookups assigned before it. ResponseProvider is built from it, and that
  // channel provider is shared by four later factories.
  Provider<de.torvatec.connected.lib.gear_watch.service.StatusProvider> gearWatchServiceProviderFactoryProvider;
  Provider<de.torvatec.connected.lib.gear_watch.service.ResponseProvider> channelProviderFactoryProvider;
  Provider<de.torvatec.connected.lib.gear_watch.commands.GearVehicleSource> connectionProviderFactoryProvider;
  Provider<de.torvatec.connected.lib.notifications.local.sender.NotificationDataSender> notificationDataSenderFactoryProvider;
  Provider<de.torvatec.connected.lib.notifications.local.gearwatch.actions.GearActionNotifier> localNotifierFactoryProvider;
  Provider<de.torvatec.connected.lib.gear_watch.commands.GearCommandStream> notificationProviderFactoryProvider;
  Provider<de.torvatec.connected.lib.gear_watch.commands.GearCommandService> sessionProviderFactoryProvider;
  Provider<de.torvatec.connected.lib.gear_watch.connection.GearConnection> commandProviderFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.gear_watch.providers.GearBaseServiceProvider> gearBaseServiceProviderMembersInjector;

  GearWatchInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    this.provideSamsungAccessoryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideSamsungAccessoryFactory.create(root.gearWatchModule));
    this.provideGearWatchApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideGearWatchApiFactory.create(root.gearWatchModule));
    // Depends on the codec provider assigned just above, and reaches the connection factory as its
    // messenger input.
    this.watchMessengerProviderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.WatchMessengerProviderFactory.create(root.gearWatchModule, provideGearWatchApiFactoryProvider));
    this.provideGearWatchFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideGearWatchFactory.create(root.gearWatchModule, root.resourcesFactoryProvider));
    this.doorUnlockProviderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DoorUnlockProviderFactory.create(root.gearWatchModule, root.vehicleSessionFactoryProvider, provideGearWatchFactoryProvider));
    // The journey and map lookups both read the root settings gateway, and the map and destination
    // lookups both read root vehicleFactory2Provider.
    this.provideGearWatchJourneyFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideGearWatchJourneyFactory.create(root.gearWatchModule, root.provideJourneyControllerFactoryProvider, root.commonRepositoryProviderProvider, root.settingsGatewayProviderProvider));
    this.provideGearWatchMapFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideGearWatchMapFactory.create(root.gearWatchModule, root.vehicleFactory2Provider, root.settingsGatewayProviderProvider, root.geoCoderFactoryProvider, root.addressFormatterFactoryProvider));
    this.journeyProviderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.JourneyProviderFactory.create(root.gearWatchModule, root.vehicleFactory2Provider, root.settingsGatewayProviderProvider, root.settingsCoordinatorProviderProvider, root.configReaderFactoryProvider));
    // All four inputs must already be assigned, because their field values are read at this call
    // and an unassigned field would pass null.
    this.gearWatchServiceProviderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.GearWatchServiceProviderFactory.create(root.gearWatchModule, doorUnlockProviderFactoryProvider, provideGearWatchJourneyFactoryProvider, provideGearWatchMapFactoryProvider, journeyProviderFactoryProvider));
    // Consumed by the vehicle source, command stream, command service and connection factories, so
    // all four share one ResponseProvider.
    this.channelProviderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ChannelProviderFactory.create(root.gearWatchModule, gearWatchServiceProviderFactoryProvider));
    this.connectionProviderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ConnectionProviderFactory.create(root.gearWatchModule, root.subscriptionManagerProviderProvider, root.provideJourneyControllerFactoryProvider, root.objectSubjectProviderProvider, channelProviderFactoryProvider));
    // Constructed directly with no arguments; the local notifier below is its only consumer.
    this.notificationDataSenderFactoryProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.NotificationDataSenderFactory());
    // Unlike its neighbours, this factory does not take the gear watch module. The command stream
    // and the command service both receive this single GearActionNotifier.
    this.localNotifierFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LocalNotifierFactory.create(root.contextFactoryProvider, root.resourcesFactoryProvider, notificationDataSenderFactoryProvider, root.serviceBindingFactoryProvider, root.localNotificationProviderProvider));
    // Also takes the root's service registry, connectivity flag and scheduler providers.
    this.notificationProviderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.NotificationProviderFactory.create(root.gearWatchModule, root.serviceRegistryFactoryProvider, channelProviderFactoryProvider, localNotifierFactoryProvider, root.carServiceFactoryProvider, root.configurationFactoryProvider, root.reactiveSchedulerProviderProvider, root.connectivityFlagFactoryProvider));
    // Takes vehicle telemetry, vehicle settings, trips and the session handler from root,
    // alongside the shared channel and notifier.
    this.sessionProviderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SessionProviderFactory.create(root.gearWatchModule, root.vehicleTelemetryFactoryProvider, root.vehicleSettingsFactoryProvider, root.tripsServiceFactory3Provider, root.provideSessionHandlerFactoryProvider, channelProviderFactoryProvider, localNotifierFactoryProvider, root.carServiceFactoryProvider, root.configurationFactoryProvider));
    // The only factory that reads the messenger, vehicle source, command stream and command
    // service providers, so it must stay after all of them.
    this.commandProviderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CommandProviderFactory.create(root.gearWatchModule, watchMessengerProviderFactoryProvider, root.deviceIdentityFactoryProvider, channelProviderFactoryProvider, connectionProviderFactoryProvider, notificationProviderFactoryProvider, sessionProviderFactoryProvider, root.rxSubscriptionProviderProvider, root.reactiveSchedulerProviderProvider));
    // Receives the accessory and connection providers from this injector plus three root services;
    // nothing else built here reaches it directly.
    this.gearBaseServiceProviderMembersInjector = de.torvatec.connected.lib.gear_watch.providers.GearBaseServiceProvider_MembersInjector.create(provideSamsungAccessoryFactoryProvider, commandProviderFactoryProvider, root.carServiceFactoryProvider, root.serviceBindingFactoryProvider, root.localNotificationProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.gear_watch.providers.GearBaseServiceProvider instance) {
    gearBaseServiceProviderMembersInjector.injectMembers(instance);
  }
}

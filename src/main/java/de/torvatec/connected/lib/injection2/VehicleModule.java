/*
 * Static factory methods that build the vehicle layer's concrete objects from dependencies that
 * are already resolved. The Dagger factories in this package, such as VehicleMotoristFactory,
 * ResourceVehicleSettingsFactory and VehicleStateMapperFactory, call them on every get(). Every
 * public method allocates a new object, so nothing is cached here. Two methods read Android
 * Resources: one turns an integer resource into a cache eviction time, and the repository method
 * reads two boolean flags to choose a full or an empty implementation. Several return types
 * reappear as inputs to later methods, such as createVehicleDetailsService.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import com.torvatec.remote.remoteCommunication.model.Brand;
import de.torvatec.connected.lib.ResourceIds.BenderMenuConstants;
import de.torvatec.connected.lib.ResourceIds.CarCloudResources;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.motorist.IMotoristApi;
import de.torvatec.connected.lib.apis.motorist.activevehicle.ActiveVehicleRequest;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.RemoteStateChecker;
import de.torvatec.connected.lib.common.util.time.TimeSource;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.notifications.local.remote.handler.RemoteNotificationHandler;
import de.torvatec.connected.lib.remote360.lookup.EgoModelManager;
import de.torvatec.connected.lib.remote_services.execution.KeyedStatusStore;
import de.torvatec.connected.lib.remote_services.execution.ProcessWaitPolicy;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.trips.sharing.VehicleLocationSender;
import de.torvatec.connected.lib.vehicle.api.IVehicleStateApi;
import de.torvatec.connected.lib.vehicle.charging.ChargingProfileRepository;
import de.torvatec.connected.lib.vehicle.charging.ChargingProfileRepositoryImpl;
import de.torvatec.connected.lib.vehicle.creation.VehicleFactory;
import de.torvatec.connected.lib.vehicle.creation.VehicleFactoryImpl;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import de.torvatec.connected.lib.vehicle.finder.VehicleFinder;
import de.torvatec.connected.lib.vehicle.finder.VehicleFinderImpl;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProviderImpl;
import de.torvatec.connected.lib.vehicle.repository.DefaultVehicleRepository;
import de.torvatec.connected.lib.vehicle.repository.EmptyVehicleRepository;
import de.torvatec.connected.lib.vehicle.repository.RecentVehicleStore;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleTracker;
import de.torvatec.connected.lib.vehicle.activevehicle.ActiveVehicleListener;
import de.torvatec.connected.lib.vehicle.activevehicle.ActiveVehicleSyncer;
import de.torvatec.connected.lib.vehicle.activevehicle.LastActiveVehicleStorage;
import de.torvatec.connected.lib.vehicle.activevehicle.PrefsLastActiveVehicleStorage;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusServiceImpl;
import de.torvatec.connected.lib.vehicle.sync.DefaultVehicleInfoLoader;
import de.torvatec.connected.lib.vehicle.sync.VehicleInfoLoader;
import de.torvatec.connected.lib.vehicle.trip.mapping.RemoteTripConverter;
import de.torvatec.connected.lib.vehicle.trip.mapping.RemoteTripConverterImpl;

/**
 * Has no fields; every public method is static and can be called without an instance.
 */
public class VehicleModule {
  public static LastActiveVehicleStorage createVehicleMapper(
      PreferenceStore preferenceStore) {
    return new PrefsLastActiveVehicleStorage(preferenceStore);
  }

  public static ActiveVehicleListener createMotoristVehicleService(
      IMotoristApi motoristApi,
      LoginState loginState,
      CommuteDataSource commuteDataSource,
      LastActiveVehicleStorage lastActiveVehicleStorage) {
    // Built here instead of injected, so each ActiveVehicleSyncer gets its own
    // ActiveVehicleFactory, which callers cannot replace.
    final ActiveVehicleRequest.ActiveVehicleFactory activeVehicleFactory =
        new ActiveVehicleRequest.ActiveVehicleFactory();
    // The argument order differs from this method's parameters: the new activeVehicleFactory goes
    // third, between loginState and commuteDataSource.
    return new ActiveVehicleSyncer(motoristApi, loginState, activeVehicleFactory,
        commuteDataSource, lastActiveVehicleStorage);
  }

  public static VehicleFactory createVehicleStateMapper(RemoteStateChecker remoteStateChecker) {
    return new VehicleFactoryImpl(remoteStateChecker);
  }

  public static VehicleTracker createVehicleSettings(Resources resources) {
    // Reads the minutes from an integer resource, so a value of 30 gives new
    // RecentVehicleStore(30). If the resource id is missing, getInteger throws
    // Resources.NotFoundException.
    final int evictionMinutes = resources.getInteger(
        CarCloudResources.DELETED_VEHICLE_CACHE_EVICTION_TIME_IN_MINUTES);
    return new RecentVehicleStore(evictionMinutes);
  }

  /**
   * Passes the Resources through unchanged; unlike createVehicleSettings, this method reads
   * nothing from them.
   */
  public static RemoteTripConverter createVehicleCacheStore(Resources resources,
      Geocoder2 geocoder2) {
    return new RemoteTripConverterImpl(resources, geocoder2);
  }

  /**
   * communicationConfig is the remoteCommunication Brand, and only DefaultVehicleRepository
   * receives it.
   */
  public static VehicleRepository createVehicleRepository(
      VehicleFactory vehicleFactory,
      VehicleStorage vehicleStorage,
      ActiveVehicleListener activeVehicleListener,
      RemoteService remoteService,
      IVehicleStateApi vehicleStateApi,
      SchedulerProvider schedulerProvider,
      EventBus<Object> eventBus,
      Analytics analytics,
      Resources resources,
      IGatewayApi gatewayApi,
      LoginState loginState,
      Brand communicationConfig,
      VehicleTracker vehicleTracker) {
    // Uses the full repository when either flag is on. With the download-list flag false and the
    // remote-services flag true, the result is still DefaultVehicleRepository; only when both are
    // false does the code fall through to EmptyVehicleRepository.
    if (isVehicleListEnabled(resources)) {
      // Receives every parameter except resources, which served only to choose the branch.
      return new DefaultVehicleRepository(
          vehicleFactory,
          vehicleStorage,
          activeVehicleListener,
          remoteService,
          vehicleStateApi,
          schedulerProvider,
          eventBus,
          analytics,
          gatewayApi,
          loginState,
          communicationConfig, vehicleTracker
      );
    }

    // Takes only the storage, the active-vehicle listener and the event bus; the other ten
    // parameters are not passed to it.
    return new EmptyVehicleRepository(
        vehicleStorage,
        activeVehicleListener,
        eventBus
    );
  }

  public static VehicleImageProvider createVehicleTracker(
      VehicleStorage vehicleStorage,
      RemoteService remoteService,
      SchedulerProvider schedulerProvider) {
    return new VehicleImageProviderImpl(
        vehicleStorage,
        remoteService,
        schedulerProvider
    );
  }

  /**
   * Takes the same storage, remote service and scheduler as createVehicleTracker, plus the event
   * bus.
   */
  public static ChargingProfileRepository createVehicleAlerts(
      VehicleStorage vehicleStorage,
      RemoteService remoteService,
      SchedulerProvider schedulerProvider,
      EventBus<Object> eventBus) {
    return new ChargingProfileRepositoryImpl(
        vehicleStorage,
        remoteService,
        schedulerProvider,
        eventBus
    );
  }

  /**
   * Takes the same inputs as createVehicleAlerts, in the same order, plus a TimeSource.
   */
  public static VehicleStatusService createVehicleSynchronizer(
      VehicleStorage vehicleStorage,
      RemoteService remoteService,
      SchedulerProvider schedulerProvider,
      EventBus<Object> eventBus,
      TimeSource timeSource) {
    return new VehicleStatusServiceImpl(
            vehicleStorage,
            remoteService,
            schedulerProvider,
            eventBus,
            timeSource
    );
  }

  public static VehicleFinder createRemoteVehicleController(
      VehicleStorage vehicleStorage,
      RemoteService remoteService,
      SchedulerProvider schedulerProvider,
      EventBus<Object> eventBus,
      KeyedStatusStore keyedStatusStore,
      ProcessWaitPolicy processWaitPolicy,
      Analytics analytics) {
    // Unlike the parameter list, keyedStatusStore is passed third, ahead of schedulerProvider and
    // eventBus.
    return new VehicleFinderImpl(
            vehicleStorage,
            remoteService,
            keyedStatusStore,
            schedulerProvider,
            eventBus,
            processWaitPolicy,
            analytics
    );
  }

  public static VehicleInfoLoader createVehicleDetailsService(
      VehicleRepository vehicleRepository,
      VehicleImageProvider vehicleImageProvider,
      VehicleStatusService vehicleStatusService,
      Analytics analytics,
      EgoModelManager egoModelManager,
      SchedulerProvider schedulerProvider) {
    // Its VehicleRepository, VehicleImageProvider and VehicleStatusService inputs are the types
    // that createVehicleRepository, createVehicleTracker and createVehicleSynchronizer above
    // return.
    return new DefaultVehicleInfoLoader(
            vehicleRepository,
            vehicleImageProvider,
            vehicleStatusService,
            analytics,
            egoModelManager,
            schedulerProvider
    );
  }

  public static VehicleLocationSender createTripsService(
      RemoteService remoteService,
      VehicleRepository vehicleRepository,
      RemoteNotificationHandler remoteNotificationHandler,
      RemoteTripConverter remoteTripConverter,
      CarCloudHelper carCloudHelper,
      SchedulerProvider schedulerProvider) {
    // Its RemoteTripConverter input is the type that createVehicleCacheStore returns, which is
    // built from Resources and a Geocoder2.
    return new VehicleLocationSender(
            remoteService,
            vehicleRepository,
            remoteNotificationHandler,
            remoteTripConverter,
            carCloudHelper,
            schedulerProvider
    );
  }

  /**
   * Either flag alone turns the list on. Because of ||, the remote-services flag is read only when
   * the download flag is false.
   */
  private static boolean isVehicleListEnabled(Resources resources) {
    return resources.getBoolean(BenderMenuConstants.SHOULD_DOWNLOAD_VEHICLE_LIST)
        || resources.getBoolean(BenderMenuConstants.REMOTE_SERVICES_ENABLED);
  }
}

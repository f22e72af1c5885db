/*
 * Wires the remote-communication object graph and hands out the four objects declared by
 * ServiceComponent. A Builder collects the modules, and build() fills in defaults and calls the
 * private constructor, which runs initialize() once to chain the providers. For each feature, the
 * Retrofit provider feeds a service provider, which feeds an API provider, which feeds an adapter
 * provider. The three adapter providers are wrapped in DoubleCheck, so each adapter, and the chain
 * beneath it, is built on first request and then reused. The client provider is not wrapped, so
 * each client() call builds a new object.
 */
package com.torvatec.remote.di.component;

import com.torvatec.remote.di.module.ChargingStationAdapterFactory;
import com.torvatec.remote.di.module.ChargingStationApiFactory;
import com.torvatec.remote.di.module.ChargingStationModule;
import com.torvatec.remote.di.module.ChargingStationServiceFactory;
import com.torvatec.remote.di.module.ClientFactory;
import com.torvatec.remote.di.module.MappingAdapterFactory;
import com.torvatec.remote.di.module.MappingApiFactory;
import com.torvatec.remote.di.module.MappingModule;
import com.torvatec.remote.di.module.MappingServiceFactory;
import com.torvatec.remote.di.module.NetworkModule;
import com.torvatec.remote.di.module.RetrofitFactory;
import com.torvatec.remote.di.module.VehicleAdapterFactory;
import com.torvatec.remote.di.module.VehicleApiFactory;
import com.torvatec.remote.di.module.VehicleModule;
import com.torvatec.remote.di.module.VehicleServiceFactory;
import com.torvatec.remote.remoteCommunication.apis.chargingstations.ChargingStationApi;
import com.torvatec.remote.remoteCommunication.apis.chargingstations.IRemoteChargingStationService;
import com.torvatec.remote.remoteCommunication.apis.mapping.IRemoteMappingService;
import com.torvatec.remote.remoteCommunication.apis.mapping.MappingApi;
import com.torvatec.remote.remoteCommunication.apis.vehicle.IRemoteVehicleService;
import com.torvatec.remote.remoteCommunication.apis.vehicle.VehicleApi;
import com.torvatec.remote.remoteCommunication.factory.DealerInfoFactory;
import com.torvatec.remote.remoteCommunication.service.ChargingStationsDataSource;
import com.torvatec.remote.remoteCommunication.service.MappingService;
import com.torvatec.remote.remoteCommunication.service.RemoteService;

import retrofit2.Retrofit;

public final class DaggerServiceComponent implements ServiceComponent {
  /**
   * Unscoped: each get() runs NetworkModule.provideRetrofit and builds a fresh Retrofit, so every
   * service chain that asks for one gets its own instance.
   */
  private javax.inject.Provider<Retrofit> retrofitProvider;

  private javax.inject.Provider<IRemoteVehicleService> vehicleServiceProvider;

  private javax.inject.Provider<VehicleApi> vehicleApiProvider;

  /**
   * Holds the DoubleCheck-wrapped provider: the first vehicleAdapter() call builds the whole
   * vehicle chain, and later calls return that same object.
   */
  private javax.inject.Provider<RemoteService> vehicleAdapterProvider;

  private javax.inject.Provider<IRemoteMappingService> mappingServiceProvider;

  private javax.inject.Provider<MappingApi> mappingApiProvider;

  private javax.inject.Provider<MappingService> mappingAdapterProvider;

  private javax.inject.Provider<IRemoteChargingStationService> chargingStationServiceProvider;

  private javax.inject.Provider<ChargingStationApi> chargingStationApiProvider;

  private javax.inject.Provider<ChargingStationsDataSource> chargingStationAdapterProvider;

  /**
   * Not memoized, so two client() calls return two distinct DealerInfoFactory objects.
   */
  private javax.inject.Provider<DealerInfoFactory> clientProvider;

  private DaggerServiceComponent(Builder builder) {
    // The assert runs only when the JVM has assertions enabled; build() is the only caller and
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create() call stores the provider reference it is handed. A provider must
   * therefore be assigned before any factory that depends on it is created. Moving
   * retrofitProvider below the service factories would hand them null, tripping their assert or
   * failing on the first get().
   */
  private void initialize(final Builder builder) {

    this.retrofitProvider = RetrofitFactory.create(builder.networkModule);

    this.vehicleServiceProvider =
        VehicleServiceFactory.create(builder.vehicleModule, retrofitProvider);

    this.vehicleApiProvider =
        VehicleApiFactory.create(builder.vehicleModule, vehicleServiceProvider);

    // The first get() on this wrapped provider pulls a new IRemoteVehicleService and VehicleApi
    // through the unscoped providers above; every later get() returns the stored adapter.
    this.vehicleAdapterProvider =
        dagger.internal.DoubleCheck.provider(
            VehicleAdapterFactory.create(builder.networkModule, vehicleApiProvider));

    this.mappingServiceProvider =
        MappingServiceFactory.create(builder.mappingModule, retrofitProvider);

    this.mappingApiProvider =
        MappingApiFactory.create(builder.mappingModule, mappingServiceProvider);

    this.mappingAdapterProvider =
        dagger.internal.DoubleCheck.provider(
            MappingAdapterFactory.create(builder.networkModule, mappingApiProvider));

    this.chargingStationServiceProvider =
        ChargingStationServiceFactory.create(builder.chargingStationModule, retrofitProvider);

    this.chargingStationApiProvider =
        ChargingStationApiFactory.create(builder.chargingStationModule, chargingStationServiceProvider);

    this.chargingStationAdapterProvider =
        dagger.internal.DoubleCheck.provider(
            ChargingStationAdapterFactory.create(builder.networkModule, chargingStationApiProvider));
    this.clientProvider = ClientFactory.create(builder.networkModule);
  }

  @Override
  public RemoteService vehicleAdapter() {
    // The first call may build a Retrofit instance and a service proxy; DoubleCheck's locking
    // makes concurrent first calls agree on one instance.
    return vehicleAdapterProvider.get();
  }

  @Override
  public MappingService mappingAdapter() {
    return mappingAdapterProvider.get();
  }

  @Override
  public ChargingStationsDataSource chargingStationAdapter() {
    return chargingStationAdapterProvider.get();
  }

  @Override
  public DealerInfoFactory client() {
    return clientProvider.get();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private VehicleModule vehicleModule;

    private MappingModule mappingModule;

    private ChargingStationModule chargingStationModule;

    private Builder() {}

    /**
     * networkModule is mandatory because it supplies the base URL and HTTP client. The other three
     * modules have no setter on this Builder, so they are default-constructed here.
     */
    public ServiceComponent build() {
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (vehicleModule == null) {
        this.vehicleModule = new VehicleModule();
      }
      if (mappingModule == null) {
        this.mappingModule = new MappingModule();
      }
      if (chargingStationModule == null) {
        this.chargingStationModule = new ChargingStationModule();
      }
      // Each build() returns a separate component with its own adapter instances; calling build()
      // twice on one Builder shares the same module objects between both components.
      return new DaggerServiceComponent(this);
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Passing null fails here with a NullPointerException; never calling this setter fails later
      // with the IllegalStateException in build().
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}

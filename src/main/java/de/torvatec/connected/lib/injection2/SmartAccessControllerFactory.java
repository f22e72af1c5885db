/*
 * Produces a SmartAccessRepository by calling the module's provideSmartAccessRequestRepository
 * with one value from each of ten providers. The constructor and create only store the module and
 * providers, and all work happens in get. Each get call reads every provider once, in parameter
 * order, and refuses a null result. Because no value is cached here, two get calls mean two calls
 * to the module method.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.util.time.ElapsedClock;
import de.torvatec.connected.lib.common.util.device2.DeviceDescriptor;
import de.torvatec.connected.lib.smartaccess.repository.RequestFactory;
import de.torvatec.connected.lib.smartaccess.repository.SmartAccessRepository;
import de.torvatec.connected.lib.smartaccess.repository.TimestampCache;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessApi;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;

/**
 * Assembles the SmartAccessRepository from ten dependencies.
 */
public final class SmartAccessControllerFactory implements Factory<SmartAccessRepository> {
  /**
   * An instance module, so this factory needs a SmartAccessModule object as well as the providers.
   */
  private final SmartAccessModule module;

  private final javax.inject.Provider<SmartAccessApi> smartAccessApiProvider;

  private final javax.inject.Provider<LoginState> loginStateProvider;

  private final javax.inject.Provider<DeviceDescriptor> deviceDescriptorProvider;

  private final javax.inject.Provider<Session2> session2Provider;

  private final javax.inject.Provider<SmartAccessStorage> smartAccessStorageProvider;

  /**
   * Supplies the VehicleStorage passed as the sixth argument to the module method.
   */
  private final javax.inject.Provider<VehicleStorage> vehicleProvider;

  private final javax.inject.Provider<RequestFactory> requestFactoryProvider;

  /**
   * Supplies the feature toggle manager. SmartAccessSessionFactory also takes this type.
   */
  private final javax.inject.Provider<SmartAccessFeatureToggleManager> smartAccessFeatureToggleManagerProvider;

  private final javax.inject.Provider<TimestampCache> timestampCacheProvider;

  private final javax.inject.Provider<ElapsedClock> elapsedClockProvider;

  /**
   * Takes the module followed by the ten providers, in the order get passes their values on.
   */
  public SmartAccessControllerFactory(
      SmartAccessModule module,
      javax.inject.Provider<SmartAccessApi> smartAccessApiProvider,
      javax.inject.Provider<LoginState> loginStateProvider,
      javax.inject.Provider<DeviceDescriptor> deviceDescriptorProvider,
      javax.inject.Provider<Session2> session2Provider,
      javax.inject.Provider<SmartAccessStorage> smartAccessStorageProvider,
      javax.inject.Provider<VehicleStorage> vehicleProvider,
      javax.inject.Provider<RequestFactory> requestFactoryProvider,
      javax.inject.Provider<SmartAccessFeatureToggleManager> smartAccessFeatureToggleManagerProvider,
      javax.inject.Provider<TimestampCache> timestampCacheProvider,
      javax.inject.Provider<ElapsedClock> elapsedClockProvider) {
    // The asserts run only under enabled assertions. Otherwise nulls are stored and fail later
    // inside get.
    assert module != null;
    this.module = module;
    assert smartAccessApiProvider != null;
    this.smartAccessApiProvider = smartAccessApiProvider;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
    assert deviceDescriptorProvider != null;
    this.deviceDescriptorProvider = deviceDescriptorProvider;
    assert session2Provider != null;
    this.session2Provider = session2Provider;
    assert smartAccessStorageProvider != null;
    this.smartAccessStorageProvider = smartAccessStorageProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
    assert smartAccessFeatureToggleManagerProvider != null;
    this.smartAccessFeatureToggleManagerProvider = smartAccessFeatureToggleManagerProvider;
    assert timestampCacheProvider != null;
    this.timestampCacheProvider = timestampCacheProvider;
    assert elapsedClockProvider != null;
    this.elapsedClockProvider = elapsedClockProvider;
  }

  @Override
  public SmartAccessRepository get() {
    // Arguments are evaluated left to right, from the API provider to the clock provider. An
    // exception from any provider stops the later ones from being asked, and nothing is returned.
    // A null from the module method is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSmartAccessRequestRepository(
            smartAccessApiProvider.get(),
            loginStateProvider.get(),
            deviceDescriptorProvider.get(),
            session2Provider.get(),
            smartAccessStorageProvider.get(),
            vehicleProvider.get(),
            requestFactoryProvider.get(),
            smartAccessFeatureToggleManagerProvider.get(),
            timestampCacheProvider.get(),
            elapsedClockProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper around the constructor. It returns the Factory interface type and keeps the
   * same parameter order, so callers must pass providers in exactly this sequence.
   */
  public static Factory<SmartAccessRepository> create(
      SmartAccessModule module,
      javax.inject.Provider<SmartAccessApi> smartAccessApiProvider,
      javax.inject.Provider<LoginState> loginStateProvider,
      javax.inject.Provider<DeviceDescriptor> deviceDescriptorProvider,
      javax.inject.Provider<Session2> session2Provider,
      javax.inject.Provider<SmartAccessStorage> smartAccessStorageProvider,
      javax.inject.Provider<VehicleStorage> vehicleProvider,
      javax.inject.Provider<RequestFactory> requestFactoryProvider,
      javax.inject.Provider<SmartAccessFeatureToggleManager> smartAccessFeatureToggleManagerProvider,
      javax.inject.Provider<TimestampCache> timestampCacheProvider,
      javax.inject.Provider<ElapsedClock> elapsedClockProvider) {
    return new SmartAccessControllerFactory(
        module,
        smartAccessApiProvider,
        loginStateProvider,
        deviceDescriptorProvider,
        session2Provider,
        smartAccessStorageProvider,
        vehicleProvider,
        requestFactoryProvider,
        smartAccessFeatureToggleManagerProvider,
        timestampCacheProvider,
        elapsedClockProvider);
  }
}

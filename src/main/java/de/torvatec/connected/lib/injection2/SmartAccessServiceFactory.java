/*
 * Produces the SmartAccessApi by calling the module's provideSmartAccessNetworkService with a
 * gateway API, two mappers and a Gson instance. The input types match what
 * SmartAccessGatewayApiFactory, SmartAccessConfigFactory2 and SmartAccessDataFactory produce. The
 * output type is the first input of SmartAccessControllerFactory. Nothing is cached, so each get
 * call re-runs the module method.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.smart_access.ISmartAccessGatewayApi;
import de.torvatec.connected.lib.smartaccess.model.UserSlot.UserSlotMapper;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle.SmartAccessVehicleMapper;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessApi;

public final class SmartAccessServiceFactory implements Factory<SmartAccessApi> {
  private final SmartAccessModule module;

  /**
   * Supplies the Retrofit-backed gateway interface that the module method receives first.
   */
  private final javax.inject.Provider<ISmartAccessGatewayApi> gatewayApiProvider;

  private final javax.inject.Provider<SmartAccessVehicleMapper> smartAccessVehicleMapperProvider;

  private final javax.inject.Provider<UserSlotMapper> userSlotMapperProvider;

  /**
   * The Gson type is written fully qualified because it is not imported.
   */
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public SmartAccessServiceFactory(
      SmartAccessModule module,
      javax.inject.Provider<ISmartAccessGatewayApi> gatewayApiProvider,
      javax.inject.Provider<SmartAccessVehicleMapper> smartAccessVehicleMapperProvider,
      javax.inject.Provider<UserSlotMapper> userSlotMapperProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    // The null checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert smartAccessVehicleMapperProvider != null;
    this.smartAccessVehicleMapperProvider = smartAccessVehicleMapperProvider;
    assert userSlotMapperProvider != null;
    this.userSlotMapperProvider = userSlotMapperProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SmartAccessApi get() {
    // Providers are asked left to right: gateway, vehicle mapper, user slot mapper, Gson. A null
    // return from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSmartAccessNetworkService(
            gatewayApiProvider.get(),
            smartAccessVehicleMapperProvider.get(),
            userSlotMapperProvider.get(),
            gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper that forwards its five arguments, in order, to the constructor.
   */
  public static Factory<SmartAccessApi> create(
      SmartAccessModule module,
      javax.inject.Provider<ISmartAccessGatewayApi> gatewayApiProvider,
      javax.inject.Provider<SmartAccessVehicleMapper> smartAccessVehicleMapperProvider,
      javax.inject.Provider<UserSlotMapper> userSlotMapperProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    return new SmartAccessServiceFactory(
        module, gatewayApiProvider, smartAccessVehicleMapperProvider, userSlotMapperProvider, gsonProvider);
  }
}

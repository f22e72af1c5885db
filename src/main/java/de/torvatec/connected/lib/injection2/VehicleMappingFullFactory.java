/*
 * Dagger factory that builds a VehicleMappingView by resolving thirteen providers and passing
 * their values to VehicleMappingModule.provideVehicleMappingDataSource. Construction, through
 * create() or the constructor, only stores the providers. Each get() resolves every provider in
 * declared order and throws NullPointerException if the module returns null. Two of the inputs are
 * plain Strings, so their position in the constructor, the fields and the call is the only thing
 * that tells them apart.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.vehicle_mapping.complete_profile.VehicleMappingView;
import de.torvatec.connected.lib.vehicle_mapping.model.ErrorMessageMapper;
import de.torvatec.connected.lib.vehicle_mapping.impl.VehicleMappingService;
import de.torvatec.connected.lib.vehicle_mapping.store.VehicleProfileStore;
import javax.inject.Provider;

public final class VehicleMappingFullFactory implements Factory<VehicleMappingView> {
  /**
   * Supplies the VehicleMappingService that is passed first to the module method.
   */
  private final Provider<VehicleMappingService> mappingRepository;

  private final Provider<VehicleProfileStore> vehicleProfileStore;

  /**
   * Has the same type as apiKey, so swapping these two in create(), the constructor or the module
   * call still compiles and passes the key as the base URL.
   */
  private final Provider<String> apiBaseUrl;

  /**
   * Resolved on every get(), so a provider whose String changes between calls changes what the
   * next view receives.
   */
  private final Provider<String> apiKey;

  private final Provider<TokenRefresher> tokenRefresher;

  private final Provider<ErrorMessageMapper> errorMessageMapper;

  private final Provider<Analytics> analytics;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<DateFormatter> dateFormatter;

  /**
   * The Resources are passed straight through to the module method; this factory reads nothing
   * from them.
   */
  private final Provider<Resources> resources;

  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscription;

  private final Provider<ToggleRepository> toggleRepository;

  private final Provider<LoginState> loginState;

  public VehicleMappingFullFactory(
      Provider<VehicleMappingService> mappingRepository,
      Provider<VehicleProfileStore> vehicleProfileStore,
      Provider<String> apiBaseUrl,
      Provider<String> apiKey,
      Provider<TokenRefresher> tokenRefresher,
      Provider<ErrorMessageMapper> errorMessageMapper,
      Provider<Analytics> analytics,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DateFormatter> dateFormatter,
      Provider<Resources> resources,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscription,
      Provider<ToggleRepository> toggleRepository,
      Provider<LoginState> loginState) {
    // Each assert does nothing unless assertions are enabled, so a null provider usually survives
    // construction and shows up as a NullPointerException inside get().
    assert mappingRepository != null;
    this.mappingRepository = mappingRepository;
    assert vehicleProfileStore != null;
    this.vehicleProfileStore = vehicleProfileStore;
    assert apiBaseUrl != null;
    this.apiBaseUrl = apiBaseUrl;
    assert apiKey != null;
    this.apiKey = apiKey;
    assert tokenRefresher != null;
    this.tokenRefresher = tokenRefresher;
    assert errorMessageMapper != null;
    this.errorMessageMapper = errorMessageMapper;
    assert analytics != null;
    this.analytics = analytics;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert dateFormatter != null;
    this.dateFormatter = dateFormatter;
    assert resources != null;
    this.resources = resources;
    assert compositeSubscription != null;
    this.compositeSubscription = compositeSubscription;
    assert toggleRepository != null;
    this.toggleRepository = toggleRepository;
    assert loginState != null;
    this.loginState = loginState;
  }

  @Override
  public VehicleMappingView get() {
    return provideVehicleMapping();
  }

  public VehicleMappingView provideVehicleMapping() {
    // The thirteen arguments are evaluated left to right: apiBaseUrl.get() runs before
    // apiKey.get(), and a provider that throws leaves every later one unresolved.
    return Preconditions.checkNotNull(VehicleMappingModule.provideVehicleMappingDataSource(
        mappingRepository.get(), 
        vehicleProfileStore.get(), 
        apiBaseUrl.get(), 
        apiKey.get(), 
        tokenRefresher.get(), 
        errorMessageMapper.get(), 
        analytics.get(), 
        schedulerProvider.get(), 
        dateFormatter.get(), 
        resources.get(), 
        compositeSubscription.get(), 
        toggleRepository.get(), 
        loginState.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the constructor in the same order. When adding a dependency, keep both parameter
   * lists in step with the fields.
   */
  public static Factory<VehicleMappingView> create(
      Provider<VehicleMappingService> mappingRepository,
      Provider<VehicleProfileStore> vehicleProfileStore,
      Provider<String> apiBaseUrl,
      Provider<String> apiKey,
      Provider<TokenRefresher> tokenRefresher,
      Provider<ErrorMessageMapper> errorMessageMapper,
      Provider<Analytics> analytics,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DateFormatter> dateFormatter,
      Provider<Resources> resources,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscription,
      Provider<ToggleRepository> toggleRepository,
      Provider<LoginState> loginState) {
    return new VehicleMappingFullFactory(
        mappingRepository,
        vehicleProfileStore,
        apiBaseUrl,
        apiKey,
        tokenRefresher,
        errorMessageMapper,
        analytics,
        schedulerProvider,
        dateFormatter,
        resources,
        compositeSubscription,
        toggleRepository,
        loginState);
  }
}

/*
 * Produces the NavigationDrawerView for injection by collecting thirteen dependencies from their
 * providers and passing them to NavigationDrawerModule.createNavigationDrawerController. The
 * factory only stores the module and the providers; all construction happens inside the module,
 * and get() repeats it on every call. One input is a VehicleUpdateScheduler, the type
 * VehicleFactory produces from the same module class, so the drawer's wiring depends on the
 * vehicle refresh wiring. A null controller is rejected with a NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.subservices.SubServicesRepositoryApi;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.marketingswitch.repository.MarketingSwitchRepository;
import de.torvatec.connected.lib.marketingswitch.storage.MarketingSwitchStorage;
import de.torvatec.connected.lib.navigation_drawer.intro.NavigationDrawerIntroState;
import de.torvatec.connected.lib.navigation_drawer.section.NavigationDrawerSectionStore;
import de.torvatec.connected.lib.navigation_drawer.view.NavigationDrawerView;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessBroadcastHandler;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.polling.VehicleUpdateScheduler;
import javax.inject.Provider;

public final class NavigationDrawerFactory implements Factory<NavigationDrawerView> {
  /**
   * The module instance whose createNavigationDrawerController does the real construction; get()
   * dereferences it, so it must not be null.
   */
  private final NavigationDrawerModule module;
  private final Provider<NavigationDrawerIntroState> navigationDrawerIntroState;
  private final Provider<NavigationDrawerSectionStore> navigationDrawerSectionStore;
  private final Provider<JourneyRepository> journeyRepository;
  private final Provider<VehicleUpdateScheduler> vehicleUpdateScheduler;
  private final Provider<LoginState> loginState;
  private final Provider<Analytics> analytics;
  private final Provider<SmartAccessBroadcastHandler> smartAccessBroadcastHandler;
  private final Provider<ToggleRepository> toggleRepository;
  private final Provider<MarketingSwitchRepository> marketingSwitchRepository;
  private final Provider<MarketingSwitchStorage> marketingSwitchStorage;
  private final Provider<VehicleRepository> vehicleRepository;
  /**
   * Passed twelfth, just before the SubServicesRepositoryApi provider. Keep the constructor, field
   * and call order aligned when adding or removing providers.
   */
  private final Provider<FeatureFlags> benderSource;
  private final Provider<SubServicesRepositoryApi> subServicesRepositoryApi;

  /**
   * Parameter order here, in newNavigationDrawerFactory and in the module call must stay in step.
   * All thirteen provider types are distinct, so a misordered argument shows up as a compile error
   * rather than silent miswiring.
   */
  public NavigationDrawerFactory(NavigationDrawerModule module, Provider<NavigationDrawerIntroState> navigationDrawerIntroState, Provider<NavigationDrawerSectionStore> navigationDrawerSectionStore, Provider<JourneyRepository> journeyRepository, Provider<VehicleUpdateScheduler> vehicleUpdateScheduler, Provider<LoginState> loginState, Provider<Analytics> analytics, Provider<SmartAccessBroadcastHandler> smartAccessBroadcastHandler, Provider<ToggleRepository> toggleRepository, Provider<MarketingSwitchRepository> marketingSwitchRepository, Provider<MarketingSwitchStorage> marketingSwitchStorage, Provider<VehicleRepository> vehicleRepository, Provider<FeatureFlags> benderSource, Provider<SubServicesRepositoryApi> subServicesRepositoryApi) {
    // These asserts are evaluated only when Java assertions are enabled; with them off, a null
    // provider is stored and surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert navigationDrawerIntroState != null;
    this.navigationDrawerIntroState = navigationDrawerIntroState;
    assert navigationDrawerSectionStore != null;
    this.navigationDrawerSectionStore = navigationDrawerSectionStore;
    assert journeyRepository != null;
    this.journeyRepository = journeyRepository;
    assert vehicleUpdateScheduler != null;
    this.vehicleUpdateScheduler = vehicleUpdateScheduler;
    assert loginState != null;
    this.loginState = loginState;
    assert analytics != null;
    this.analytics = analytics;
    assert smartAccessBroadcastHandler != null;
    this.smartAccessBroadcastHandler = smartAccessBroadcastHandler;
    assert toggleRepository != null;
    this.toggleRepository = toggleRepository;
    assert marketingSwitchRepository != null;
    this.marketingSwitchRepository = marketingSwitchRepository;
    assert marketingSwitchStorage != null;
    this.marketingSwitchStorage = marketingSwitchStorage;
    assert vehicleRepository != null;
    this.vehicleRepository = vehicleRepository;
    assert benderSource != null;
    this.benderSource = benderSource;
    assert subServicesRepositoryApi != null;
    this.subServicesRepositoryApi = subServicesRepositoryApi;
  }

  @Override
  public NavigationDrawerView get() {
    return createNavigationDrawer();
  }

  public NavigationDrawerView createNavigationDrawer(){
    // Arguments are evaluated left to right, so each provider's get() runs once per call in the
    // listed order, intro state first and sub-services last. If any provider throws, the later
    // providers are not called and no controller is built.
    return Preconditions.checkNotNull(
        module.createNavigationDrawerController(navigationDrawerIntroState.get(), navigationDrawerSectionStore.get(), journeyRepository.get(), vehicleUpdateScheduler.get(), loginState.get(), analytics.get(), smartAccessBroadcastHandler.get(), toggleRepository.get(), marketingSwitchRepository.get(), marketingSwitchStorage.get(), vehicleRepository.get(), benderSource.get(), subServicesRepositoryApi.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor. It gives callers the factory typed as
   * Factory<NavigationDrawerView> rather than the concrete class.
   */
  public static Factory<NavigationDrawerView> newNavigationDrawerFactory(NavigationDrawerModule module, Provider<NavigationDrawerIntroState> navigationDrawerIntroState, Provider<NavigationDrawerSectionStore> navigationDrawerSectionStore, Provider<JourneyRepository> journeyRepository, Provider<VehicleUpdateScheduler> vehicleUpdateScheduler, Provider<LoginState> loginState, Provider<Analytics> analytics, Provider<SmartAccessBroadcastHandler> smartAccessBroadcastHandler, Provider<ToggleRepository> toggleRepository, Provider<MarketingSwitchRepository> marketingSwitchRepository, Provider<MarketingSwitchStorage> marketingSwitchStorage, Provider<VehicleRepository> vehicleRepository, Provider<FeatureFlags> benderSource, Provider<SubServicesRepositoryApi> subServicesRepositoryApi) {
    return new NavigationDrawerFactory(module, navigationDrawerIntroState, navigationDrawerSectionStore, journeyRepository, vehicleUpdateScheduler, loginState, analytics, smartAccessBroadcastHandler, toggleRepository, marketingSwitchRepository, marketingSwitchStorage, vehicleRepository, benderSource, subServicesRepositoryApi);
  }
}

/*
 * Supplies the edrive tab and the efficiency overview view. initialize() chains vehicle storage
 * into vehicle statistics, and both into EDriveStatisticsProvider, each cached per instance of
 * this class. The tab fragment receives the statistics provider, while the overview view needs
 * only root's car service. Every view injected through one instance therefore shares the same
 * statistics objects.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The EdriveInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class EdriveInjectorImpl implements de.torvatec.connected.lib.injection.EdriveInjector {
  final AppComponent root;
  // Module passed by the creator and read only by the EDriveStatisticsFactory2 call.
  final de.torvatec.connected.lib.injection2.EDriveStatisticsModule module;
  Provider<de.torvatec.connected.lib.vehicle.consumption.db.VehicleInfoRepository> vehicleStorageFactoryProvider;
  Provider<de.torvatec.connected.lib.vehicle.format.VehicleStatistics> vehicleStatisticsFactoryProvider;
  Provider<de.torvatec.connected.lib.edrive.viewmodel.EDriveStatisticsProvider> eDriveStatisticsFactory2Provider;
  private MembersInjector<de.torvatec.connected.lib.edrive.views.EfficiencyOverviewView> efficiencyOverviewViewMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.edrive.views.EdriveTabFragment> edriveTabFragmentMembersInjector;

  EdriveInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.EDriveStatisticsModule module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  private void initialize() {
    // VehicleInfoRepository comes from root.vehicleModule2 and is reached only through the
    // statistics binding on the next line.
    this.vehicleStorageFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleStorageFactory.create(root.vehicleModule2));
    this.vehicleStatisticsFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleStatisticsFactory.create(root.vehicleModule2, root.vehicleServiceFactoryProvider, vehicleStorageFactoryProvider));
    // This binding combines the cached statistics with root's formatter, vehicle session, ldClient
    // and car service providers. It must be assigned before the tab injector below captures it.
    this.eDriveStatisticsFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.EDriveStatisticsFactory2.create(module, vehicleStatisticsFactoryProvider, root.vehicleFormatterFactoryProvider, root.vehicleSessionFactoryProvider, root.ldClientFactoryProvider, root.carServiceFactoryProvider));
    // The efficiency overview view needs only the car service provider from root and none of the
    // cached bindings.
    this.efficiencyOverviewViewMembersInjector = de.torvatec.connected.lib.edrive.views.EfficiencyOverviewView_MembersInjector.create(root.carServiceFactoryProvider);
    this.edriveTabFragmentMembersInjector = de.torvatec.connected.lib.edrive.views.EdriveTabFragmentMembersInjector.create(eDriveStatisticsFactory2Provider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.edrive.views.EfficiencyOverviewView instance) {
    efficiencyOverviewViewMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.edrive.views.EdriveTabFragment instance) {
    edriveTabFragmentMembersInjector.injectMembers(instance);
  }
}

/*
 * Injects EdriveStatisticsDetailsActivity with an EdriveTabView built from EDriveScreenModule and
 * root's storage, formatter, session, resources and car service providers. initialize() caches
 * that view per instance and then builds the activity injector around it. Every activity injected
 * through one instance therefore shares the same view object.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The EdriveStatisticsDetailsInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class EdriveStatisticsDetailsInjectorImpl implements de.torvatec.connected.lib.injection.EdriveStatisticsDetailsInjector {
  final AppComponent root;
  final de.torvatec.connected.lib.injection2.EDriveScreenModule module;
  Provider<de.torvatec.connected.lib.edrive.viewmodel.EdriveTabView> eDriveStatisticsFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.edrive.views.EdriveStatisticsDetailsActivity> edriveStatisticsDetailsActivityMembersInjector;

  EdriveStatisticsDetailsInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.EDriveScreenModule module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  private void initialize() {
    // The cached view must be assigned before the next line, which captures this field's current
    // value.
    this.eDriveStatisticsFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.EDriveStatisticsFactory.create(module, root.eDriveStorageFactoryProvider, root.vehicleFormatterFactoryProvider, root.vehicleSessionFactoryProvider, root.resourcesFactoryProvider, root.carServiceFactoryProvider));
    // Like the other activity injectors, this one takes the five shared root providers first and
    // the screen-specific view last.
    this.edriveStatisticsDetailsActivityMembersInjector = de.torvatec.connected.lib.edrive.views.EdriveStatisticsDetailsActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, eDriveStatisticsFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.edrive.views.EdriveStatisticsDetailsActivity instance) {
    edriveStatisticsDetailsActivityMembersInjector.injectMembers(instance);
  }
}

/*
 * Gives EdriveSettingsActivity its ResetStatisticsContract presenter, built from EDriveModule and
 * root's storage, session, vehicle and car services. No members injector is used: inject writes
 * the field itself. Since the provider is cached, every activity injected through one instance
 * receives the same presenter.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The EdriveSettingsInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class EdriveSettingsInjectorImpl implements de.torvatec.connected.lib.injection.EdriveSettingsInjector {
  final AppComponent root;
  final de.torvatec.connected.lib.injection2.EDriveModule module;
  Provider<de.torvatec.connected.lib.edrive.resetstatistics.ResetStatisticsContract> eDriveServiceFactoryProvider;

  EdriveSettingsInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.EDriveModule module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  private void initialize() {
    // All five inputs are read when this provider is first asked for a value. From then on the
    // same object is returned.
    this.eDriveServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.EDriveServiceFactory.create(module, root.eDriveStorageFactoryProvider, root.vehicleSessionFactoryProvider, root.vehicleServiceFactoryProvider, root.carServiceFactoryProvider));
  }

  @Override
  public void inject(de.torvatec.connected.lib.edrive.views.settings.EdriveSettingsActivity instance) {
    // The presenter field is assigned directly. Repeated calls hand the same cached object to each
    // activity.
    instance.presenter = eDriveServiceFactoryProvider.get();
  }
}

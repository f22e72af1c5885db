/*
 * Injects RemoteStatusFragment with an ItemSource assembled from twelve parent-component
 * providers, together with the parent's car-service provider. The constructor runs initialize() at
 * once. That builds the memoised ItemSource provider first and then the members injector that
 * takes it, so inject() can be called as soon as the object exists.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The AssistanceInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class AssistanceInjectorImpl implements de.torvatec.connected.lib.injection.AssistanceInjector {
  final AppComponent root;
  // Wrapped in DoubleCheck, so every fragment injected through one instance of this class shares a
  // single ItemSource, built on the first get().
  Provider<de.torvatec.connected.lib.alerts.items.ItemSource> remoteStatusFactory2Provider;
  private MembersInjector<? super de.torvatec.connected.lib.af.softwareupdate.RemoteStatusFragment> remoteStatusFragmentMembersInjector;

  AssistanceInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    this.remoteStatusFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteStatusFactory2.create(root.remoteStatusModule, root.vehicleSessionFactoryProvider, root.vehicleTelemetryFactoryProvider, root.displayConfigFactoryProvider, root.ldClientFactoryProvider, root.benderFactoryProvider, root.updateServiceFactoryProvider, root.automateMyHabitsViewModelFactoryProvider, root.prepareMyVehicleViewModelFactoryProvider, root.vehicleAlertsServiceFactoryProvider, root.carServiceFactoryProvider, root.commonEntityProviderProvider));
    this.remoteStatusFragmentMembersInjector = de.torvatec.connected.lib.af.softwareupdate.UpdateItemMembersInjector.create(remoteStatusFactory2Provider, root.carServiceFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.af.softwareupdate.RemoteStatusFragment instance) {
    remoteStatusFragmentMembersInjector.injectMembers(instance);
  }
}

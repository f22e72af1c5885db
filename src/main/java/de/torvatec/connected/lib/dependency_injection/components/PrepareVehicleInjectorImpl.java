/*
 * Wires the prepare-vehicle screen. A formatter is built from the PreparevehicleModule and root's
 * resources, network client and ldClientFactoryProvider. It is then fed, along with the module and
 * root's automateMyHabitsViewModelFactoryProvider, into a view model that is injected into
 * PrepareVehicleActivity. Both are memoized, so one injector instance shares them across
 * injections.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The PrepareVehicleInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class PrepareVehicleInjectorImpl implements de.torvatec.connected.lib.injection.PrepareVehicleInjector {
  final AppComponent root;
  final de.torvatec.connected.lib.injection2.PreparevehicleModule module;
  Provider<de.torvatec.connected.lib.preparevehicle.viewmodel2.PrepareVehicleFormatter> preparevehicleFormatterFactoryProvider;
  Provider<de.torvatec.connected.lib.preparevehicle.viewmodel2.PrepareVehicleViewModel> preparevehicleServiceFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.preparevehicle.views.PrepareVehicleActivity> prepareVehicleActivityMembersInjector;

  PrepareVehicleInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.PreparevehicleModule module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  private void initialize() {
    this.preparevehicleFormatterFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PreparevehicleFormatterFactory.create(module, root.resourcesFactoryProvider, root.networkClientFactoryProvider, root.ldClientFactoryProvider));
    // Must come after the formatter line, since create keeps the formatter provider reference it
    // is given. The formatter and the view model both receive the same module instance.
    this.preparevehicleServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PreparevehicleServiceFactory.create(module, root.automateMyHabitsViewModelFactoryProvider, preparevehicleFormatterFactoryProvider, root.carServiceFactoryProvider));
    // The view model provider is passed sixth, between analytics and the scheduler. The activity's
    // other members come from root.
    this.prepareVehicleActivityMembersInjector = de.torvatec.connected.lib.preparevehicle.views.PrepareVehicleActivity_MembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, preparevehicleServiceFactoryProvider, root.reactiveSchedulerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.preparevehicle.views.PrepareVehicleActivity instance) {
    prepareVehicleActivityMembersInjector.injectMembers(instance);
  }
}

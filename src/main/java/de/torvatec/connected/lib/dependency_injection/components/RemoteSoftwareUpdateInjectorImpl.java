/*
 * Supplies the remote software update activity and its four fragments with their dependencies.
 * initialize memoizes four pipeline bindings, each built from root.rsuPresenterModule, root's
 * update service provider and root's vehicle session provider. It hands each of them to one
 * fragment's members injector, then builds an RsuActionHandler binding for the activity's
 * injector. Each inject method forwards its argument to the matching injector, which the
 * constructor has already assigned.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The RemoteSoftwareUpdateInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class RemoteSoftwareUpdateInjectorImpl implements de.torvatec.connected.lib.injection.RemoteSoftwareUpdateInjector {
  final AppComponent root;
  // Read only by the RsuUploadFragment injector.
  Provider<de.torvatec.connected.lib.remote_software_update.pipeline.RsuResultSource> rsuInfoPresenterProviderProvider;
  // Read only by the RsuDownloadFragment injector; unlike the other three pipeline bindings it
  // also needs download, user settings, car service and context client providers from root.
  Provider<de.torvatec.connected.lib.remote_software_update.pipeline.RsuDownloadController> rsuDownloadPresenterProviderProvider;
  // Read only by the ConnectToVehicleFragment injector.
  Provider<de.torvatec.connected.lib.remote_software_update.pipeline.RsuStateSource> rsuVehiclePresenterProviderProvider;
  // Read only by the RsuOtaFragment injector.
  Provider<de.torvatec.connected.lib.remote_software_update.pipeline.RsuStateStream> rsuStatusPresenterProviderProvider;
  // These four fields use wildcards, so each may hold a members injector typed for its fragment or
  // a supertype of it.
  private MembersInjector<? super de.torvatec.connected.lib.remote_software_update.views.RsuUploadFragment> rsuUploadFragmentMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.remote_software_update.views.RsuDownloadFragment> rsuDownloadFragmentMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.remote_software_update.views.ConnectToVehicleFragment> connectToVehicleFragmentMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.remote_software_update.views.RsuOtaFragment> rsuOtaFragmentMembersInjector;
  // Its position after the fragment injectors is harmless, because only the activity's members
  // injector, assigned after it, reads it.
  Provider<de.torvatec.connected.lib.remote_software_update.pipeline.RsuActionHandler> rsuPresenterProviderProvider;
  private MembersInjector<de.torvatec.connected.lib.remote_software_update.views.RsuActivity> rsuActivityMembersInjector;

  RemoteSoftwareUpdateInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // The four pipeline bindings take only root values, so their relative order is free; each must
    // still be set before the fragment injector that reads it.
    this.rsuInfoPresenterProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RsuInfoPresenterProvider.create(root.rsuPresenterModule, root.updateServiceFactoryProvider, root.vehicleSessionFactoryProvider));
    this.rsuDownloadPresenterProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RsuDownloadPresenterProvider.create(root.rsuPresenterModule, root.updateServiceFactoryProvider, root.vehicleSessionFactoryProvider, root.downloadControllerFactoryProvider, root.userSettingsStorageFactoryProvider, root.carServiceFactoryProvider, root.contextClientFactoryProvider));
    this.rsuVehiclePresenterProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RsuVehiclePresenterProvider.create(root.rsuPresenterModule, root.updateServiceFactoryProvider, root.vehicleSessionFactoryProvider));
    this.rsuStatusPresenterProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RsuStatusPresenterProvider.create(root.rsuPresenterModule, root.updateServiceFactoryProvider, root.vehicleSessionFactoryProvider));
    // RsuTaskMembersInjector receives rsuInfoPresenterProviderProvider and serves
    // RsuUploadFragment.
    this.rsuUploadFragmentMembersInjector = de.torvatec.connected.lib.remote_software_update.views.RsuTaskMembersInjector.create(root.reactiveSchedulerProviderProvider, rsuInfoPresenterProviderProvider);
    // RsuStatusMembersInjector receives the RsuDownloadController provider plus root's route
    // service and profile settings providers, and serves RsuDownloadFragment.
    this.rsuDownloadFragmentMembersInjector = de.torvatec.connected.lib.remote_software_update.views.RsuStatusMembersInjector.create(root.reactiveSchedulerProviderProvider, rsuDownloadPresenterProviderProvider, root.routeServiceProviderProvider, root.profileSettingsFactoryProvider);
    // RsuFragmentMembersInjector receives the RsuStateSource provider and serves
    // ConnectToVehicleFragment, with the same two extra root providers.
    this.connectToVehicleFragmentMembersInjector = de.torvatec.connected.lib.remote_software_update.views.RsuFragmentMembersInjector.create(root.reactiveSchedulerProviderProvider, rsuVehiclePresenterProviderProvider, root.routeServiceProviderProvider, root.profileSettingsFactoryProvider);
    // RsuDownloadMembersInjector receives the RsuStateStream provider and serves RsuOtaFragment.
    this.rsuOtaFragmentMembersInjector = de.torvatec.connected.lib.remote_software_update.views.RsuDownloadMembersInjector.create(root.reactiveSchedulerProviderProvider, rsuStatusPresenterProviderProvider);
    // Adds root's car service provider to the three values shared by the pipeline bindings.
    this.rsuPresenterProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RsuPresenterProvider.create(root.rsuPresenterModule, root.updateServiceFactoryProvider, root.vehicleSessionFactoryProvider, root.carServiceFactoryProvider));
    // Must follow the RsuActionHandler binding, whose current field value it receives.
    this.rsuActivityMembersInjector = de.torvatec.connected.lib.remote_software_update.views.RsuActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, rsuPresenterProviderProvider, root.carServiceFactoryProvider, root.reactiveSchedulerProviderProvider);
  }

  // The activity and the fragments use separate memoized bindings, so the RsuActionHandler it
  // receives is not an object handed to any fragment here.
  @Override
  public void inject(de.torvatec.connected.lib.remote_software_update.views.RsuActivity instance) {
    rsuActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.remote_software_update.views.RsuUploadFragment instance) {
    rsuUploadFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.remote_software_update.views.RsuDownloadFragment instance) {
    rsuDownloadFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.remote_software_update.views.ConnectToVehicleFragment instance) {
    connectToVehicleFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.remote_software_update.views.RsuOtaFragment instance) {
    rsuOtaFragmentMembersInjector.injectMembers(instance);
  }
}

/*
 * Supplies a Remote360SinglePictureActivity with its dependencies. initialize memoizes a
 * PublicKeyViewModel binding from root.remote360Builder and root's configuration provider, then
 * builds the activity's members injector with it. inject only forwards the activity to that
 * injector.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The Remote360PictureInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class Remote360PictureInjectorImpl implements de.torvatec.connected.lib.injection.Remote360PictureInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.remote360.viewmodel.PublicKeyViewModel> remote360BuilderFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.remote360.view.Remote360SinglePictureActivity> remote360SinglePictureActivityMembersInjector;

  Remote360PictureInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // Memoized per injector instance, so each activity injected through this object shares one
    // view model.
    this.remote360BuilderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.Remote360BuilderFactory.create(root.remote360Builder, root.configurationFactoryProvider));
    // Must follow the view model binding, whose current field value it receives.
    this.remote360SinglePictureActivityMembersInjector = de.torvatec.connected.lib.remote360.view.Remote360SinglePictureActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, remote360BuilderFactoryProvider, root.reactiveSchedulerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.remote360.view.Remote360SinglePictureActivity instance) {
    remote360SinglePictureActivityMembersInjector.injectMembers(instance);
  }
}

/*
 * Supplies a Remote360DetailsActivity with its dependencies. initialize memoizes a BitmapLoader
 * binding and a PictureViewModel binding that takes it, then builds the activity's members
 * injector from that view model and shared AppComponent providers. Since the constructor runs
 * initialize, inject can be called as soon as the object exists.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The Remote360DetailsInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class Remote360DetailsInjectorImpl implements de.torvatec.connected.lib.injection.Remote360DetailsInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.remote360.logic.BitmapLoader> remoteLogicFactoryProvider;
  Provider<de.torvatec.connected.lib.remote360.viewmodel.PictureViewModel> remoteSessionFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.remote360.view.Remote360DetailsActivity> remote360DetailsActivityMembersInjector;

  Remote360DetailsInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // Assigned before the PictureViewModel binding because that binding receives this field's
    // current value.
    this.remoteLogicFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteLogicFactory.create(root.remote360Module));
    // One PictureViewModel per injector instance, created on the first get(), with its
    // BitmapLoader coming from the memoized provider above.
    this.remoteSessionFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteSessionFactory.create(root.remote360Module, root.remote360ConfigFactoryProvider, remoteLogicFactoryProvider, root.configurationFactoryProvider, root.reactiveSchedulerProviderProvider, root.loggerFactory2Provider));
    // Only the view model provider is local; all other arguments come from root and are shared
    // with anything else using that AppComponent.
    this.remote360DetailsActivityMembersInjector = de.torvatec.connected.lib.remote360.view.Remote360DetailsActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, root.reactiveSchedulerProviderProvider, remoteSessionFactoryProvider, root.configurationFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.remote360.view.Remote360DetailsActivity instance) {
    remote360DetailsActivityMembersInjector.injectMembers(instance);
  }
}

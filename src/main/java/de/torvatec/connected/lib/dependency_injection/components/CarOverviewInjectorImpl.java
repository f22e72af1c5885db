/*
 * Wires the car overview fragment. initialize() builds one memoized car area presenter from the
 * car area module and twelve of the root component's providers. It then hands that presenter, with
 * the scheduler and car service providers, to the fragment's members injector. inject() only
 * forwards to that injector, so every fragment injected through one instance shares the presenter.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The CarOverviewInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class CarOverviewInjectorImpl implements de.torvatec.connected.lib.injection.CarOverviewInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.cararea.presenter2.CarAreaPresenter> carAreaViewFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.cararea.view.CarOverviewFragment> carOverviewFragmentMembersInjector;

  CarOverviewInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // DoubleCheck defers building the presenter until the first get(), so none of the twelve
    // providers is asked for a value while this injector is being constructed.
    this.carAreaViewFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CarAreaViewFactory.create(root.carAreaModule2, root.vehicleSessionFactoryProvider, root.deviceIdentityFactoryProvider, root.carServiceFactoryProvider, root.reactiveSchedulerProviderProvider, root.objectSubjectProviderProvider, root.benderFactoryProvider, root.configurationFactoryProvider, root.carAreaDataFactoryProvider, root.ldClientFactoryProvider, root.resourcesFactoryProvider, root.connectivityFlagFactoryProvider, root.contextClientFactoryProvider));
    // Reads the presenter provider assigned on the line above; swapping these two lines would pass
    // a null provider.
    this.carOverviewFragmentMembersInjector = de.torvatec.connected.lib.cararea.view.CarOverviewFragmentMembersInjector.create(root.reactiveSchedulerProviderProvider, root.carServiceFactoryProvider, carAreaViewFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.cararea.view.CarOverviewFragment instance) {
    carOverviewFragmentMembersInjector.injectMembers(instance);
  }
}

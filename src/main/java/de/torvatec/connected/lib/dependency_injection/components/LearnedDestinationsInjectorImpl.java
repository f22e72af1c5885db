/*
 * Supplies two legal screens from separate chains. One chain builds a DeleteAllDataAction from the
 * gateway API and device identity, then a LegalDestinationsPresenter for the legal fragment. The
 * other builds a LearnedDestinationsSource from device identity and the map gateway, then a
 * LegalDestinationsView for the learned destinations activity. The chains share only root
 * providers such as device identity.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The LearnedDestinationsInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class LearnedDestinationsInjectorImpl implements de.torvatec.connected.lib.injection.LearnedDestinationsInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.legal.usecase.deletion.DeleteAllDataAction> deleteServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.legal.presentation.LegalDestinationsPresenter> legalPresenterFactoryProvider;
  // Declared with ? super, so the injector assigned here may target LegalFragment or any supertype
  // of it.
  private MembersInjector<? super de.torvatec.connected.lib.legal.views.LegalFragment> legalFragmentMembersInjector;
  Provider<de.torvatec.connected.lib.legal.usecase.destinations.LearnedDestinationsSource> legalMapServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.legal.presentation.destinations.LegalDestinationsView> legalInteractorFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.legal.views.LearnedDestinationsActivity> learnedDestinationsActivityMembersInjector;

  LearnedDestinationsInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    this.deleteServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DeleteServiceFactory.create(root.legalModule, root.gatewayApiFactoryProvider, root.deviceIdentityFactoryProvider));
    // Reads deleteServiceFactoryProvider, assigned just above, and is the only consumer of that
    // provider.
    this.legalPresenterFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LegalPresenterFactory.create(root.legalModule, root.carServiceFactoryProvider, root.subjectFactory2Provider, deleteServiceFactoryProvider, root.legalProviderProvider, root.resourcesFactoryProvider, root.remote360ConfigFactoryProvider));
    this.legalFragmentMembersInjector = de.torvatec.connected.lib.legal.views.LearnedDestinationMembersInjector.create(legalPresenterFactoryProvider, root.reactiveSchedulerProviderProvider);
    this.legalMapServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LegalMapServiceFactory.create(root.legalModule, root.deviceIdentityFactoryProvider, root.mapGatewayApiFactoryProvider));
    // Reads legalMapServiceFactoryProvider from the line above, so the two must stay in this
    // order.
    this.legalInteractorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LegalInteractorFactory.create(root.legalModule, legalMapServiceFactoryProvider));
    // The activity receives only this view provider and no root services directly.
    this.learnedDestinationsActivityMembersInjector = de.torvatec.connected.lib.legal.views.LearnedDestinationsActivityMembersInjector.create(legalInteractorFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.legal.views.LearnedDestinationsActivity instance) {
    learnedDestinationsActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.legal.views.LegalFragment instance) {
    // LegalFragment injection goes through the presenter chain and never touches the map chain.
    legalFragmentMembersInjector.injectMembers(instance);
  }
}

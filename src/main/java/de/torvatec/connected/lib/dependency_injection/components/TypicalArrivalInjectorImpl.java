/*
 * Supplies TypicalArrivalTimesActivity with its members, among them a
 * LegalDestinationViewModelSource built from the given LegalTextFactory and from app-wide settings
 * and resources. The source is created on the first request and then reused for every activity
 * injected through this instance.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The TypicalArrivalInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class TypicalArrivalInjectorImpl implements de.torvatec.connected.lib.injection.TypicalArrivalInjector {
  final AppComponent root;
  // Held as module; it is the first argument of LegalTextProviderFactory.create, so the source
  // depends on what was passed in at construction.
  final de.torvatec.connected.lib.injection2.LegalTextFactory module;
  Provider<de.torvatec.connected.lib.legal.presentation.destinations.LegalDestinationViewModelSource> legalTextProviderFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.legal.views.TypicalArrivalTimesActivity> typicalArrivalTimesActivityMembersInjector;

  TypicalArrivalInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.LegalTextFactory module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  private void initialize() {
    this.legalTextProviderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LegalTextProviderFactory.create(module, root.settingsGatewayProviderProvider, root.resourcesFactoryProvider));
    // Runs after the source provider is assigned, because the injector receives that field's value
    // at this moment rather than reading it later.
    this.typicalArrivalTimesActivityMembersInjector = de.torvatec.connected.lib.legal.views.TypicalArrivalTimesActivityInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, legalTextProviderFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.legal.views.TypicalArrivalTimesActivity instance) {
    // Fills the activity's members, including the shared source created on the first call.
    typicalArrivalTimesActivityMembersInjector.injectMembers(instance);
  }
}

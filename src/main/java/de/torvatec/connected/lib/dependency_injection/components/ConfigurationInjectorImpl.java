/*
 * Provides the configuration loading fragment with one memoized marketing switch source. The
 * source is built from the gateway module and the root's API client, device identity and marketing
 * switch service providers. inject() passes that source and the scheduler provider into the
 * fragment through a members injector set up in initialize().
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The ConfigurationInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ConfigurationInjectorImpl implements de.torvatec.connected.lib.injection.ConfigurationInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.configuration_manager.marketing.MarketingSwitchSource> gatewayConfigurationManagerProviderProvider;
  private MembersInjector<de.torvatec.connected.lib.configuration_manager.views.ConfigurationLoadingFragment> configurationLoadingFragmentMembersInjector;

  ConfigurationInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // Cached per injector; a second instance of this class builds its own source instead of
    // sharing this one.
    this.gatewayConfigurationManagerProviderProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.GatewayConfigurationManagerProvider(root.gatewayModule, root.gatewayApiClientProviderProvider, root.deviceIdentityFactoryProvider, root.marketingSwitchServiceFactoryProvider));
    // Reads the provider assigned on the line above, so that line must run first.
    this.configurationLoadingFragmentMembersInjector = de.torvatec.connected.lib.configuration_manager.views.ConfigurationLoadingFragment_MembersInjector.create(gatewayConfigurationManagerProviderProvider, root.reactiveSchedulerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.configuration_manager.views.ConfigurationLoadingFragment instance) {
    configurationLoadingFragmentMembersInjector.injectMembers(instance);
  }
}

/*
 * Fills the two injected fields of a ConfigurationLoadingFragment from the providers given to the
 * constructor or to create.
 */
package de.torvatec.connected.lib.configuration_manager.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.configuration_manager.marketing.MarketingSwitchSource;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ConfigurationLoadingFragment_MembersInjector implements MembersInjector<ConfigurationLoadingFragment> {

  private final Provider<MarketingSwitchSource> eulaRepositoryProvider;
  private final Provider<CompositeDisposable> disposablesProvider;

  public ConfigurationLoadingFragment_MembersInjector(Provider<MarketingSwitchSource> eulaRepositoryProvider, Provider<CompositeDisposable> disposablesProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider
    // surfaces later, inside injectMembers.
    assert eulaRepositoryProvider != null;
    this.eulaRepositoryProvider = eulaRepositoryProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<ConfigurationLoadingFragment> create(Provider<MarketingSwitchSource> eulaRepositoryProvider, Provider<CompositeDisposable> disposablesProvider) {
    return new ConfigurationLoadingFragment_MembersInjector(eulaRepositoryProvider, disposablesProvider);
  }

  @Override
  public void injectMembers(ConfigurationLoadingFragment instance) {
    // A null target fails at once, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether two fragments share a repository or a
    // disposable container depends on how the providers are scoped.
    instance.eulaRepository = eulaRepositoryProvider.get();
    instance.disposables = disposablesProvider.get();
  }

}

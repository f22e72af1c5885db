package de.prinolix.bmw.humorbot50.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.prinolix.bmw.humorbot50.bridge.BridgeDispatcher;
import de.prinolix.bmw.humorbot50.messaging.WebMessageLink;
import javax.inject.Provider;

/**
 * Dagger factory for WebMessageLink, built by the module's provideWebPortCommunicator from a
 * BridgeDispatcher.
 */
public final class ApiServiceFactory implements Factory<WebMessageLink> {
  private final FragmentModule module;

  private final Provider<BridgeDispatcher> preferencesProvider;

  public ApiServiceFactory(FragmentModule module, Provider<BridgeDispatcher> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WebMessageLink get() {
    return provideApiService();
  }

  /**
   * Throws if the module returns null, because the binding is not declared nullable.
   */
  public WebMessageLink provideApiService() {
    return Preconditions.checkNotNull(
        module.provideWebPortCommunicator(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebMessageLink> create(
      FragmentModule module, Provider<BridgeDispatcher> preferencesProvider) {
    return new ApiServiceFactory(module, preferencesProvider);
  }
}

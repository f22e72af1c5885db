/*
 * Produces a WebViewConfigurator by gathering a WebKitComponentsFactory, a DomainSource and
 * UserSettings from injected providers and passing them to FragmentModule. It holds no state
 * beyond the module and the three providers, and it caches nothing, so two get() calls mean two
 * module calls.
 */
package de.prinolix.bmw.humorbot50.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.prinolix.bmw.humorbot50.gateway.DomainSource;
import de.prinolix.bmw.humorbot50.session.UserSettings;
import de.prinolix.bmw.humorbot50.web.client.factory.WebKitComponentsFactory;
import de.prinolix.bmw.humorbot50.configuration.WebViewConfigurator;
import javax.inject.Provider;

public final class ResultFactory implements Factory<WebViewConfigurator> {
  private final FragmentModule module;

  private final Provider<WebKitComponentsFactory> webKitComponentsFactoryProvider;

  private final Provider<DomainSource> webAppUrlProvider;

  private final Provider<UserSettings> webAppConfigurationProvider;

  public ResultFactory(
      FragmentModule module,
      Provider<WebKitComponentsFactory> webKitComponentsFactoryProvider,
      Provider<DomainSource> webAppUrlProvider,
      Provider<UserSettings> webAppConfigurationProvider) {
    // Assertions are off by default on the JVM, so these lines do not reject a null provider at
    // runtime; a null one would surface as an exception in the first get().
    assert module != null;
    this.module = module;
    assert webKitComponentsFactoryProvider != null;
    this.webKitComponentsFactoryProvider = webKitComponentsFactoryProvider;
    assert webAppUrlProvider != null;
    this.webAppUrlProvider = webAppUrlProvider;
    assert webAppConfigurationProvider != null;
    this.webAppConfigurationProvider = webAppConfigurationProvider;
  }

  /**
   * Gives the same result as provideWebAppComponents, which does all of the work.
   */
  @Override
  public WebViewConfigurator get() {
    return provideWebAppComponents();
  }

  /**
   * Calls the three providers in argument order on every request, then rejects a null result.
   * Whether those values are shared depends on how the providers are scoped.
   */
  public WebViewConfigurator provideWebAppComponents() {
    return Preconditions.checkNotNull(
        module.provideWebAppComponents(
            webKitComponentsFactoryProvider.get(),
            webAppUrlProvider.get(),
            webAppConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order; it returns
   * a new factory on each call.
   */
  public static Factory<WebViewConfigurator> create(
      FragmentModule module,
      Provider<WebKitComponentsFactory> webKitComponentsFactoryProvider,
      Provider<DomainSource> webAppUrlProvider,
      Provider<UserSettings> webAppConfigurationProvider) {
    return new ResultFactory(module, webKitComponentsFactoryProvider, webAppUrlProvider, webAppConfigurationProvider);
  }
}

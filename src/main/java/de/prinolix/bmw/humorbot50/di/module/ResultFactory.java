package de.prinolix.bmw.humorbot50.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.prinolix.bmw.humorbot50.gateway.DomainSource;
import de.prinolix.bmw.humorbot50.session.UserSettings;
import de.prinolix.bmw.humorbot50.web.client.factory.WebKitComponentsFactory;
import de.prinolix.bmw.humorbot50.configuration.WebViewConfigurator;
import javax.inject.Provider;

/**
 * Dagger factory for WebViewConfigurator, which depends on the outputs of ParserFactory and
 * SessionFactory types.
 */
public final class ResultFactory implements Factory<WebViewConfigurator> {
  private final FragmentModule module;

  private final Provider<WebKitComponentsFactory> parserProvider;

  private final Provider<DomainSource> sessionProvider;

  private final Provider<UserSettings> cacheProvider;

  public ResultFactory(
      FragmentModule module,
      Provider<WebKitComponentsFactory> parserProvider,
      Provider<DomainSource> sessionProvider,
      Provider<UserSettings> cacheProvider) {
    assert module != null;
    this.module = module;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public WebViewConfigurator get() {
    return provideResult();
  }

  /**
   * Calls the three providers in argument order on every request, then rejects a null result.
   * Whether the parser and session are shared depends on how those providers are scoped.
   */
  public WebViewConfigurator provideResult() {
    return Preconditions.checkNotNull(
        module.provideWebAppComponents(
            parserProvider.get(),
            sessionProvider.get(),
            cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebViewConfigurator> create(
      FragmentModule module,
      Provider<WebKitComponentsFactory> parserProvider,
      Provider<DomainSource> sessionProvider,
      Provider<UserSettings> cacheProvider) {
    return new ResultFactory(module, parserProvider, sessionProvider, cacheProvider);
  }
}

package de.prinolix.bmw.humorbot50.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.prinolix.bmw.humorbot50.web.client.factory.WebKitComponentsFactory;
import de.prinolix.bmw.humorbot50.messaging.WebMessageLink;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

/**
 * Dagger factory for WebKitComponentsFactory, built by the module from an OkHttpClient and a WebMessageLink.
 */
public final class ParserFactory implements Factory<WebKitComponentsFactory> {
  private final FragmentModule module;

  private final Provider<OkHttpClient> contextProvider;

  private final Provider<WebMessageLink> serviceProvider;

  public ParserFactory(
      FragmentModule module,
      Provider<OkHttpClient> contextProvider,
      Provider<WebMessageLink> serviceProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WebKitComponentsFactory get() {
    return provideParser();
  }

  /**
   * No caching here: every call asks the module for a new instance and rejects a null result.
   */
  public WebKitComponentsFactory provideParser() {
    return Preconditions.checkNotNull(
        module.provideWebKitComponentsFactory(contextProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebKitComponentsFactory> create(
      FragmentModule module,
      Provider<OkHttpClient> contextProvider,
      Provider<WebMessageLink> serviceProvider) {
    return new ParserFactory(module, contextProvider, serviceProvider);
  }
}

/*
 * Builds a WebKitComponentsFactory on each request by pulling an OkHttpClient and a WebMessageLink
 * from their providers and handing both to FragmentModule. The static create method and the
 * constructor do the same thing, and get() only delegates to the provide method.
 */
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

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<WebMessageLink> webPortCommunicatorProvider;

  public ParserFactory(
      FragmentModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<WebMessageLink> webPortCommunicatorProvider) {
    // These asserts check nothing unless assertions are enabled, so null providers are normally
    // accepted and fail on the first get().
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert webPortCommunicatorProvider != null;
    this.webPortCommunicatorProvider = webPortCommunicatorProvider;
  }

  @Override
  public WebKitComponentsFactory get() {
    return provideWebKitComponentsFactory();
  }

  public WebKitComponentsFactory provideWebKitComponentsFactory() {
    // The client provider is called before the link provider, and a null from the module becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideWebKitComponentsFactory(okHttpClientProvider.get(), webPortCommunicatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebKitComponentsFactory> create(
      FragmentModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<WebMessageLink> webPortCommunicatorProvider) {
    return new ParserFactory(module, okHttpClientProvider, webPortCommunicatorProvider);
  }
}

/*
 * Supplies a RemoteCommunicationService by handing a String from one Provider and an OkHttpClient
 * from another to AppModule4.createRemoteCommunication. Both are read on each get(), and a null
 * result throws NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import com.torvatec.remote.RemoteCommunicationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteClientFactory implements Factory<RemoteCommunicationService> {
  /**
   * Supplies the String passed first to createRemoteCommunication. This class forwards it without
   * any checks.
   */
  private final Provider<String> urlProvider;

  private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  @Override
  public RemoteCommunicationService get() {
    return provideRemoteClient();
  }

  public RemoteClientFactory(Provider<String> urlProvider, Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    // These asserts take effect only with JVM assertions enabled.
    assert urlProvider != null;
    this.urlProvider = urlProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public RemoteCommunicationService provideRemoteClient() {
    // The URL comes first and the config second. This order must match the parameters of
    // createRemoteCommunication.
    return Preconditions.checkNotNull(
        AppModule4.createRemoteCommunication(urlProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteCommunicationService> create(
      Provider<String> urlProvider, Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    // Each call yields a new factory holding these two Providers.
    return new RemoteClientFactory(urlProvider, okHttpClientProvider);
  }
}

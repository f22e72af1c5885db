/*
 * Supplies a RemoteService by passing a RemoteCommunicationService to
 * AppModule4.createRemoteService. RemoteClientFactory in this package supplies that input type
 * from a String and an OkHttpClient, so the chain can run String and OkHttpClient, then
 * RemoteCommunicationService, then RemoteService.
 */
package de.torvatec.connected.lib.injection2;

import com.torvatec.remote.RemoteCommunicationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import javax.inject.Provider;

public final class VehicleDataFactory implements Factory<RemoteService> {
  private final Provider<RemoteCommunicationService> remoteClientProvider;

  @Override
  public RemoteService get() {
    return provideVehicleData();
  }

  public VehicleDataFactory(Provider<RemoteCommunicationService> remoteClientProvider) {
    // This check runs only when JVM assertions are on.
    assert remoteClientProvider != null;
    this.remoteClientProvider = remoteClientProvider;
  }

  public RemoteService provideVehicleData() {
    // The client is read from its Provider on every get(), and a null RemoteService throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        AppModule4.createRemoteService(remoteClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteService> create(Provider<RemoteCommunicationService> remoteClientProvider) {
    return new VehicleDataFactory(remoteClientProvider);
  }
}

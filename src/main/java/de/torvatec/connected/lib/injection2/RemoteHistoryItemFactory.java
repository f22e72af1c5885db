/*
 * Supplies a RemoteHistoryService built by AppModule4.createRemoteHistoryService from a
 * RemoteService and an Integer. Both are read anew from their Providers on each get().
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.remote_history.service.RemoteHistoryService;
import javax.inject.Provider;

public final class RemoteHistoryItemFactory implements Factory<RemoteHistoryService> {
  private final Provider<RemoteService> remoteServiceProvider;

  /**
   * The Integer is passed through unchanged. No range or null check happens in this class.
   */
  private final Provider<Integer> countProvider;

  @Override
  public RemoteHistoryService get() {
    return provideRemoteHistoryItem();
  }

  public RemoteHistoryItemFactory(
      Provider<RemoteService> remoteServiceProvider, Provider<Integer> countProvider) {
    // These asserts run only with JVM assertions enabled.
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert countProvider != null;
    this.countProvider = countProvider;
  }

  public RemoteHistoryService provideRemoteHistoryItem() {
    // The RemoteService comes first and the Integer second, matching createRemoteHistoryService. A
    // null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        AppModule4.createRemoteHistoryService(remoteServiceProvider.get(), countProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteHistoryService> create(
      Provider<RemoteService> remoteServiceProvider, Provider<Integer> countProvider) {
    return new RemoteHistoryItemFactory(remoteServiceProvider, countProvider);
  }
}

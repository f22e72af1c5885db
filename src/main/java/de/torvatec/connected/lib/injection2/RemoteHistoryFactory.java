package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_history.repository.RemoteHistoryRepository;
import de.torvatec.connected.lib.remote_history.service.RemoteHistoryService;
import javax.inject.Provider;

/**
 * Builds the remote history repository (storage plus service) from a history repository and a history service. Both are fetched
 * on every get().
 */
public final class RemoteHistoryFactory implements Factory<de.torvatec.connected.lib.remote_history.repository2.RemoteHistoryRepository> {
  private final Provider<RemoteHistoryRepository> historyRepositoryProvider;

  private final Provider<RemoteHistoryService> historyConfigProvider;

  @Override
  public de.torvatec.connected.lib.remote_history.repository2.RemoteHistoryRepository get() {
    return provideRemoteHistory();
  }

  public RemoteHistoryFactory(
      Provider<RemoteHistoryRepository> historyRepositoryProvider,
      Provider<RemoteHistoryService> historyConfigProvider) {
    // These asserts are skipped without -ea, in which case a null provider fails on first get()
    // instead.
    assert historyRepositoryProvider != null;
    this.historyRepositoryProvider = historyRepositoryProvider;
    assert historyConfigProvider != null;
    this.historyConfigProvider = historyConfigProvider;
  }

  public de.torvatec.connected.lib.remote_history.repository2.RemoteHistoryRepository provideRemoteHistory() {
    // The repository comes first and the service second, matching createRemoteHistoryRepository. The manager
    // is never cached here, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        AppModule4.createRemoteHistoryRepository(historyRepositoryProvider.get(), historyConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call returns a new factory that holds these two providers.
   */
  public static Factory<de.torvatec.connected.lib.remote_history.repository2.RemoteHistoryRepository> create(
      Provider<RemoteHistoryRepository> historyRepositoryProvider,
      Provider<RemoteHistoryService> historyConfigProvider) {
    return new RemoteHistoryFactory(historyRepositoryProvider, historyConfigProvider);
  }
}

/*
 * Supplies RemoteHistoryRepository for injection: each get() reads a Session2 from its Provider
 * and passes it to AppModule3.createRemoteHistory, which builds a new RemoteHistoryRepositoryImpl.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.remote_history.repository.RemoteHistoryRepository;
import javax.inject.Provider;

/**
 * Injection factory.
 */
public final class RemoteHistoryProvider implements Factory {

    private final Provider<Session2> session2Provider;

    public RemoteHistoryProvider(Provider<Session2> session2Provider) {
        // Only checked with JVM assertions on; without them a null Provider fails later in
        // provideRemoteHistory.
        assert session2Provider != null;
        this.session2Provider = session2Provider;
    }

    @Override
    public Object get() {
        return provideRemoteHistory();
    }

    public RemoteHistoryRepository provideRemoteHistory() {
        // A null result throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                AppModule3.createRemoteHistory(session2Provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RemoteHistoryRepository> create(
            Provider<Session2> session2Provider) {
        return new RemoteHistoryProvider(session2Provider);
    }
}

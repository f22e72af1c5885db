package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.lifecycle2.AppLifecycleState;

/**
 * Stateless factory for an rx Subject typed on AppLifecycleState; create() returns the shared
 * INSTANCE.
 */
public final class SubjectFactory implements Factory<rx.subjects.Subject<AppLifecycleState, AppLifecycleState>> {
    private static final SubjectFactory INSTANCE = new SubjectFactory();

    @Override
    public rx.subjects.Subject<AppLifecycleState, AppLifecycleState> get() {
        return createReplaySubject();
    }

    public rx.subjects.Subject<AppLifecycleState, AppLifecycleState> createReplaySubject() {
        // Each get() calls createReplaySubject again, so callers share one subject only if the graph
        // caches this binding.
        return Preconditions.checkNotNull(AppModule2.createReplaySubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<rx.subjects.Subject<AppLifecycleState, AppLifecycleState>> create() {
        return INSTANCE;
    }
}

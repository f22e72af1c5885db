/*
 * Supplies the AppForegroundProvider by asking AppModule.createLifecycleService, which builds a
 * new ApplicationLifecycleService each time.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.services.AppForegroundProvider;

public final class LifecycleServiceFactory implements Factory<AppForegroundProvider> {
    private final AppModule module;

    public LifecycleServiceFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AppForegroundProvider get() {
        // Because the module constructs a fresh object per call, repeated get() calls return
        // separate instances and the null check cannot fail.
        return Preconditions.checkNotNull(this.module.createLifecycleService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppForegroundProvider> create(AppModule module) {
        return new LifecycleServiceFactory(module);
    }
}

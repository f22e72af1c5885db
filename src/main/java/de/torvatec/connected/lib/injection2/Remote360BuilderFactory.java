/*
 * A Dagger factory that yields a PublicKeyViewModel by passing the current SchedulerProvider value
 * to Remote360Builder.createRemote360 on each get. The builder is fixed at construction, while the
 * scheduler is resolved per call through its Provider.
 */
package de.torvatec.connected.lib.injection2;

import javax.inject.Provider;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote360.viewmodel.PublicKeyViewModel;

public final class Remote360BuilderFactory implements dagger.internal.Factory<PublicKeyViewModel> {
    private final Remote360Builder remote360Builder;

    private final Provider<SchedulerProvider> schedulerProvider;

    public Remote360BuilderFactory(Remote360Builder remote360Builder, Provider<SchedulerProvider> schedulerProvider) {
        // Java asserts run only when assertions are enabled; otherwise a null argument is stored
        // and fails later, at get.
        assert remote360Builder != null;
        this.remote360Builder = remote360Builder;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public PublicKeyViewModel get() {
        return provideRemote360();
    }

    public PublicKeyViewModel provideRemote360() {
        // checkNotNull rejects a null builder result with a NullPointerException carrying this
        // message.
        return dagger.internal.Preconditions.checkNotNull(remote360Builder.createRemote360(schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<PublicKeyViewModel> create(Remote360Builder remote360Builder, Provider<SchedulerProvider> schedulerProvider) {
        return new Remote360BuilderFactory(remote360Builder, schedulerProvider);
    }
}

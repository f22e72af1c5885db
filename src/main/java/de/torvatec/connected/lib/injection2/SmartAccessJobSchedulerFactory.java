/*
 * Supplies a SmartAccessJobServiceScheduler by passing the Context from contextProvider to
 * provideSmartAccessJobServiceScheduler. Each get repeats both calls, so the scheduler is not kept
 * here, and sharing depends on how the caller scopes it.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessJobServiceScheduler;

import javax.inject.Provider;

public final class SmartAccessJobSchedulerFactory implements Factory<SmartAccessJobServiceScheduler> {
    private final SmartAccessModule module;
    private final Provider<Context> contextProvider;

    public SmartAccessJobSchedulerFactory(SmartAccessModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SmartAccessJobServiceScheduler get() {
        // The Context is fetched on each call and never stored, so this factory keeps only the
        // provider. A null scheduler throws NullPointerException.
        return Preconditions.checkNotNull(module.provideSmartAccessJobServiceScheduler(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SmartAccessJobServiceScheduler> create(SmartAccessModule module, Provider<Context> contextProvider) {
        return new SmartAccessJobSchedulerFactory(module, contextProvider);
    }
}

/*
 * Provides Resources by reading the Context provider and asking AppModule for that context's
 * resources on each get().
 */
package de.prinolix.bmw.humorbot50.di.module;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesFactory implements Factory<Resources> {
    private final AppModule module;
    private final Provider<Context> context;

    public ResourcesFactory(AppModule module, Provider<Context> context) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
    }

    @Override
    public Resources get() {
        return provideResources();
    }

    public Resources provideResources() {
        // The context is resolved on every call, not once at creation. AppModule already rejects
        // null resources, so this check repeats that one.
        return Preconditions.checkNotNull(module.provideResources(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Resources> create(AppModule module, Provider<Context> context) {
        return new ResourcesFactory(module, context);
    }
}

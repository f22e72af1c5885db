/*
 * Supplies Resources from the Context its provider gives, through AppModule.getResources, which
 * uses that argument rather than the module's stored Context.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesFactory implements Factory<Resources> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ResourcesFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Resources get() {
        // The Context is resolved first and then passed in; a null Resources result throws
        // NullPointerException via checkNotNull.
        return Preconditions.checkNotNull(this.module.getResources(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Resources> create(AppModule module, Provider<Context> contextProvider) {
        return new ResourcesFactory(module, contextProvider);
    }
}

/*
 * Supplies the ClipboardManager by taking a Context from its provider and asking
 * AppModule.getClipboardManager to look the service up from it.
 */
package de.torvatec.connected.lib.injection2;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClipboardManagerFactory implements Factory<ClipboardManager> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ClipboardManagerFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ClipboardManager get() {
        // The service is looked up from the provided Context, not from AppModule's stored one; a
        // null lookup result throws NullPointerException via checkNotNull.
        return Preconditions.checkNotNull(this.module.getClipboardManager(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ClipboardManager> create(AppModule module, Provider<Context> contextProvider) {
        return new ClipboardManagerFactory(module, contextProvider);
    }
}

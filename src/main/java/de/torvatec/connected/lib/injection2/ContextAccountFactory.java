package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.AccountStore;

import javax.inject.Provider;

/**
 * Dagger factory for AccountStore; no instance is cached, so every get() calls
 * AppModule2.provideAccount with the current Context.
 */
public final class ContextAccountFactory implements Factory<AccountStore> {
    private final Provider<Context> contextProvider;

    @Override
    public AccountStore get() {
        return provideAccount();
    }

    public ContextAccountFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public AccountStore provideAccount() {
        // Null from provideAccount fails fast with NullPointerException carrying the message
        // below.
        return Preconditions.checkNotNull(AppModule2.provideAccount(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountStore> create(Provider<Context> contextProvider) {
        return new ContextAccountFactory(contextProvider);
    }
}

/*
 * Supplies an IIpaTokenFactory from LibraryModule.createIpaAccessTokenFactory rather than from
 * AppModule2. create() returns one static INSTANCE, and each get() calls the module method anew.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.alexa.factory.IIpaTokenFactory;

public final class IpaTokenFactoryFactory implements Factory<IIpaTokenFactory> {
    private static final IpaTokenFactoryFactory INSTANCE = new IpaTokenFactoryFactory();

    @Override
    public IIpaTokenFactory get() {
        return provideIpaTokenFactory();
    }

    public IIpaTokenFactory provideIpaTokenFactory() {
        // A null token factory throws NullPointerException instead of reaching the graph.
        return Preconditions.checkNotNull(LibraryModule.createIpaAccessTokenFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IIpaTokenFactory> create() {
        return INSTANCE;
    }
}

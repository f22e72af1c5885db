/*
 * Dagger-style factory that turns a Provider of the ConnectedApp into a ContentResolver. On each
 * get() call it passes the app to ContentModule.provideContentResolver and rejects a null result.
 */
package de.torvatec.connected.lib.injection2;

import android.content.ContentResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.ConnectedApp;
import javax.inject.Provider;

public final class ContentResolverFactory implements Factory
{
    private final Provider<ConnectedApp> appProvider;

    public ContentResolverFactory(final Provider<ConnectedApp> appProvider)
    {
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    @Override
    public Object get()
    {
        return provideContentResolver();
    }

    public ContentResolver provideContentResolver()
    {
        // If the module returns a null resolver, this throws NullPointerException with the
        // message, so callers never receive null.
        return Preconditions.checkNotNull(ContentModule.provideContentResolver(appProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContentResolver> create(final Provider<ConnectedApp> appProvider)
    {
        return new ContentResolverFactory(appProvider);
    }
}

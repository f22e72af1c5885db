/*
 * Dagger-style factory that turns a Resources provider into a ContactsCursorReader. It calls
 * ContentModule.provideCursorReader, which builds a new DefaultContactsCursorReader around the
 * resources on every get() call.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.i.contacts.provider.ContactsCursorReader;
import javax.inject.Provider;

public final class ResourcesSourceFactory implements Factory
{
    private final Provider<Resources> resourcesProvider;

    public ResourcesSourceFactory(final Provider<Resources> resourcesProvider)
    {
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Object get()
    {
        return provideResourcesSource();
    }

    public ContactsCursorReader provideResourcesSource()
    {
        // Resources are fetched from the provider on each call and passed to the module. A null
        // result would throw NullPointerException with this message.
        return Preconditions.checkNotNull(
                ContentModule.provideCursorReader(resourcesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContactsCursorReader> create(final Provider<Resources> resourcesProvider)
    {
        return new ResourcesSourceFactory(resourcesProvider);
    }
}

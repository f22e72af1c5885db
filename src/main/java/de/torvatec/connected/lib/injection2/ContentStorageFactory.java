/*
 * Dagger-style factory for the contacts data source. It holds providers for the cursor reader, the
 * session controller and the content resolver, and on each get() it resolves all three and hands
 * them to ContentModule.provideContactsDataSource. The result is checked for null before it is
 * returned. Nothing is cached here, so every get() call builds a new ContactsProvider through the
 * module.
 */
package de.torvatec.connected.lib.injection2;

import android.content.ContentResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.i.contacts.provider.ContactsCursorReader;
import de.torvatec.connected.lib.i.contacts.provider.ContactsDataSource;
import de.torvatec.connected.lib.permission.SessionController;
import javax.inject.Provider;

public final class ContentStorageFactory implements Factory
{
    private final Provider<ContactsCursorReader> contactsCursorReaderProvider;
    private final Provider<SessionController> sessionControllerProvider;
    private final Provider<ContentResolver> resolverProvider;

    public ContentStorageFactory(
            final Provider<ContactsCursorReader> contactsCursorReaderProvider,
            final Provider<SessionController> sessionControllerProvider,
            final Provider<ContentResolver> resolverProvider)
    {
        // The asserts run only when assertions are enabled. Without them a null provider is
        // stored, and the failure shows up later as a NullPointerException inside
        // provideContentStorage.
        assert contactsCursorReaderProvider != null;
        this.contactsCursorReaderProvider = contactsCursorReaderProvider;
        assert sessionControllerProvider != null;
        this.sessionControllerProvider = sessionControllerProvider;
        assert resolverProvider != null;
        this.resolverProvider = resolverProvider;
    }

    @Override
    public Object get()
    {
        return provideContentStorage();
    }

    /**
     * The three providers map to the cursor reader, the session controller and the resolver, in
     * that order. The order must follow the module
     * signature.
     */
    public ContactsDataSource provideContentStorage()
    {
        return Preconditions.checkNotNull(
                ContentModule.provideContactsDataSource(contactsCursorReaderProvider.get(),
                        sessionControllerProvider.get(),
                        resolverProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point with the same parameter order as the constructor; it returns the factory
     * typed as Factory<ContactsDataSource>.
     */
    public static Factory<ContactsDataSource> create(
            final Provider<ContactsCursorReader> contactsCursorReaderProvider,
            final Provider<SessionController> sessionControllerProvider,
            final Provider<ContentResolver> resolverProvider)
    {
        return new ContentStorageFactory(contactsCursorReaderProvider, sessionControllerProvider,
                resolverProvider);
    }
}

/*
 * Static provider methods that build the objects used to read content: the application's
 * ContentResolver, a cursor reader built over Resources, and a contacts data source that combines
 * those two with a SessionController. The factories in this package call these methods and add
 * null checks around the results.
 */
package de.torvatec.connected.lib.injection2;

import android.content.ContentResolver;
import android.content.res.Resources;
import de.torvatec.connected.lib.ConnectedApp;
import de.torvatec.connected.lib.i.contacts.provider.ContactsCursorReader;
import de.torvatec.connected.lib.i.contacts.provider.ContactsDataSource;
import de.torvatec.connected.lib.i.contacts.provider.ContactsProvider;
import de.torvatec.connected.lib.i.contacts.provider.DefaultContactsCursorReader;
import de.torvatec.connected.lib.permission.SessionController;

public class ContentModule
{
    public static ContentResolver provideContentResolver(ConnectedApp application)
    {
        return application.getContentResolver();
    }

    public static ContactsCursorReader provideCursorReader(Resources resources)
    {
        return new DefaultContactsCursorReader(resources);
    }

    public static ContactsDataSource provideContactsDataSource(
            ContactsCursorReader contentResolverWrapper,
            SessionController source,
            ContentResolver resolverWrapper)
    {
        // The constructor takes the arguments in a different order: the SessionController first,
        // then the cursor reader, then the resolver.
        return new ContactsProvider(source, contentResolverWrapper, resolverWrapper);
    }
}

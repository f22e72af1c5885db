/*
 * Base for the tests' content providers: subclasses supply query, and every write fails.
 */
package de.torvatec.connected.lib.a4a;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;

/** A provider of the phone's data in the tests that the app only reads: it answers queries, and changes nothing (a test may add its own inserts). */
public abstract class ReadOnlyProvider extends ContentProvider {

    /**
     * Returning true reports the provider as created, so its queries are served.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Writes throw UnsupportedOperationException, so an app that inserts, deletes or updates here
     * fails the test instead of changing the held data.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}

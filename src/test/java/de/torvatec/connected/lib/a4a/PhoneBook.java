package de.torvatec.connected.lib.a4a;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * The phone's contacts provider (ContactsContract's authority, which Robolectric does not provide): the
 * phone numbers of the contacts it holds, as rows of ContactsContract.CommonDataKinds.Phone.
 */
public final class PhoneBook extends ContentProvider {

    private static final String[] COLUMNS = {"_id", "contact_id", "display_name", "has_phone_number", "data1", "data2", "data3", "data4"};

    private static final List<Object[]> PHONES = new ArrayList<>();

    /** The phone holds the contacts (name, mobile number, ...) and nothing else. */
    public static void holds(String... namesAndNumbers) {
        PHONES.clear();
        for (int i = 0; i < namesAndNumbers.length; i += 2) {
            PHONES.add(new Object[] {i, i, namesAndNumbers[i], 1, namesAndNumbers[i + 1],
                    ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, null, namesAndNumbers[i + 1].replace(" ", "")});
        }
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
            PHONES.stream().sorted((a, b) -> ((String) a[2]).compareTo((String) b[2])).forEach(cursor::addRow);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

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

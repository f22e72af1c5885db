/*
 * Serves a fixed list of contacts to the app under test through the contacts authority. A test
 * first calls holds, which replaces the shared static list and registers the provider, and may
 * then call mail to add an address to contacts already held. The app's queries read that list
 * through query. The list is static, so it outlives any one provider instance, and each test must
 * call holds to start from its own contacts.
 */
package de.torvatec.connected.lib.a4a;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/**
 * The phone's contacts provider (ContactsContract's authority, which Robolectric does not provide): the contacts
 * it holds, their phone numbers (rows of ContactsContract.CommonDataKinds.Phone) and e-mail addresses (of Email).
 */
public final class PhoneBook extends ReadOnlyProvider {

    private static final List<Map<String, Object>> CONTACTS = new ArrayList<>();

    /** The phone holds the contacts (name, mobile number, ...) and nothing else. */
    public static void holds(String... namesAndNumbers) {
        CONTACTS.clear();
        // Arguments come in name, number pairs, and an odd count throws at the missing number.
        for (int i = 0; i < namesAndNumbers.length; i += 2) {
            Map<String, Object> contact = new HashMap<>();
            // Ids count from 1 in argument order, so the second pair gets _id and contact_id 2.
            // Both are Longs, which query turns into text before matching a selection argument.
            contact.put("_id", CONTACTS.size() + 1L);
            contact.put("contact_id", CONTACTS.size() + 1L);
            contact.put("display_name", namesAndNumbers[i]);
            contact.put("has_phone_number", 1);
            contact.put("data1", namesAndNumbers[i + 1]);
            contact.put("data2", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            // data4 keeps the number without spaces, so "+1 23" becomes "+123", while data1 keeps
            // it as given.
            contact.put("data4", namesAndNumbers[i + 1].replace(" ", ""));
            CONTACTS.add(contact);
        }
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
    }

    /** The contact of the name (held already) has the e-mail address too. */
    public static void mail(String name, String email) {
        // Every contact with exactly that name gets the address, and with no match nothing
        // changes. Call it after holds, which clears the list.
        CONTACTS.stream().filter(contact -> contact.get("display_name").equals(name)).forEach(contact -> contact.put("email", email));
    }

    /** The contacts, their phones or their e-mail addresses (of the contact_id asked for, else all), by name. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        boolean email = uri.equals(ContactsContract.CommonDataKinds.Email.CONTENT_URI);
        if (email || uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) || uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
            // Rows come out sorted by display name. Only selectionArgs[0] is compared with
            // contact_id, and the selection text is ignored. For the e-mail URI, only contacts
            // that mail gave an address are kept.
            CONTACTS.stream().sorted(Comparator.comparing(contact -> (String) contact.get("display_name")))
                    .filter(contact -> selectionArgs == null || String.valueOf(contact.get("contact_id")).equals(selectionArgs[0]))
                    .filter(contact -> !email || contact.containsKey("email")).forEach(contact -> {
                        MatrixCursor.RowBuilder row = cursor.newRow();
                        for (String column : projection) {
                            // For the e-mail URI the data1 column carries the address instead of
                            // the number, and any column a contact lacks comes back null.
                            row.add(email && column.equals("data1") ? contact.get("email") : contact.get(column));
                        }
                    });
        }
        return cursor;
    }
}

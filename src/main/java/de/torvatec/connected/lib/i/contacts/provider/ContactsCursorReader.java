/*
 * Supplies the column lists, the postal-address selection with its arguments, and the cursor value
 * reading that ContactsProvider's queries rely on.
 */
package de.torvatec.connected.lib.i.contacts.provider;

import android.database.Cursor;

public interface ContactsCursorReader {
    String[] getAddressProjection();

    String getAddressSelection();

    String[] getAddressSelectionArgs();

    String getColumnValue(Cursor cursor, String columnName);

    String[] getPhoneProjection();

    String getPhoneTypeLabel(Cursor cursor);
}

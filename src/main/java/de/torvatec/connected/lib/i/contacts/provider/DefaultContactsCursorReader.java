/*
 * Default ContactsCursorReader for the Android contacts provider. It gives fixed projections for
 * phone and postal queries, a selection that restricts rows to the postal-address MIME type, and
 * cursor reading that tolerates a null or closed cursor. getPhoneTypeLabel turns the stored type
 * code and custom label into display text using the given Resources.
 */
package de.torvatec.connected.lib.i.contacts.provider;

import android.content.res.Resources;
import android.database.Cursor;
import android.provider.ContactsContract;

public class DefaultContactsCursorReader implements ContactsCursorReader {
    /**
     * Contains contact_id, display_name, data1, data2 and data3, which getAddressContacts reads by
     * name.
     */
    private static final String[] addressProjection = new String[]{"mimetype", "contact_id", "_id", "display_name", "data2", "data3", "data1"};
    private static final String[] phoneProjection = new String[]{"_id", "display_name", "data1", "data4", "data2", "data3"};
    /**
     * The single argument bound to the "mimetype = ?" selection, so only postal-address rows are
     * returned.
     */
    private String[] addressMimeTypes = new String[]{"vnd.android.cursor.item/postal-address_v2"};
    private Resources resources;

    public DefaultContactsCursorReader(Resources resources) {
        this.resources = resources;
    }

    @Override
    public String[] getPhoneProjection() {
        return phoneProjection;
    }

    @Override
    public String getColumnValue(Cursor cursor, String columnName) {
        String columnValue = null;
        // A null or closed cursor yields null instead of throwing.
        if (cursor != null && !cursor.isClosed()) {
            columnValue = cursor.getString(cursor.getColumnIndex(columnName));
        }
        return columnValue;
    }

    @Override
    public String getPhoneTypeLabel(Cursor cursor) {
        String phoneTypeLabel = null;
        if (cursor != null && !cursor.isClosed()) {
            int phoneType = cursor.getInt(cursor.getColumnIndex("data2"));
            String customLabel = cursor.getString(cursor.getColumnIndex("data3"));
            Resources resources = this.resources;
            // The platform picks a localized label for a predefined type code and uses customLabel
            // only for the custom type.
            phoneTypeLabel = ContactsContract.CommonDataKinds.Phone.getTypeLabel(resources, phoneType, customLabel).toString();
        }
        return phoneTypeLabel;
    }

    @Override
    public String[] getAddressProjection() {
        return addressProjection;
    }

    @Override
    public String[] getAddressSelectionArgs() {
        return this.addressMimeTypes;
    }

    @Override
    public String getAddressSelection() {
        return "mimetype = ?";
    }
}

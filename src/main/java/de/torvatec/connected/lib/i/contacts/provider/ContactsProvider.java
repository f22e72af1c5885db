package de.torvatec.connected.lib.i.contacts.provider;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Contacts;

import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.i.contacts.model.Contact;
import de.torvatec.connected.lib.errors.ConnectionException2;
import de.torvatec.connected.lib.permission.SessionController;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads phone, e-mail and postal data from the device contacts through a ContentResolver.
 */
public class ContactsProvider implements ContactsDataSource {
    private static final Logger logger = LoggerFactory.getLogger("console");
    private final ContactsCursorReader cursorReader;
    private final ContentResolver contentResolver;
    private final SessionController permissionChecker;

    private static class ContactPhone {
        String normalizedPhoneNumber;
        String phoneNumber;
        String phoneType;

        private ContactPhone() {
        }
    }

    public ContactsProvider(SessionController permissionChecker, ContactsCursorReader cursorReader, ContentResolver contentResolver) {
        this.permissionChecker = permissionChecker;
        this.cursorReader = cursorReader;
        this.contentResolver = contentResolver;
    }

    @Override
    public Single<List<Contact>> getPhoneContacts() {
        // The query runs inside the subscription, and any exception, including a missing
        // permission, reaches the subscriber as an error.
        return Single.just(new SingleOnSubscribe<List<Contact>>() {
            @Override
            public final void subscribe(SingleEmitter<List<Contact>> emitter) {
                try {
                    emitter.onSuccess(ContactsProvider.this.queryContacts());
                } catch (Exception exception) {
                    emitter.onSuccess(exception);
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Blocks until the permission checker emits its first ready value; throws SecurityException if
     * that value is false.
     */
    private List<Contact> queryContacts() throws SecurityException {
        boolean readContactsPermissionGranted = ((Boolean) this.permissionChecker.observeReady().getValue()).booleanValue();
        if (!readContactsPermissionGranted) {
            throw new SecurityException("No permission to read contacts.");
        }
        List<Contact> contacts = new ArrayList();
        String[] contactProjection = this.cursorReader.getPhoneProjection();
        Cursor contactCursor = null;
        try {
            // One row per phone number, so a contact with two numbers yields two contacts with the
            // same name.
            contactCursor = this.contentResolver.query(Phone.CONTENT_URI, contactProjection, "has_phone_number>0", null, "display_name ASC");
            if (contactCursor != null) {
                while (contactCursor.moveToNext()) {
                    String id = this.cursorReader.getColumnValue(contactCursor, "_id");
                    String name = this.cursorReader.getColumnValue(contactCursor, "display_name");
                    // Rows without an id or display name are skipped.
                    if (!(id == null || id.isEmpty() || name == null || name.isEmpty())) {
                        String phoneNumber = this.cursorReader.getColumnValue(contactCursor, "data1");
                        String normalizedNumber = this.cursorReader.getColumnValue(contactCursor, "data4");
                        String phoneType = this.cursorReader.getPhoneTypeLabel(contactCursor);
                        // A row is kept if either the number or its normalized form is present.
                        if (phoneNumber != null || normalizedNumber != null) {
                            contacts.add(new Contact(id, name, phoneNumber, normalizedNumber, null, null, null, phoneType, Contact.AddressType.NONE));
                        }
                    }
                }
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            if (contactCursor != null && !contactCursor.isClosed()) {
                contactCursor.close();
            }
        }
        return contacts;
    }

    @Override
    public List<Contact> searchContacts(String searchPattern) {
        String lowerCaseEmailPattern = searchPattern.toLowerCase(Locale.getDefault());
        List<Contact> contacts = new ArrayList();
        ContentResolver contentResolver = this.contentResolver;
        Uri contactsUri = Contacts.CONTENT_URI;
        String[] projection = new String[]{"_id", "display_name", "has_phone_number"};
        Cursor contactsCursor = contentResolver.query(contactsUri, projection, "has_phone_number>0", null, null);
        if (contactsCursor != null) {
            try {
                while (contactsCursor.moveToNext()) {
                    String id = contactsCursor.getString(0);
                    String name = contactsCursor.getString(1);
                    if (!(id == null || id.isEmpty() || name == null || name.isEmpty())) {
                        List<String> emails = queryEmails(id, this.contentResolver);
                        // Each of the contact's phone numbers produces its own result, and the
                        // matched pattern is stored as the e-mail address.
                        if (!emails.isEmpty() && emails.contains(lowerCaseEmailPattern)) {
                            for (ContactPhone contactPhone : queryAddresses(id, this.contentResolver)) {
                                String phoneNumber = contactPhone.phoneNumber;
                                String normalizedNumber = contactPhone.normalizedPhoneNumber;
                                String phoneType = contactPhone.phoneType;
                                contacts.add(new Contact(id, name, phoneNumber, normalizedNumber, lowerCaseEmailPattern, null, null, phoneType, Contact.AddressType.NONE));
                            }
                        }
                    }
                }
            } finally {
                if (!contactsCursor.isClosed()) {
                    contactsCursor.close();
                }
            }
        }
        return contacts;
    }

    @Override
    public Single<List<Contact>> getAddressContacts() {
        // Runs on whichever scheduler the subscriber uses, since no scheduler is set here.
        return Single.fromCallable(new Callable<List<Contact>>() {
            @Override
            public List<Contact> call() throws Exception {
                Cursor addressContactsCursor = ContactsProvider.this.contentResolver.query(StructuredPostal.CONTENT_URI,
                        ContactsProvider.this.cursorReader.getAddressProjection(),
                        ContactsProvider.this.cursorReader.getAddressSelection(),
                        ContactsProvider.this.cursorReader.getAddressSelectionArgs(), null);
                // A null cursor means the query failed, which differs from an empty result;
                // subscribers receive a ConnectionException.
                if (addressContactsCursor == null) {
                    logger.error("ContactsCursor is null.");
                    throw new ConnectionException2("ContactsCursor is null. Contacts query exited with an error.");
                }
                // Keyed by address type, address and name so duplicate rows are dropped
                Set<ContactKey> contacts = new HashSet<>();
                // Column indexes are looked up once, before the loop.
                int contactIdColumn = addressContactsCursor.getColumnIndex("contact_id");
                int nameColumn = addressContactsCursor.getColumnIndex("display_name");
                int addressColumn = addressContactsCursor.getColumnIndex("data1");
                while (addressContactsCursor.moveToNext()) {
                    String contactId = addressContactsCursor.getString(contactIdColumn);
                    String displayName = addressContactsCursor.getString(nameColumn);
                    String address = addressContactsCursor.getString(addressColumn);
                    // A row needs a contact id, a name and an address, none of them empty.
                    if (contactId != null && !contactId.isEmpty() && displayName != null && !displayName.isEmpty()
                            && address != null && !address.isEmpty()) {
                        String label = addressContactsCursor.getString(addressContactsCursor.getColumnIndex("data3"));
                        int addressTypeValue = addressContactsCursor.getInt(addressContactsCursor.getColumnIndex("data2"));
                        // Line breaks in the address become ", ", so "1 Main St\nTown" becomes "1
                        // Main St, Town".
                        Contact contact = new Contact(contactId, displayName, null, null, null,
                                address.replace("\n", ", "), label, null,
                                Contact.AddressType.requestCorrespondingAddressType(addressTypeValue));
                        // If an equal key is already present, HashSet keeps the first contact and
                        // drops this one.
                        contacts.add(new ContactKey(contact));
                    }
                }
                addressContactsCursor.close();
                // Order follows the hash set, not the cursor.
                List<Contact> uniqueContacts = new ArrayList<>();
                for (ContactKey key : contacts) {
                    uniqueContacts.add(key.getContact());
                }
                logger.debug("Found " + uniqueContacts.size() + " contacts with address fields.");
                return uniqueContacts;
            }
        });
    }

    /**
     * Reads a contact's phone numbers; a missing normalized number falls back to the raw number,
     * and a missing type becomes "".
     */
    private List<ContactPhone> queryAddresses(String id, ContentResolver contentResolver) {
        List<ContactPhone> addresses = new ArrayList();
        Cursor cursor = contentResolver.query(Phone.CONTENT_URI, new String[]{"data1", "data4", "data2"}, "contact_id = ?", new String[]{id}, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String phoneNumber = cursor.getString(0);
                    String normalizedNumber = cursor.getString(1);
                    String phoneType = cursor.getString(2);
                    // Rows without a number are skipped.
                    if (!StringUtils.isNullOrEmpty(phoneNumber)) {
                        ContactPhone contactPhone = new ContactPhone();
                        contactPhone.phoneNumber = phoneNumber;
                        if (StringUtils.isNullOrEmpty(normalizedNumber)) {
                            normalizedNumber = phoneNumber;
                        }
                        contactPhone.normalizedPhoneNumber = normalizedNumber;
                        if (StringUtils.isNullOrEmpty(phoneType)) {
                            phoneType = "";
                        }
                        contactPhone.phoneType = phoneType;
                        addresses.add(contactPhone);
                    }
                }
            } finally {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return addresses;
    }

    /**
     * Returns the contact's non-empty e-mail addresses in lower case, so they compare with the
     * lower-cased search pattern.
     */
    private List<String> queryEmails(String id, ContentResolver contentResolver) {
        List<String> addresses = new ArrayList();
        Cursor emailCursor = contentResolver.query(Email.CONTENT_URI, new String[]{"data1"}, "contact_id = ?", new String[]{id}, null);
        if (emailCursor != null) {
            try {
                while (emailCursor.moveToNext()) {
                    String emailAddress = emailCursor.getString(0);
                    if (!StringUtils.isNullOrEmpty(emailAddress)) {
                        addresses.add(emailAddress.toLowerCase(Locale.getDefault()));
                    }
                }
            } finally {
                if (!emailCursor.isClosed()) {
                    emailCursor.close();
                }
            }
        }
        return addresses;
    }
}

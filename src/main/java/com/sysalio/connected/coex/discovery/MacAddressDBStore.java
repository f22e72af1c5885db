/*
 * Keeps Bluetooth MAC addresses paired with a head-unit type in one SQLite table, one row per
 * address. Every method trims and upper-cases the address before using it as the key, so " aa:bb"
 * and "AA:BB" name the same row. All database access goes through a lazily created DatabaseHelper
 * singleton bound to the application context. That helper creates the table on first open and
 * drops and recreates it when DATABASE_VERSION changes. save first checks hasMacAddress, so an
 * address that is already stored keeps the type it was first saved with.
 */
package com.sysalio.connected.coex.discovery;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import timber.log.Timber;

/**
 * Store and fetch MAC Address.
 */
public class MacAddressDBStore implements MacAddressStore {

    private static final String COLUMN_NAME_MAC_ADDRESS = "address";
    private static final String COLUMN_NAME_HU_TYPE = "hutype";
    private static final String DATABASE_NAME = "MAC.db";
    private static final String TABLE_NAME = "macaddress";
    private static final int DATABASE_VERSION = 1;

    /**
     * The address column is the primary key, so the table holds at most one row per normalized
     * address; hutype is free text here, but save only ever writes LEGACY or MGU.
     */
    private static final String SQL_CREATE_ENTRIES = "" + //
            "CREATE TABLE " + TABLE_NAME + " ( " + //
            COLUMN_NAME_MAC_ADDRESS + " TEXT primary key , " + //
            COLUMN_NAME_HU_TYPE + " TEXT " + //
            " );";

    private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS " + TABLE_NAME;

    private Context mContext;

    /**
     * Create a new MacAddressDBStore.
     *
     * @param context
     *            the application context for database storage.
     */
    public MacAddressDBStore(Context context) {

        mContext = context;
    }

    @Override
    public String getHuType(String macAddress) {

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = { COLUMN_NAME_HU_TYPE };

        // Same normalization as save, so lookups match stored rows; a null macAddress throws
        // NullPointerException here, while save and delete throw IllegalArgumentException.
        String columnValue = macAddress.trim().toUpperCase();

        // Filter result to return only the row where address = macAddress
        String selection = COLUMN_NAME_MAC_ADDRESS + " = ?";
        String[] selectionArgs = { columnValue };

        SQLiteDatabase db = DatabaseHelper.getInstance(mContext).getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, projection,
                selection,
                selectionArgs,
                null, // don't group the rows
                null, // don't filter by row groups
                null // don't sort
                );

        // No matching row yields null, as MacAddressStore documents; the cursor is closed on both
        // this path and the found path.
        if (cursor.getCount() <= 0) {

            cursor.close();

            return null;
        }

        cursor.moveToFirst();

        // The primary key allows at most one matching row, so the first row is the only one.
        String hutype = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_HU_TYPE));
        cursor.close();

        return hutype;
    }

    @Override
    public void save(String macAddress, String huType) throws IllegalArgumentException {

        Timber.d("save(%s, %s)", macAddress, huType);

        if (macAddress == null) {

            throw new IllegalArgumentException("trying to save a null MAC Address");
        }

        // The match is exact and case-sensitive, so "mgu" or "Legacy" is rejected even though
        // ComponentDiscovery.setCurrentComponent compares ignoring case.
        if (huType == null || !(huType.equals(ComponentDiscovery.LEGACY_COMPONENT)
                || huType.equals(ComponentDiscovery.MGU_COMPONENT))) {

            throw new IllegalArgumentException("The accepted values of the huType are LEGACY_COMPONENT and MGU_COMPONENT");
        }

        // An already stored address is left untouched, so save never changes its type; call delete
        // first to store a different type for the same address.
        if (!hasMacAddress(macAddress)) {

            ContentValues values = new ContentValues();
            values.put(COLUMN_NAME_MAC_ADDRESS, macAddress.trim().toUpperCase());
            values.put(COLUMN_NAME_HU_TYPE, huType);

            SQLiteDatabase db = DatabaseHelper.getInstance(mContext).getWritableDatabase();

            // CONFLICT_REPLACE only matters if a row for this key appears between the
            // hasMacAddress check and this insert; in that case the new type overwrites it.
            db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);

            Timber.d("save.insert(%s, %s)", TABLE_NAME, values.toString());
        } else {

            Timber.d("MacAddress already saved: %s", macAddress);
        }
    }

    @Override
    public void delete(String macAddress) throws IllegalArgumentException {

        if (macAddress == null) {

            throw new IllegalArgumentException("trying to delete a null MAC Address");
        }

        String selection = COLUMN_NAME_MAC_ADDRESS + "=?";
        String[] selectionArgs = { macAddress.trim().toUpperCase() };

        SQLiteDatabase db = DatabaseHelper.getInstance(mContext).getReadableDatabase();

        // Deleting an address that is not stored removes zero rows and raises nothing.
        db.delete(TABLE_NAME, selection, selectionArgs);

        Timber.d("deleted(%s)", macAddress);
    }

    @Override
    public void deleteAll() {

        SQLiteDatabase db = DatabaseHelper.getInstance(mContext).getReadableDatabase();
        // A null where clause removes every row but keeps the table itself.
        db.delete(TABLE_NAME, null, null);
        Timber.d("deleteAll()");
    }

    /**
     * Checks whether the macAddress already exists.
     *
     * @param macAddress
     *            the Mac address to check for.
     *
     * @return true if the MAC address already exists
     */
    private boolean hasMacAddress(String macAddress) {

        String[] projection = { COLUMN_NAME_MAC_ADDRESS };
        String selection = COLUMN_NAME_MAC_ADDRESS + " = ?";
        String[] selectionArgs = { macAddress.trim().toUpperCase() };

        boolean result = false;

        SQLiteDatabase db = DatabaseHelper.getInstance(mContext).getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, projection,
                selection,
                selectionArgs,
                null, // don't group the rows
                null, // don't filter by row groups
                null // don't sort
                );

        if (cursor.getCount() > 0) {

            result = true;
        }

        cursor.close();

        Timber.d("hasMacAddress = %b", result);
        return result;
    }

    /**
     * Describes the SQLiteOpenHelper implementation which creates and opens
     * the MAC address database.
     */
    private final static class DatabaseHelper extends SQLiteOpenHelper {

        /**
         * One helper per process, shared by all MacAddressDBStore instances; getInstance is
         * synchronized so concurrent first calls still create only one.
         */
        private static DatabaseHelper sInstance;

        /**
         * CTOR.
         *
         * @param context
         *            the application {@link Context}.
         */
        private DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        public static synchronized DatabaseHelper getInstance(Context context) {

            if (sInstance == null) {

                // The application context is used, so the long-lived singleton does not keep the
                // caller's context, for example an activity, alive.
                sInstance = new DatabaseHelper(context.getApplicationContext());
            }

            return sInstance;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            db.execSQL(SQL_CREATE_ENTRIES);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // drop the table and create it again, the stored content is not migrated.
            db.execSQL(SQL_DELETE_ENTRIES);
            // Recreates the empty table with the current schema after the drop.
            onCreate(db);
        }

        @Override
        protected void finalize() throws Throwable {

            if (sInstance != null) {

                sInstance.getWritableDatabase().close();
                sInstance.close();
            }
            super.finalize();
        }
    }
}

/*
 * Keeps per-VIN Wi-Fi credentials in a local SQLite table with one row per VIN, and stores each
 * password as AesUtil hex ciphertext. Every method reaches the database through the single
 * DatabaseHelper instance. VINs are trimmed and uppercased before they are written or looked up,
 * while SSIDs are used exactly as given. Reads decrypt passwords, and a row that fails decryption
 * is skipped in lists or returned without its password. save also records the last saved VIN in
 * memory, and getLastConnectedVin returns it.
 */
package com.sysalio.connected.sdk.internal.connectivity.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sysalio.connected.sdk.internal.connectivity.VehicleNetworkInfo;
import com.sysalio.connected.util.logging.LogConfig;

import timber.log.Timber;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

class VehicleNetworkInfoDBStore implements VehicleNetworkInfoStore {

    private static final String COLUMN_NAME_SSID = "ssid";
    private static final String COLUMN_NAME_PASSWORD = "password";
    private static final String COLUMN_NAME_VIN = "vin";
    private static final String TABLE_NAME = "vehiclenetworkinfo";
    /**
     * Raising this number runs onUpgrade, which drops the table and so deletes every stored
     * credential.
     */
    private static final int DATABASE_VERSION = 3;
    private static final String DATABASE_NAME = "VNI.db";
    /**
     * vin is the primary key and ssid is unique, so the table holds at most one row per VIN and at
     * most one per SSID. Writes that collide on either column are resolved by the REPLACE strategy
     * used in save.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + TABLE_NAME + " ( " +
                    COLUMN_NAME_VIN + " TEXT primary key , " +
                    COLUMN_NAME_SSID + " TEXT unique , " +
                    COLUMN_NAME_PASSWORD + " TEXT  );";

    private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS " + TABLE_NAME;

    private Context mContext;
    /**
     * Only save sets this. It holds the VIN exactly as passed to save, untrimmed and in its
     * original case, and it is null until the first save on this instance because it is never read
     * back from the database.
     */
    private String mLastConnectedVin;

    public VehicleNetworkInfoDBStore(Context context) {
        // The application context is kept so that a short-lived caller context is not retained;
        // the same context is what DatabaseHelper.getInstance receives.
        mContext = context.getApplicationContext();

        // Runs after mContext is set because logging reads every row through getAll, which needs
        // the helper.
        logVehicleNetworkInfoDBStore();
    }

    @Override
    public String getLastConnectedVin() {
        Timber.d("getLastConnectedVin -> %s", mLastConnectedVin);

        return mLastConnectedVin;
    }

    private void logVehicleNetworkInfoDBStore() {
        if (LogConfig.sShouldLogStoredVehicleNetworkInfo) {
            // getAll decrypts every password here, even though the log only shows whether each one
            // is null.
            List<VehicleNetworkInfo> infoList = getAll();
            for (VehicleNetworkInfo info : infoList) {
                // the password itself is never written to the log
                Timber.i("VehicleNetworkInfoStore vin: %s | SSID: %s | Password: %s", info.getVin(), info.getSsid(),
                        info.getPassword() == null ? null : "****");
            }
        }
    }

    @Override
    public void save(final VehicleNetworkInfo info) throws GeneralSecurityException {
        // Validation runs before any database access, so a rejected call leaves both the table and
        // mLastConnectedVin unchanged.
        if (info == null) {
            throw new IllegalArgumentException("trying to save a null VehicleNetworkInfo");
        }
        if (info.getVin() == null || info.getVin().equals("")) {
            throw new IllegalArgumentException("Vin cannot be " + (info.getVin() == null ? "null" : "empty"));
        }

        // Gets the data repository in write mode
        if (hasVIN(info.getVin())) {
            // For an existing VIN only ssid and password change; the key column keeps its stored
            // value.
            ContentValues values = new ContentValues();
            values.put(COLUMN_NAME_SSID, info.getSsid());
            // A null password throws NullPointerException inside AesUtil.encrypt before anything
            // is written.
            values.put(COLUMN_NAME_PASSWORD, AesUtil.encrypt(info.getPassword()));

            String selection = COLUMN_NAME_VIN + " LIKE ?";
            // The argument is normalized the same way as the stored key, so it matches the row
            // that hasVIN found.
            String[] selectionArgs = {info.getVin().trim().toUpperCase()};

            // With REPLACE, if the new SSID already belongs to another VIN, SQLite deletes that
            // other row so the unique ssid column still holds. Example: with rows (A, net1) and
            // (B, net2), saving B with net1 leaves only (B, net1).
            DatabaseHelper.getInstance(mContext).getWritableDatabase().updateWithOnConflict(TABLE_NAME, values, selection, selectionArgs, SQLiteDatabase.CONFLICT_REPLACE);
        } else {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            values.put(COLUMN_NAME_VIN, info.getVin().trim().toUpperCase());
            values.put(COLUMN_NAME_SSID, info.getSsid());
            values.put(COLUMN_NAME_PASSWORD, AesUtil.encrypt(info.getPassword()));

            // REPLACE applies here too: inserting an SSID already held by another VIN removes that
            // VIN's row.
            DatabaseHelper.getInstance(mContext).getWritableDatabase().insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        Timber.v("Changed Vin from %s to %s", mLastConnectedVin, info.getVin());
        // Reached only after the write returns, so an exception from validation, encryption or the
        // database keeps the previous value.
        mLastConnectedVin = info.getVin();
    }

    @Override
    public boolean hasVIN(String vin) {
        String vinColumn = COLUMN_NAME_VIN;
        String[] projection = {vinColumn};

        // Uses the same normalization as save, so " abc1 " finds a row stored as "ABC1". A null
        // vin throws NullPointerException.
        String vinValue = vin.trim().toUpperCase();
        String selection = vinColumn + " = ?";
        String[] selectionArgs = {vinValue};

        Cursor cursor = DatabaseHelper.getInstance(mContext).getReadableDatabase().query(
                TABLE_NAME,  // The table to query
                projection,  // The columns to return
                selection,  // The columns for the WHERE clause
                selectionArgs,  // The values for the WHERE clause
                null,  // don't group the rows
                null,  // don't filter by row groups
                null  // The sort order
        );

        boolean hasMatchingVin = cursor.getCount() > 0;
        cursor.close();
        return hasMatchingVin;
    }

    @Override
    public List<VehicleNetworkInfo> getAll() {
        List<VehicleNetworkInfo> vehicleNetworkInfoList = new ArrayList<>();
        String[] projection = {
                COLUMN_NAME_VIN,
                COLUMN_NAME_PASSWORD,
                COLUMN_NAME_SSID,
        };

        Cursor cursor = DatabaseHelper.getInstance(mContext).getReadableDatabase().query(
                TABLE_NAME,  // The table to query
                projection,  // The columns to return
                null,  // The columns for the WHERE clause
                null,  // The values for the WHERE clause
                null,  // don't group the rows
                null,  // don't filter by row groups
                null);  // The sort order
        String vin;
        String ssid;
        String password;

        // A row whose password fails to decrypt is logged and skipped, so the list can hold fewer
        // entries than the table. An empty table gives an empty list, never null.
        while (cursor.moveToNext()) {
            try {
                vin = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_VIN));
                ssid = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_SSID));
                password = AesUtil.decrypt(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_PASSWORD)));
                vehicleNetworkInfoList.add(new VehicleNetworkInfo(vin, ssid, password));
            } catch (GeneralSecurityException e) {
                Timber.e(e, "An error occured while getting a List of Wifi Credentials");
            }
        }
        cursor.close();
        return vehicleNetworkInfoList;
    }

    @Override
    public void delete(String vin) {
        String vinColumn = COLUMN_NAME_VIN;
        // Normalized like save, so deleting " abc1 " removes the row stored as "ABC1". An unknown
        // VIN deletes nothing, and mLastConnectedVin is left as it was.
        String vinValue = vin.trim().toUpperCase();

        String whereClause = vinColumn + "=?";
        String[] whereArgs = new String[]{vinValue};

        DatabaseHelper.getInstance(mContext).getReadableDatabase().delete(TABLE_NAME, whereClause, whereArgs);
    }

    @Override
    public void deleteBySsid(String initialSsid) {
        String vinColumn = COLUMN_NAME_SSID;
        // The SSID is matched exactly, with no trimming or case change, because save stores it as
        // given.
        String vinValue = initialSsid;

        String whereClause = vinColumn + "=?";
        String[] whereArgs = new String[]{vinValue};

        DatabaseHelper.getInstance(mContext).getReadableDatabase().delete(TABLE_NAME, whereClause, whereArgs);
    }

    @Override
    public VehicleNetworkInfo getByVIN(String vin) {
        VehicleNetworkInfo vehicleNetworkInfo = new VehicleNetworkInfo();

        String[] projection = {
                COLUMN_NAME_VIN,
                COLUMN_NAME_PASSWORD,
                COLUMN_NAME_SSID,
        };

        // Using WHERE to filter the results to only one store
        String selection = COLUMN_NAME_VIN + " = ?";
        String[] selectionArgs = {vin.trim().toUpperCase()};

        Cursor cursor = DatabaseHelper.getInstance(mContext).getReadableDatabase().query(
                TABLE_NAME,  // The table to query
                projection,  // The columns to return
                selection,  // The columns for the WHERE clause
                selectionArgs,  // The values for the WHERE clause
                null,  // don't group the rows
                null,  // don't filter by row groups
                COLUMN_NAME_VIN + " DESC"  // The sort order
        );

        // vin is the primary key, so at most one row matches; when none does, the method returns
        // null.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        } else {
            cursor.close();
            return null;
        }

        try {
            vehicleNetworkInfo.setVin(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_VIN)));
            vehicleNetworkInfo.setSsid(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_SSID)));
            // If decryption fails, the error is logged and the object is still returned, with VIN
            // and SSID set but no password.
            vehicleNetworkInfo.setPassword(AesUtil.decrypt(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_PASSWORD))));
            cursor.close();
        } catch (GeneralSecurityException e) {
            Timber.e(e, "An error occured getting WifiCredentials");
        }
        return vehicleNetworkInfo;
    }

    @Override
    public VehicleNetworkInfo getBySSID(String ssid) {
        VehicleNetworkInfo vehicleNetworkInfo = new VehicleNetworkInfo();

        String[] projection = {
                COLUMN_NAME_VIN,
                COLUMN_NAME_PASSWORD,
                COLUMN_NAME_SSID,
        };

        // Using WHERE to filter the results to only one store
        String selection = COLUMN_NAME_SSID + " = ?";
        // Matched exactly as stored; ssid is unique, so at most one row comes back.
        String[] selectionArgs = {ssid};

        Cursor cursor = DatabaseHelper.getInstance(mContext).getReadableDatabase().query(
                TABLE_NAME,  // The table to query
                projection,  // The columns to return
                selection,  // The columns for the WHERE clause
                selectionArgs,  // The values for the WHERE clause
                null,  // don't group the rows
                null,  // don't filter by row groups
                COLUMN_NAME_VIN + " DESC"  // The sort order
        );

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        } else {
            cursor.close();
            return null;
        }

        try {
            vehicleNetworkInfo.setVin(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_VIN)));
            vehicleNetworkInfo.setSsid(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_SSID)));
            // As in getByVIN, a decryption failure returns an object that lacks only the password.
            vehicleNetworkInfo.setPassword(AesUtil.decrypt(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_PASSWORD))));
            cursor.close();
        } catch (GeneralSecurityException e) {
            Timber.e(e, "An error occured getting WifiCredentials");
        }
        return vehicleNetworkInfo;
    }

    /**
     * Process-wide SQLiteOpenHelper for VNI.db. Every store method goes through getInstance, so
     * all of them share this one helper and its open database.
     */
    private static final class DatabaseHelper extends SQLiteOpenHelper {

        private static DatabaseHelper sInstance;

        private DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);

        }

        /**
         * synchronized so that concurrent first calls create only one helper. The first caller's
         * application context is kept for the helper's whole lifetime.
         */
        public static synchronized DatabaseHelper getInstance(Context context) {
            if (sInstance == null) {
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
            // Every upgrade, from any older version, drops the table and recreates it empty;
            // stored credentials are not carried over.
            db.execSQL(SQL_DELETE_ENTRIES);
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

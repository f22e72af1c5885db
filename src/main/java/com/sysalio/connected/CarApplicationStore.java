/*
 * Keeps one row per application id in a single SQLite table and offers getters, an
 * insert-or-update, a status update and a delete over that table. All access goes through one
 * shared DatabaseHelper, whose schema is built from the COLUMNS array. Lookups read cursor columns
 * by ColumnIdx ordinal, so the enum order, the array order and the table's column order must stay
 * identical. Each write (updateApp, updateAppStatus, deleteApp) ends by notifying registered
 * listeners with a list of models freshly read from the table. Most reads first confirm the table
 * exists and return null or an empty list rather than propagating SQLite query errors.
 */
package com.sysalio.connected;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;

import com.sysalio.connected.internal.ui.resource.AppInfoJsonParser;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.VersionHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Internal class for managing car applications in a sqlite database.
 * 
 * <br>
 * <br>
 * <b>ATTENTION:</b> This class is for internal usage only.
 */
public class CarApplicationStore {

    private static final Logger sLogger = Logger.getLogger("connected.util.db");

    private static final String DATABASE_NAME = "applications.db";

    private static final String TABLE_NAME = "applications";

    /**
     * When non-null, an entry for an id replaces the status used the first time that id is
     * inserted by updateApp, and the entry is removed once used.
     */
    private static Map<String, String> statusMap = null;

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CarApplicationStore sInstance;

    /**
     * Internal helper to manage the database creation and version management.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        private static DatabaseHelper sInstance;

        /**
         * Synchronized so that concurrent first calls still create a single helper, which is built
         * on the application context rather than the caller's context.
         */
        public static synchronized DatabaseHelper getInstance(Context context) {
            if (sInstance == null) {
                sInstance = new DatabaseHelper(context.getApplicationContext());
            }
            return sInstance;
        }

        private DatabaseHelper(Context context) {
            // The database version comes from VersionHelper.getVersionCode; whenever it differs
            // from the version stored in the file, onUpgrade or onDowngrade runs, and both drop
            // the table and recreate it empty, so all stored rows are lost.
            super(context, DATABASE_NAME, null, VersionHelper.getVersionCode(context));
        }

        /**
         * Builds the CREATE TABLE statement from COLUMNS in array order, stopping at the
         * MAX_COLUMN ordinal (13), with ", " between entries and ");" after the last, giving
         * "CREATE TABLE applications (id TEXT PRIMARY KEY, version TEXT, ..., thmiVersion TEXT);".
         */
        private void createDb(SQLiteDatabase db) {
            String sScript = "CREATE TABLE " + TABLE_NAME + " (";
            for (int i = 0; i < ColumnIdx.MAX_COLUMN.ordinal(); i++) {
                sScript += COLUMNS[i].mName + " " + COLUMNS[i].mType;
                if (i + 1 < ColumnIdx.MAX_COLUMN.ordinal()) {
                    sScript += ", ";
                } else {
                    sScript += ");";
                }
            }
            db.execSQL(sScript);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createDb(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            sLogger.i("Upgrading database from version %d to %d", oldVersion, newVersion);
            // No migration is attempted: the table and every row in it are discarded, then
            // recreated with the current schema.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            createDb(db);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            sLogger.i("Downgrading database from version %d to %d", oldVersion, newVersion);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            createDb(db);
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

    /**
     * Each constant's ordinal is both the column's position in the table and its index in COLUMNS;
     * MAX_COLUMN is not a column but a count sentinel equal to 13. A new column must go before
     * MAX_COLUMN and at the same position in COLUMNS.
     */
    enum ColumnIdx {
        ID, VERSION, INFO, STATUS, APP_ICON, RHMI_APP_ICON, MAIN_ACTION, SETTINGS_ACTION,
        LAUNCH_ACTION, HASH_VALUE, TIMESTAMP, PKG_NAME, RHMI_VERSION,
        MAX_COLUMN
    }

    /**
     * Name and SQL type of one table column; mIdx records its ColumnIdx, though the code here
     * looks columns up by array position instead.
     */
    static class Column {

        Column(ColumnIdx idx, String name, String type) {
            mIdx = idx;
            mName = name;
            mType = type;
        }

        ColumnIdx mIdx;

        String mName;

        String mType;
    }

    /**
     * Position in this array must equal the ColumnIdx ordinal, because queries with a null
     * projection return columns in creation order and the code reads them by ordinal. The TEXT
     * PRIMARY KEY on id limits each id to one row.
     */
    private static final Column[] COLUMNS = new Column[] {
            new Column(ColumnIdx.ID, "id", "TEXT PRIMARY KEY"),
            new Column(ColumnIdx.VERSION, "version", "TEXT"),
            new Column(ColumnIdx.INFO, "info", "TEXT"),
            new Column(ColumnIdx.STATUS, "status", "TEXT"),
            new Column(ColumnIdx.APP_ICON, "icon", "BLOB"),
            new Column(ColumnIdx.RHMI_APP_ICON, "appIcon", "BLOB"),
            new Column(ColumnIdx.MAIN_ACTION, "mainAction", "TEXT"),
            new Column(ColumnIdx.SETTINGS_ACTION, "settingsAction", "TEXT"),
            new Column(ColumnIdx.LAUNCH_ACTION, "launchAction", "TEXT"),
            new Column(ColumnIdx.HASH_VALUE, "hashValue", "TEXT"),
            new Column(ColumnIdx.TIMESTAMP, "timestamp", "INTEGER"),
            new Column(ColumnIdx.PKG_NAME, "pkgName", "TEXT"),
            new Column(ColumnIdx.RHMI_VERSION, "thmiVersion", "TEXT")
    };

    /**
     * Returns the application store. This method initialize the store with the
     * given context and returns a CarApplicationStore instance.
     *
     * @param context The application context
     */
    public static CarApplicationStore getInstance(Context context) {
        // Created lazily from the application context; later calls ignore their context argument
        // and return the same store.
        if (sInstance == null) {
            sInstance = new CarApplicationStore(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Cached application names, sorted alphabetically.
     */
    private List<String> mSortedAppNames;

    /**
     * Created on the first registration; as a HashSet it holds a listener once even if it is
     * registered repeatedly.
     */
    private HashSet<OnInstalledAppsChangedListener> mListeners;

    private final Context mContext;

    private CarApplicationStore(Context context) {
        super();
        sLogger.d("CarApplicationStore()");
        mContext = context;
    }

    /**
     * Prints a application summary to the log.
     */
    public void printAppSummary() {
        Cursor c = null;
        SQLiteDatabase db = DatabaseHelper.getInstance(mContext).getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(TABLE_NAME);
        try {
            // A query with no projection or selection returns every row with columns in table
            // order, matching the ColumnIdx ordinals used below.
            c = builder.query(db, null, null, null, null, null, null);
            while (c.moveToNext()) {
                // The header and footer are tied to the first and last row, so an empty table
                // prints nothing.
                if (c.isFirst()) {
                    sLogger.i("===== Registered Feature Apps =====");
                }
                String id = c.getString(ColumnIdx.ID.ordinal());
                String status = c.getString(ColumnIdx.STATUS.ordinal());
                String info = c.getString(ColumnIdx.INFO.ordinal());
                // The display name is taken from the parsed info JSON of each row.
                AppInfoJsonParser appinfo = new AppInfoJsonParser(info);
                sLogger.i("%s, %s, %s", id, appinfo.getName(), status);
                if (c.isLast()) {
                    sLogger.i("==================================");
                }
            }
        } catch (SQLiteException e) {
            // There is no isTableExisting check here, so a missing table surfaces as this
            // SQLiteException, which is logged and swallowed.
            sLogger.w("printAppSummary - Error querying table %s", TABLE_NAME);
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Update the status of an App in the AppStore
     *
     * @param id The id of the application
     * @param status The value to write.
     */
    public void updateAppStatus(String id, String status) {
        // Acts only on rows whose status reads back non-null; for an unknown id nothing is written
        // and listeners are not notified.
        if (hasAppStatus(id)) {
            final SQLiteDatabase db = DatabaseHelper.getInstance(mContext).getWritableDatabase();
            String sql =
                    "UPDATE " + TABLE_NAME
                            + " SET " + COLUMNS[ColumnIdx.STATUS.ordinal()].mName
                            + " = ?"
                            + " WHERE " + COLUMNS[ColumnIdx.ID.ordinal()].mName
                            + " = ?";

            // Status and id are bound as parameters rather than concatenated into the SQL.
            db.execSQL(sql, new Object[] { status, id });
            notifyOnInstalledAppsChangedListeners();
        }
    }

    /**
     * Returns null when the table or the row is absent.
     */
    public String getPkgName(String id) {
        return getString(id, ColumnIdx.PKG_NAME.ordinal());
    }

    /**
     * Get the app's info JSON string.
     */
    public String getAppInfo(String id) {
        return getString(id, ColumnIdx.INFO.ordinal());
    }

    /**
     * Returns null when the info column is null or empty, so callers must check; getSortedAppNames
     * does.
     */
    public AppInfoJsonParser getAppInfoParser(String id) {
        AppInfoJsonParser appinfoParser = null;
        String appInfoJson = getAppInfo(id);
        if (appInfoJson != null && !appInfoJson.isEmpty()) {
            appinfoParser = new AppInfoJsonParser(appInfoJson);
        }
        return appinfoParser;
    }

    /**
     * Get a list of all application IDs.
     */
    public List<String> getAppIds() {
        // An empty list, never null, is returned when the table is missing or the query fails.
        List<String> ids = new ArrayList<String>();
        Cursor c = null;
        SQLiteDatabase db = DatabaseHelper.getInstance(mContext).getReadableDatabase();
        if (!isTableExisting(db)) {
            return ids;
        }
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(TABLE_NAME);
        try {
            c = builder.query(db, null, null, null, null, null, null);
            while (c.moveToNext()) {
                String id = c.getString(ColumnIdx.ID.ordinal());
                ids.add(id);
            }
        } catch (SQLiteException e) {
            sLogger.w("getAppIds - Error querying table %s", TABLE_NAME);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return ids;
    }

    public List<String> getSortedAppNames() {
        // The cache is rebuilt when absent or when its size differs from the current row count;
        // only the count is compared. Rows whose info cannot be read add no name, so with 3 ids
        // and one empty info the cache holds 2 names, 2 != 3, and it is rebuilt on every call.
        if (mSortedAppNames == null || mSortedAppNames.size() != getAppIds().size()) {
            List<String> names = new ArrayList<String>();
            for (String id : getAppIds()) {
                AppInfoJsonParser parser = getAppInfoParser(id);
                if (parser != null) {
                    names.add(parser.getName());
                } else {
                    sLogger.i("getSortedAppNames() - Could not get appInfo of %s", id);
                }
            }
            // Natural String order, which is case-sensitive: "Zeta" sorts before "alpha".
            Collections.sort(names);
            mSortedAppNames = names;
        }
        return mSortedAppNames;
    }

    /**
     * Get the application's status.
     *
     * @return One of: ACTIVATED, ACTIVATED_AND_LOGGED_OUT, DEACTIVATED,
     *         DEACTIVATED_AND_LOGGED_OUT, READ_DISCLAIMER, LOGGED_OUT,
     *         NOT_CONFIGURED, NOT_INSTALLED
     */
    public String getAppStatus(String id) {
        // Returns null when the table or the row is absent; the value is returned with the letter
        // case it was stored in.
        return getString(id, ColumnIdx.STATUS.ordinal());
    }

    /**
     * Get the application icon.
     *
     * @see ColumnIdx#APP_ICON
     * @return byte array of the application icon
     */
    public byte[] getAppIcon(String id) {
        // Returns null when no row matches or the column holds no icon.
        return getBlob(id, ColumnIdx.APP_ICON.ordinal());
    }

    /**
     * Get the application icon.
     *
     * @see ColumnIdx#RHMI_APP_ICON
     * @return byte array of the application icon
     */
    public byte[] getRhmiAppIcon(String id) {
        return getBlob(id, ColumnIdx.RHMI_APP_ICON.ordinal());
    }

    /**
     * Get the application's HMI main action.
     *
     * @see ColumnIdx#MAIN_ACTION
     * @return URL to the HMI main action, the default HMI view of an
     *         application.
     */
    public String getAppMainAction(String id) {
        return getString(id, ColumnIdx.MAIN_ACTION.ordinal());
    }

    /**
     * Get the application's HMI settings action.
     *
     * @see ColumnIdx#SETTINGS_ACTION
     * @return URL of HMI settings action.
     */
    public String getAppSettingsAction(String id) {
        return getString(id, ColumnIdx.SETTINGS_ACTION.ordinal());
    }

    /**
     * Get the application's HMI launch action.
     *
     * @see ColumnIdx#LAUNCH_ACTION
     * @return URL to the HMI launch action.
     */
    public String getAppLaunchAction(String id) {
        return getString(id, ColumnIdx.LAUNCH_ACTION.ordinal());
    }

    public String getAppHashValue(String id) {
        return getString(id, ColumnIdx.HASH_VALUE.ordinal());
    }

    public String getAppVersion(String id) {
        return getString(id, ColumnIdx.VERSION.ordinal());
    }

    public String getRhmiVersion(String id) {
        return getString(id, ColumnIdx.RHMI_VERSION.ordinal());
    }

    /**
     * Insert-or-update keyed by id. Returns false without writing when the id fails isValidId or
     * the status is not a known value, and true otherwise. On update, a null argument (or a
     * timestamp not above zero) keeps the stored value; on insert, every argument is written as
     * given, nulls included.
     */
    public boolean updateApp(String id, String version, String pkgName, String info, String status,
            byte[] applicationIconBytes, byte[] rhmiAppIcon, String hmiActionMain,
            String hmiActionSetting,
            String hmiActionLaunch, String hashValue, long timestamp, String rhmiVersion) {
        ContentValues values = new ContentValues();
        final SQLiteDatabase db = DatabaseHelper.getInstance(mContext).getWritableDatabase();
        if (!isValidId(id)) {
            return false;
        }
        if (!isValidCarAppStatus(status)) {
            sLogger
                    .w("updateApp(): Invalid app status while creating new Database entry for %s %s",
                            id, info);
            return false;
        }

        // A row counts as existing when its status reads back non-null; the insert branch below
        // always writes a non-null status.
        if (hasAppStatus(id)) {
            if (version != null) {
                values.put(COLUMNS[ColumnIdx.VERSION.ordinal()].mName, version);
            }
            if (info != null) {
                values.put(COLUMNS[ColumnIdx.INFO.ordinal()].mName, info);
            }
            if (status != null) {
                values.put(COLUMNS[ColumnIdx.STATUS.ordinal()].mName, status);
            }
            if (applicationIconBytes != null) {
                values.put(COLUMNS[ColumnIdx.APP_ICON.ordinal()].mName, applicationIconBytes);
            }
            if (rhmiAppIcon != null) {
                values.put(COLUMNS[ColumnIdx.RHMI_APP_ICON.ordinal()].mName, rhmiAppIcon);
            }
            if (hmiActionMain != null) {
                values.put(COLUMNS[ColumnIdx.MAIN_ACTION.ordinal()].mName, hmiActionMain);
            }
            if (hmiActionSetting != null) {
                values.put(COLUMNS[ColumnIdx.SETTINGS_ACTION.ordinal()].mName, hmiActionSetting);
            }
            if (hmiActionLaunch != null) {
                values.put(COLUMNS[ColumnIdx.LAUNCH_ACTION.ordinal()].mName, hmiActionLaunch);
            }
            if (hashValue != null) {
                values.put(COLUMNS[ColumnIdx.HASH_VALUE.ordinal()].mName, hashValue);
            }
            // A timestamp of 0 or less leaves the stored timestamp unchanged.
            if (timestamp > 0) {
                values.put(COLUMNS[ColumnIdx.TIMESTAMP.ordinal()].mName, timestamp);
            }
            if (pkgName != null) {
                values.put(COLUMNS[ColumnIdx.PKG_NAME.ordinal()].mName, pkgName);
            }
            if (rhmiVersion != null) {
                values.put(COLUMNS[ColumnIdx.RHMI_VERSION.ordinal()].mName, rhmiVersion);
            }
            // At least one field must be supplied on this path: if every optional argument is null
            // and timestamp is not positive, values is empty and SQLiteDatabase.update rejects it
            // with an IllegalArgumentException.
            db.update(TABLE_NAME, values, COLUMNS[ColumnIdx.ID.ordinal()].mName + " = ?",
                    new String[] { id });

        } else {
            values.put(COLUMNS[ColumnIdx.ID.ordinal()].mName, id);
            values.put(COLUMNS[ColumnIdx.VERSION.ordinal()].mName, version);
            values.put(COLUMNS[ColumnIdx.INFO.ordinal()].mName, info);

            // A status kept in statusMap for this id takes precedence over the given one
            String statusValue = status;
            // Removing the entry makes the override apply only to this first insert of the id.
            if (statusMap != null && statusMap.containsKey(id)) {
                statusValue = statusMap.get(id);
                statusMap.remove(id);
            }

            // With a null status and no statusMap entry, the row is stored as "DEACTIVATED".
            values.put(COLUMNS[ColumnIdx.STATUS.ordinal()].mName,
                    (statusValue == null ? "DEACTIVATED" : statusValue));

            values.put(COLUMNS[ColumnIdx.APP_ICON.ordinal()].mName, applicationIconBytes);
            values.put(COLUMNS[ColumnIdx.RHMI_APP_ICON.ordinal()].mName, rhmiAppIcon);
            values.put(COLUMNS[ColumnIdx.MAIN_ACTION.ordinal()].mName, hmiActionMain);
            values.put(COLUMNS[ColumnIdx.SETTINGS_ACTION.ordinal()].mName, hmiActionSetting);
            values.put(COLUMNS[ColumnIdx.LAUNCH_ACTION.ordinal()].mName, hmiActionLaunch);
            values.put(COLUMNS[ColumnIdx.HASH_VALUE.ordinal()].mName, hashValue);
            values.put(COLUMNS[ColumnIdx.TIMESTAMP.ordinal()].mName, timestamp);
            values.put(COLUMNS[ColumnIdx.PKG_NAME.ordinal()].mName, pkgName);
            values.put(COLUMNS[ColumnIdx.RHMI_VERSION.ordinal()].mName, rhmiVersion);
            db.insert(TABLE_NAME, null, values);
        }
        // Runs after either branch, so each listener sees the table as it stands after this write.
        notifyOnInstalledAppsChangedListeners();
        return true;
    }

    /**
     * An id is rejected when null, empty or starting with a dot: ".foo" is invalid, "foo.bar" is
     * valid.
     */
    private boolean isValidId(String id) {
        boolean valid = true;

        if (id == null || id.isEmpty()) {
            valid = false;
        } else if (id.startsWith(".")) {
            valid = false;
        }

        return valid;
    }

    /**
     * Deletes by id without checking that the row exists, and notifies listeners even when nothing
     * was removed.
     */
    public void deleteApp(String id) {
        sLogger.d("deleteApp(%s)", id);
        final SQLiteDatabase db = DatabaseHelper.getInstance(mContext).getWritableDatabase();
        db.delete(TABLE_NAME, COLUMNS[ColumnIdx.ID.ordinal()].mName + " = ?",
                new String[] { id });
        notifyOnInstalledAppsChangedListeners();
    }

    public void registerOnInstalledAppsChangedListener(OnInstalledAppsChangedListener listener) {
        if (mListeners == null) {
            mListeners = new HashSet<OnInstalledAppsChangedListener>();
        }
        mListeners.add(listener);
    }

    public void unregisterOnInstalledAppsChangedListener(OnInstalledAppsChangedListener listener) {
        if (mListeners == null) {
            return;
        }
        mListeners.remove(listener);
    }

    /**
     * Listeners run synchronously on the calling thread, and getAppModels re-reads the whole table
     * once per listener. A listener must not register or unregister from inside its callback,
     * since that would change mListeners during this iteration.
     */
    private void notifyOnInstalledAppsChangedListeners() {
        if (mListeners == null) {
            return;
        }
        for (OnInstalledAppsChangedListener l : mListeners) {
            l.OnInstalledAppsChanged(getAppModels());
        }
    }

    /**
     * False both when the row is missing and when the table does not exist, because getString
     * returns null in both cases.
     */
    private boolean hasAppStatus(String appId) {
        return getAppStatus(appId) != null;
    }

    /**
     * Check if the given status is known.
     */
    private boolean isValidCarAppStatus(String status) {
        // Null counts as valid so that updateApp can leave the status unchanged. Matching ignores
        // case, so "Activated" passes and is then stored exactly as given.
        boolean valid = status == null ||
                status.equalsIgnoreCase("ACTIVATED") ||
                status.equalsIgnoreCase("ACTIVATED_AND_LOGGED_OUT") ||
                status.equalsIgnoreCase("DEACTIVATED") ||
                status.equalsIgnoreCase("DEACTIVATED_AND_LOGGED_OUT") ||
                status.equalsIgnoreCase("READ_DISCLAIMER") ||
                status.equalsIgnoreCase("LOGGED_OUT") ||
                status.equalsIgnoreCase("NOT_CONFIGURED") ||
                status.equalsIgnoreCase("NOT_INSTALLED");
        return valid;
    }

    /**
     * Reads one BLOB column of the row with the given id; the primary key allows at most one
     * match, and the column index is the position under a null projection.
     */
    private byte[] getBlob(String appId, int columnIndex) {
        byte[] blob = null;
        Cursor c = null;
        SQLiteDatabase db = DatabaseHelper.getInstance(mContext).getReadableDatabase();
        // Checking first makes a missing table return null quietly instead of going through the
        // logged exception path.
        if (isTableExisting(db)) {
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            builder.setTables(TABLE_NAME);
            try {
                c = builder.query(db, null, COLUMNS[ColumnIdx.ID.ordinal()].mName
                        + " = ?", new String[] { appId }, null, null, null);

                if (c != null && c.moveToFirst()) {
                    blob = c.getBlob(columnIndex);
                }
            } catch (SQLiteException e) {
                sLogger.w(e, "Error querying table %s", TABLE_NAME);
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }

        return blob;
    }

    /**
     * A generic method to get the value of a column from a row, identified by
     * it's id.
     *
     * @param id The rows id.
     * @param columnIndex The columns index.
     * @return The value of searched column.
     */
    private String getString(String id, int columnIndex) {
        String s = null;
        Cursor c = null;
        SQLiteDatabase db = DatabaseHelper.getInstance(mContext).getReadableDatabase();
        if (isTableExisting(db)) {
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            builder.setTables(TABLE_NAME);
            try {
                c = builder.query(db, null, COLUMNS[ColumnIdx.ID.ordinal()].mName
                        + " = ?", new String[] { id }, null, null, null);

                if (c != null && c.moveToFirst()) {
                    s = c.getString(columnIndex);
                }
            } catch (SQLiteException e) {
                sLogger.w(e, "Error querying table %s", TABLE_NAME);
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        return s;
    }

    /**
     * Checks if a the table for this application store is existing.
     * 
     * @param db The database to use
     * @return boolean True if the table exists, false otherwise.
     */
    private boolean isTableExisting(SQLiteDatabase db) {
        // Looks for rows in sqlite_master whose tbl_name equals the table name; any match means
        // the table exists. Query failures are logged and treated as "not existing", and the
        // cursor is closed on every path.
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(
                    "select DISTINCT tbl_name from sqlite_master where tbl_name = '"
                            + TABLE_NAME
                            + "'", null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.close();
                    return true;
                }
                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            sLogger.e(e.getCause(), "Error creating database cursor.");
        }
        return false;
    }

    /**
     * Builds one model per row from its id, RHMI version, version, app icon and info JSON. Returns
     * an empty list when the table is missing or the query fails; in this class it is used only to
     * feed listener notifications.
     */
    private List<CarApplicationModel> getAppModels() {
        Cursor c = null;
        List<CarApplicationModel> models = new ArrayList<CarApplicationModel>();
        String id, rhmiVersion, version, info;
        byte[] icon;
        SQLiteDatabase db = DatabaseHelper.getInstance(mContext).getReadableDatabase();
        if (isTableExisting(db)) {
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            builder.setTables(TABLE_NAME);
            try {
                c = builder.query(db, null, null, null, null, null, null);
                while (c.moveToNext()) {
                    id = c.getString(ColumnIdx.ID.ordinal());
                    rhmiVersion = c.getString(ColumnIdx.RHMI_VERSION.ordinal());
                    version = c.getString(ColumnIdx.VERSION.ordinal());
                    icon = c.getBlob(ColumnIdx.APP_ICON.ordinal());
                    info = c.getString(ColumnIdx.INFO.ordinal());
                    models.add(new CarApplicationModel(id, rhmiVersion, version, icon, info));
                }
            } catch (SQLiteException e) {
                sLogger.w("getAppIds - Error querying table %s", TABLE_NAME);
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        return models;
    }
}

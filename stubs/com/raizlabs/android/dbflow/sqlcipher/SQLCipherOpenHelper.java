// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.sqlcipher;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.BaseDatabaseHelper;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Open helper of an encrypted (SQLCipher) database file: the subclass gives the secret. Tables and
 * migrations as with the plain helper.
 */
public abstract class SQLCipherOpenHelper extends SQLiteOpenHelper implements OpenHelper {
    private final BaseDatabaseHelper helper;
    private DatabaseHelperListener listener;
    private SQLCipherDatabase cipherDatabase;

    public SQLCipherOpenHelper(DatabaseDefinition databaseDefinition, DatabaseHelperListener listener) {
        super(FlowManager.getContext(), databaseDefinition.isInMemory() ? null : databaseDefinition.getDatabaseFileName(),
                null, databaseDefinition.getDatabaseVersion());
        SQLiteDatabase.loadLibs(FlowManager.getContext());
        this.helper = new BaseDatabaseHelper(databaseDefinition);
        this.listener = listener;
    }

    /** The key of the database file. */
    protected abstract String getCipherSecret();

    private SQLCipherDatabase wrap(SQLiteDatabase db) {
        if (cipherDatabase == null || cipherDatabase.getDatabase() != db) {
            cipherDatabase = SQLCipherDatabase.from(db);
        }
        return cipherDatabase;
    }

    /** The open database; the secret is asked for only to open it. */
    @Override
    public synchronized DatabaseWrapper getDatabase() {
        // DBFlow opens the file again when the held database is no longer open; this stub keeps
        // returning the held wrapper until closeDB sets it to null.
        if (cipherDatabase == null) {
            return wrap(getWritableDatabase(getCipherSecret()));
        }
        return cipherDatabase;
    }

    @Override
    public void setDatabaseListener(DatabaseHelperListener helperListener) {
        this.listener = helperListener;
    }

    @Override
    public void closeDB() {
        close();
        cipherDatabase = null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (listener != null) {
            listener.onCreate(wrap(db));
        }
        helper.onCreate(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (listener != null) {
            listener.onUpgrade(wrap(db), oldVersion, newVersion);
        }
        helper.onUpgrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        if (listener != null) {
            listener.onOpen(wrap(db));
        }
        helper.onOpen(wrap(db));
    }
}

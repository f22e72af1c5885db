// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;

/** The default open helper: a plain SQLite file named after the database, at its version. */
public class FlowSQLiteOpenHelper extends SQLiteOpenHelper implements OpenHelper {
    private final BaseDatabaseHelper helper;
    private DatabaseHelperListener listener;
    private AndroidDatabase androidDatabase;

    public FlowSQLiteOpenHelper(DatabaseDefinition databaseDefinition, DatabaseHelperListener listener) {
        super(FlowManager.getContext(), databaseDefinition.isInMemory() ? null : databaseDefinition.getDatabaseFileName(),
                null, databaseDefinition.getDatabaseVersion());
        this.helper = new BaseDatabaseHelper(databaseDefinition);
        this.listener = listener;
    }

    private AndroidDatabase wrap(SQLiteDatabase db) {
        if (androidDatabase == null || androidDatabase.getDatabase() != db) {
            androidDatabase = AndroidDatabase.from(db);
        }
        return androidDatabase;
    }

    @Override
    public DatabaseWrapper getDatabase() {
        return wrap(getWritableDatabase());
    }

    @Override
    public void setDatabaseListener(DatabaseHelperListener helperListener) {
        this.listener = helperListener;
    }

    @Override
    public void closeDB() {
        close();
        androidDatabase = null;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        if (helper.getDatabaseDefinition().isForeignKeysSupported()) {
            db.setForeignKeyConstraintsEnabled(true);
        }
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
    }
}

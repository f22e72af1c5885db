// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.structure.database;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * What every open helper does with a database: foreign keys switched on where the definition asks,
 * each table created (CREATE TABLE IF NOT EXISTS), then the migrations of each version above the
 * file's old one and up to the definition's version, in version order, all in one transaction.
 */
public class BaseDatabaseHelper {
    private final DatabaseDefinition databaseDefinition;

    public BaseDatabaseHelper(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    /**
     * Only tables are created here, first on onCreate and again on onUpgrade; DBFlow's helper also
     * creates the database's views after the migrations, which this stub never does.
     */
    public void onCreate(DatabaseWrapper db) {
        checkForeignKeySupport(db);
        executeTableCreations(db);
        executeMigrations(db, -1, db.getVersion());
    }

    public void onUpgrade(DatabaseWrapper db, int oldVersion, int newVersion) {
        checkForeignKeySupport(db);
        executeTableCreations(db);
        executeMigrations(db, oldVersion, newVersion);
    }

    public void onOpen(DatabaseWrapper db) {
        checkForeignKeySupport(db);
    }

    protected void checkForeignKeySupport(DatabaseWrapper db) {
        if (databaseDefinition.isForeignKeysSupported()) {
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    protected void executeTableCreations(DatabaseWrapper db) {
        db.beginTransaction();
        try {
            for (ModelAdapter<?> adapter : databaseDefinition.getModelAdapters()) {
                if (adapter.createWithDatabase()) {
                    db.execSQL(adapter.getCreationQuery());
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Only the definition's Migration objects run here; DBFlow also runs, for each version in
     * range, the SQL files kept for the database under the app's assets migrations folder, which
     * this stub never reads.
     */
    protected void executeMigrations(DatabaseWrapper db, int oldVersion, int newVersion) {
        Map<Integer, List<Migration>> migrations = new TreeMap<>(databaseDefinition.getMigrations());
        db.beginTransaction();
        try {
            for (Map.Entry<Integer, List<Migration>> entry : migrations.entrySet()) {
                int version = entry.getKey();
                if (version <= oldVersion || version > newVersion) {
                    continue;
                }
                for (Migration migration : entry.getValue()) {
                    migration.onPreMigrate();
                    migration.migrate(db);
                    migration.onPostMigrate();
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}

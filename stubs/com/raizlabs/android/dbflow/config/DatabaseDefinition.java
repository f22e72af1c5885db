// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowSQLiteOpenHelper;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One database: its class, name, version, tables (model adapters) and migrations by version. A
 * subclass names the database class, version and foreign-key support, and in its constructor adds
 * each table's adapter (addModelAdapter) and each migration (addMigration). The file is opened on
 * first use, by the open helper that FlowConfig's DatabaseConfig creates, else a plain SQLite one.
 */
public abstract class DatabaseDefinition {
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private final Map<String, Class<?>> modelTableNames = new HashMap<>();
    private final Map<Integer, List<Migration>> migrationMap = new HashMap<>();
    private OpenHelper openHelper;

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract int getDatabaseVersion();

    public abstract boolean isForeignKeysSupported();

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelTableNames.put(modelAdapter.getTableName(), modelAdapter.getModelClass());
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    protected void addMigration(int version, Migration migration) {
        List<Migration> list = migrationMap.get(version);
        if (list == null) {
            list = new ArrayList<>();
            migrationMap.put(version, list);
        }
        list.add(migration);
    }

    private DatabaseConfig getConfig() {
        FlowConfig flowConfig = FlowManager.getConfig();
        return flowConfig != null ? flowConfig.getConfigForDatabase(getAssociatedDatabaseClassFile()) : null;
    }

    public String getDatabaseName() {
        DatabaseConfig config = getConfig();
        if (config != null && config.getDatabaseName() != null) {
            return config.getDatabaseName();
        }
        return getAssociatedDatabaseClassFile().getSimpleName();
    }

    public String getDatabaseFileName() {
        return getDatabaseName() + ".db";
    }

    public boolean isInMemory() {
        DatabaseConfig config = getConfig();
        return config != null && config.isInMemory();
    }

    public List<ModelAdapter> getModelAdapters() {
        return new ArrayList<ModelAdapter>(modelAdapters.values());
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    public List<Class<?>> getModelClasses() {
        return new ArrayList<>(modelAdapters.keySet());
    }

    public Class<?> getModelClassForName(String tableName) {
        return modelTableNames.get(tableName);
    }

    public Map<Integer, List<Migration>> getMigrations() {
        return migrationMap;
    }

    public synchronized OpenHelper getHelper() {
        if (openHelper == null) {
            DatabaseConfig config = getConfig();
            DatabaseHelperListener listener = config != null ? config.getHelperListener() : null;
            if (config != null && config.getHelperCreator() != null) {
                openHelper = config.getHelperCreator().createHelper(this, listener);
            } else {
                openHelper = new FlowSQLiteOpenHelper(this, listener);
            }
        }
        return openHelper;
    }

    public DatabaseWrapper getWritableDatabase() {
        return getHelper().getDatabase();
    }

    /** Runs the work in one transaction: all of it is kept, or none when it throws. */
    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper database = getWritableDatabase();
        database.beginTransaction();
        try {
            transaction.execute(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** A transaction of the work on this database, to be built and executed. */
    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    /** Closes the database; its helper stays and opens it again when asked. */
    public synchronized void close() {
        if (openHelper != null) {
            openHelper.closeDB();
        }
    }

    /** Closes the database and deletes its file. */
    public void reset() {
        close();
        FlowManager.getContext().deleteDatabase(getDatabaseFileName());
    }

    public void destroy() {
        reset();
    }
}

// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * The entry point: init with a FlowConfig, then find a table's adapter, name and database. The
 * databases come from the app's DatabaseHolder, loaded by DBFlow's conventional name
 * (com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder), from the holders the config names, and
 * from a GeneratedDatabaseHolder in the package of a database class that the config gives settings for.
 */
public final class FlowManager {
    static final String DEFAULT_DATABASE_HOLDER_CLASSNAME = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static FlowConfig config;
    private static GlobalDatabaseHolder globalDatabaseHolder = new GlobalDatabaseHolder();

    private static final class GlobalDatabaseHolder extends DatabaseHolder {
    }

    private FlowManager() {
    }

    public static void init(Context context) {
        init(new FlowConfig.Builder(context).build());
    }

    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
        try {
            loadDatabaseHolder(Class.forName(DEFAULT_DATABASE_HOLDER_CLASSNAME).asSubclass(DatabaseHolder.class));
        } catch (ClassNotFoundException e) {
            // no holder under the conventional name: the config names the app's holders
        }
        for (Class<? extends DatabaseHolder> holder : flowConfig.databaseHolders()) {
            loadDatabaseHolder(holder);
        }
        // an app's holder may also stand beside a configured database class, as <its package>.GeneratedDatabaseHolder
        for (Class<?> databaseClass : flowConfig.databaseConfigMap().keySet()) {
            if (globalDatabaseHolder.getDatabase(databaseClass) == null && databaseClass.getPackage() != null) {
                try {
                    loadDatabaseHolder(Class.forName(databaseClass.getPackage().getName() + ".GeneratedDatabaseHolder")
                            .asSubclass(DatabaseHolder.class));
                } catch (ClassNotFoundException e) {
                    // that database's definition comes from another holder
                }
            }
        }
        if (flowConfig.openDatabasesOnInit()) {
            for (DatabaseDefinition definition : globalDatabaseHolder.getDatabaseDefinitions()) {
                definition.getWritableDatabase();
            }
        }
    }

    private static void loadDatabaseHolder(Class<? extends DatabaseHolder> holderClass) {
        try {
            globalDatabaseHolder.add(holderClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the database holder " + holderClass.getName(), e);
        }
    }

    public static FlowConfig getConfig() {
        return config;
    }

    public static Context getContext() {
        if (config == null) {
            throw new IllegalStateException("You must call FlowManager.init() first");
        }
        return config.getContext();
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = globalDatabaseHolder.getDatabase(databaseClass);
        if (definition == null) {
            throw new IllegalStateException("Database: " + databaseClass.getName() + " is not a registered Database.");
        }
        return definition;
    }

    public static DatabaseDefinition getDatabase(String databaseName) {
        DatabaseDefinition definition = globalDatabaseHolder.getDatabase(databaseName);
        if (definition == null) {
            throw new IllegalStateException("The specified database " + databaseName + " was not found.");
        }
        return definition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = globalDatabaseHolder.getDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalStateException("Model object: " + table.getName() + " is not registered with a Database.");
        }
        return definition;
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    public static DatabaseWrapper getWritableDatabase(Class<?> databaseClass) {
        return getDatabase(databaseClass).getWritableDatabase();
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass);
        if (adapter == null) {
            throw new IllegalStateException("Cannot find ModelAdapter for " + modelClass.getName());
        }
        return adapter;
    }

    public static <T> InstanceAdapter<T> getInstanceAdapter(Class<T> modelClass) {
        // Only table adapters are looked up here, while DBFlow also tries view and query-model
        // adapters before throwing.
        return getModelAdapter(modelClass);
    }

    public static TypeConverter getTypeConverterForClass(Class<?> objectClass) {
        return globalDatabaseHolder.getTypeConverterForClass(objectClass);
    }

    /** Closes every database and forgets the config; init may be called again. */
    public static synchronized void destroy() {
        globalDatabaseHolder.reset();
        globalDatabaseHolder = new GlobalDatabaseHolder();
        config = null;
    }

    public static synchronized void reset() {
        destroy();
    }
}

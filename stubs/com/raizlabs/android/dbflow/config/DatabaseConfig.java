// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

/** Per-database settings given at init: the open helper to use, a listener, another name. */
public final class DatabaseConfig {

    /** Makes the open helper of a database (the app's encrypted one, for example). */
    public interface OpenHelperCreator {
        OpenHelper createHelper(DatabaseDefinition databaseDefinition, DatabaseHelperListener helperListener);
    }

    private final Class<?> databaseClass;
    private final OpenHelperCreator openHelperCreator;
    private final DatabaseHelperListener helperListener;
    private final String databaseName;
    private final boolean inMemory;

    DatabaseConfig(Builder builder) {
        this.databaseClass = builder.databaseClass;
        this.openHelperCreator = builder.openHelperCreator;
        this.helperListener = builder.helperListener;
        this.databaseName = builder.databaseName;
        this.inMemory = builder.inMemory;
    }

    public Class<?> getDatabaseClass() {
        return databaseClass;
    }

    public OpenHelperCreator getHelperCreator() {
        return openHelperCreator;
    }

    public DatabaseHelperListener getHelperListener() {
        return helperListener;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public boolean isInMemory() {
        return inMemory;
    }

    public static Builder builder(Class<?> databaseClass) {
        return new Builder(databaseClass);
    }

    public static final class Builder {
        final Class<?> databaseClass;
        OpenHelperCreator openHelperCreator;
        DatabaseHelperListener helperListener;
        String databaseName;
        boolean inMemory;

        public Builder(Class<?> databaseClass) {
            this.databaseClass = databaseClass;
        }

        public Builder openHelper(OpenHelperCreator openHelperCreator) {
            this.openHelperCreator = openHelperCreator;
            return this;
        }

        public Builder helperListener(DatabaseHelperListener helperListener) {
            this.helperListener = helperListener;
            return this;
        }

        public Builder databaseName(String name) {
            this.databaseName = name;
            return this;
        }

        public Builder inMemory() {
            this.inMemory = true;
            return this;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(this);
        }
    }
}

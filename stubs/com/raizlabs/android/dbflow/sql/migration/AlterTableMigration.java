// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.sql.migration;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * ALTER TABLE of one table: a rename (renameFrom) and new columns (addColumn, typically called in
 * onPreMigrate). A column the table already has is not added again.
 */
public class AlterTableMigration<T> extends BaseMigration {
    private final Class<T> table;
    private final List<String[]> columns = new ArrayList<>();
    private String oldTableName;

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    public AlterTableMigration<T> renameFrom(String oldName) {
        this.oldTableName = oldName;
        return this;
    }

    public AlterTableMigration<T> addColumn(SQLiteType sqLiteType, String columnName) {
        columns.add(new String[]{QueryBuilder.stripQuotes(columnName), sqLiteType.name()});
        return this;
    }

    public AlterTableMigration<T> addForeignKeyColumn(SQLiteType sqLiteType, String columnName, String referenceClause) {
        columns.add(new String[]{QueryBuilder.stripQuotes(columnName), sqLiteType.name() + " REFERENCES " + referenceClause});
        return this;
    }

    public List<String> getColumnDefinitions() {
        String tableName = FlowManager.getTableName(table);
        List<String> definitions = new ArrayList<>();
        for (String[] column : columns) {
            definitions.add("ALTER TABLE " + tableName + " ADD COLUMN " + QueryBuilder.quote(column[0]) + " " + column[1]);
        }
        return definitions;
    }

    @Override
    public final void migrate(DatabaseWrapper database) {
        String tableName = FlowManager.getTableName(table);
        if (oldTableName != null) {
            database.execSQL("ALTER TABLE " + QueryBuilder.quoteIfNeeded(oldTableName) + " RENAME TO " + tableName);
        }
        if (columns.isEmpty()) {
            return;
        }
        Set<String> existing = new HashSet<>();
        Cursor cursor = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
        try {
            for (String name : cursor.getColumnNames()) {
                existing.add(name);
            }
        } finally {
            cursor.close();
        }
        for (String[] column : columns) {
            if (!existing.contains(column[0])) {
                database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + QueryBuilder.quote(column[0]) + " " + column[1]);
            }
        }
    }

    @Override
    public void onPostMigrate() {
        columns.clear();
        oldTableName = null;
    }
}

package com.sysalio.connected.util.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic table access for entity type E keyed by K; subclasses supply the column mapping and the
 * key extraction.
 */
public abstract class BaseDao<E, K> {

	/**
	 * Upper bound on SELECT terms joined by UNION in one bulk insert statement.
	 */
	public static final int SQLITE_MAX_COMPOUND_SELECT = 500;

    private static final Logger sLogger = Logger.getLogger("connected.util.db");
	private final SQLiteDatabase mDb;
	private final TableConfig mTableConfig;
	private final RowMapper<E> mRowMapper;

	protected BaseDao(final SQLiteDatabase db, final TableConfig tableConfig, final RowMapper<E> rowMapper) {
		mDb = db;
		mTableConfig = tableConfig;
		mRowMapper = rowMapper;
	}

	/**
	 * Returns the first matching row or <code>null</code>.
	 * 
	 * @param query The select query.
	 */
	public E get(final SelectQuery query) {
		final String sql = query.toSql();
		sLogger.d("get(): %s", sql);
		final Cursor cursor = mDb.rawQuery(sql, query.getConditionArgs());
		E result = null;

		// Only the first row is mapped; any further matches are ignored.
		if (cursor.moveToFirst()) {
			result = mRowMapper.map(cursor);
		}

		// The cursor is closed only on a normal return; an exception thrown by the mapper skips
		// this close.
		cursor.close();
		return result;
	}
	
	public List<E> getList(final SelectQuery query) {
	    List<E> result = new ArrayList<>();
		final String sql = query.toSql();
		sLogger.d("getList(): %s", sql);
		final Cursor cursor = mDb.rawQuery(sql, query.getConditionArgs());

		if (cursor.moveToFirst()) {
			// Maps each row in cursor order; an empty result yields an empty list, never null.
			while (!cursor.isAfterLast()) {
	            result.add(mRowMapper.map(cursor));
	            cursor.moveToNext();
	        }
		}

		cursor.close();
		return result;
	}

	/**
	 * Returns the first matching row or <code>null</code>.
	 * 
	 * @param key The key. Its {@link Object#toString()} method will be used as parameter.
	 * 
	 * @see {@link #get(SelectQuery)}
	 */
	public E getByKey(final K key) {
		final SelectQuery query = new SelectQuery(mTableConfig.getTableName());
		// The key becomes a bound argument through its toString(), so a null key throws here.
		query.addCondition(QueryUtils.Equals(mTableConfig.getPrimaryKeyColumn()), key);

		return get(query);
	}

	/**
	 * Returns the first matching row or <code>null</code>.
	 * 
	 * @see {@link #get(SelectQuery)}
	 */
	public E getByRowId(final long rowId) {
		final SelectQuery query = new SelectQuery(mTableConfig.getTableName());
		// ROWID is SQLite's implicit row identifier, so this lookup works whatever the declared
		// primary key is.
		query.addCondition(QueryUtils.Equals("ROWID"), rowId);

		return get(query);
	}

	/**
	 * @return All (this) dao entry objects.
	 * 
	 * @see {@link #get(SelectQuery)}
	 */
	public List<E> getAll() {
		final SelectQuery query = new SelectQuery(mTableConfig.getTableName());

		return getList(query);
	}

	/**
	 * @param entry The entry to be inserted.
	 */
	public long insert(final E entry) {
		final ContentValues values = toContentValues(entry);
		// Returns the new row id, or -1 when SQLiteDatabase.insert fails.
		return mDb.insert(mTableConfig.getTableName(), null, values);
	}

    public void insertOrReplace(final E entry) {
        final ContentValues values = toContentValues(entry);
        StringBuilder builder = new StringBuilder();
        // VALUES lists no column names, so getColumns() must give every table column in declared
        // table order.
        builder.append("INSERT OR REPLACE INTO " + mTableConfig.getTableName() + " VALUES (");

        int i = 0;
        for (String column : mTableConfig.getColumns()) {
            Object value = values.get(column);
            if (value != null) {
                builder.append("'");
                // Every non-null value is written as a quoted text literal, with single quotes
                // doubled so a value such as O'Brien stays one literal.
                builder.append(String.valueOf(value).replaceAll("'", "''"));
                builder.append("'");
            } else {
                builder.append("NULL");
            }

            // The comma goes between values only; three columns give 'a', 'b', NULL.
            if (i++ < mTableConfig.getColumns().length - 1) {
                builder.append(", ");
            }
        }
        builder.append(")");
        String query = builder.toString();
        sLogger.d("insertOrReplace(): %s", query);
        mDb.execSQL(query);
    }
    
	/**
	 * Bulk inserts the given list of database entries, in chunks of at most
	 * {@link #SQLITE_MAX_COMPOUND_SELECT} rows per statement.
	 * 
	 * @param entries The list of entries to insert.
	 */
	public void insert(final List<E> entries) {
		
		if (!entries.isEmpty()) {
			int startIndex = 0;
			// The first chunk ends at min(size, 500); 1200 entries give chunks [0,500), [500,1000)
			// and [1000,1200).
			int endIndex = entries.size() < SQLITE_MAX_COMPOUND_SELECT ? entries.size() : SQLITE_MAX_COMPOUND_SELECT;
			
			do {
				
				final StringBuilder sb = new StringBuilder();
				sb.append("INSERT INTO ");
				sb.append(mTableConfig.getTableName());
				// Rows are built as "SELECT v1, v2 UNION SELECT ..." inside a subquery, so each
				// chunk becomes one statement.
				sb.append(" SELECT * FROM (");

				for (int i = startIndex; i < endIndex; i++) {
					
					sb.append("SELECT ");
					for (int j = 0; j < mTableConfig.getColumns().length; j++) {
						
						// toContentValues runs once per column for the same entry, so it must
						// return the same values on every call.
						final ContentValues values = toContentValues(entries.get(i));
						final Object value = values.get(mTableConfig.getColumns()[j]);
						if (value != null) {
							sb.append("'");
							sb.append(String.valueOf(value).replace("'", "''"));
							sb.append("'");
						} else {
							sb.append("NULL");
						}
						
						if (j < mTableConfig.getColumns().length - 1) {
							sb.append(", ");
						}
					}
					
					if (i < endIndex - 1) {
						// UNION, unlike UNION ALL, removes duplicate rows, so identical entries
						// within one chunk are inserted only once.
						sb.append(" UNION ");
					} else {
						sb.append(")");
					}
				}
				
				final String query = sb.toString();
				sLogger.d("insert(): %s", query);
				mDb.execSQL(query);
				
				// Advances by at most 500 while entries remain; the last chunk ends at
				// entries.size().
				if (entries.size() - endIndex > 0) {
					startIndex = endIndex;
					endIndex = entries.size() > endIndex + SQLITE_MAX_COMPOUND_SELECT ?
										endIndex + SQLITE_MAX_COMPOUND_SELECT : entries.size();
				} else {
					break;
				}
			} while(true);
		}
	}
	
	/**
	 * Updates properties of the given entry.
	 * 
	 * @param entry The entry to update.
	 */
	public int update(final E entry) {
		final ContentValues values = toContentValues(entry);
		// Matches on the primary key given by getKey(entry).toString() and returns the number of
		// rows changed.
		return mDb.update(mTableConfig.getTableName(), values, mTableConfig.getPrimaryKeyColumn() + "=?",
				new String[] { getKey(entry).toString() });
	}

	/**
	 * Deletes entries with matching key - value conditions.
	 * 
	 * @param query the delete query.
	 */
	public int delete(final DeleteQuery query) {
		sLogger.d("delete(): %s", query.toSql());
		// The condition text goes without the WHERE keyword, as SQLiteDatabase.delete expects; the
		// toSql() output is only logged.
		return mDb.delete(mTableConfig.getTableName(), query.getCondition(), query.getConditionArgs());
	}

	/**
	 * Deletes entries with a matching primary key.
	 * 
	 * @param entry the Object to be deleted
	 */
	public int delete(final E entry) {
		final DeleteQuery query = new DeleteQuery(mTableConfig.getTableName());
		query.addCondition(QueryUtils.Equals(mTableConfig.getPrimaryKeyColumn()), getKey(entry));
		
		return delete(query);
	}

	/**
	 * @param key The key for which the matching entry will be deleted.
	 */
	public int deleteByKey(final K key) {
		final DeleteQuery query = new DeleteQuery(mTableConfig.getTableName());
		query.addCondition(QueryUtils.Equals(mTableConfig.getPrimaryKeyColumn()), key);
		
		return delete(query);
	}

	/**
	 * Deletes all rows in the table.
	 */
	public int deleteAll() {
		final DeleteQuery query = new DeleteQuery(mTableConfig.getTableName());
		// The always-true condition keeps the WHERE clause non-empty, and SQLiteDatabase.delete
		// then reports the number of rows removed.
		query.addCondition(QueryUtils.One());

		return delete(query);
	}
	
	/**
	 * @return The ContentValues instance representing the given entry object.
	 * @param entry The entry for which the ContentValues are created.
	 */
	public abstract ContentValues toContentValues(E entry);
	
	/**
	 * @return The key of a given entry.
	 * @param entry The entry for which the key should be retrieved.
	 */
	public abstract K getKey(E entry);
}

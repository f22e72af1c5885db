package com.sysalio.connected.util.db;

import android.database.Cursor;

/**
 * Maps a database row to an object.
 */
public interface RowMapper<T> {
    /**
     * Maps a database row to an object.
     * 
     * @param cursor
     *            the cursor.
     * @return the mapped object.
     */
    T map(Cursor cursor);

}

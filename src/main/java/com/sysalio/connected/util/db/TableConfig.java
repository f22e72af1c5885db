/*
 * Describes a table for BaseDao: its name, its primary key column, and its columns in the order
 * insert statements write values.
 */
package com.sysalio.connected.util.db;

public abstract class TableConfig {

	public abstract String getTableName();

	public abstract String getPrimaryKeyColumn();

	public abstract String[] getColumns();
}

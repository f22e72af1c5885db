// Stand-in for SQLCipher for Android (net.sqlcipher): see SQLiteDatabase. A compiled statement of Android's SQLite.
package net.sqlcipher.database;

public class SQLiteStatement {
    private final android.database.sqlite.SQLiteStatement statement;

    SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        this.statement = statement;
    }

    public int executeUpdateDelete() { return statement.executeUpdateDelete(); }
    public void execute() { statement.execute(); }
    public void close() { statement.close(); }
    public long simpleQueryForLong() { return statement.simpleQueryForLong(); }
    public String simpleQueryForString() { return statement.simpleQueryForString(); }
    public long executeInsert() { return statement.executeInsert(); }
    public void bindString(int index, String value) { statement.bindString(index, value); }
    public void bindNull(int index) { statement.bindNull(index); }
    public void bindLong(int index, long value) { statement.bindLong(index, value); }
    public void bindDouble(int index, double value) { statement.bindDouble(index, value); }
    public void bindBlob(int index, byte[] value) { statement.bindBlob(index, value); }
}

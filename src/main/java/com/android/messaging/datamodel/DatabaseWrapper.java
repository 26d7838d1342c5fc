package com.android.messaging.datamodel;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.android.messaging.util.Assert;

/**
 * The app database as the data model uses it: queries, writes and transactions, and a cache of
 * compiled statements for inserts made within transactions.
 */
public class DatabaseWrapper {
    private final SQLiteDatabase mDatabase;
    /**
     * Slots for getStatementInTransaction; index must be 0 to 7.
     */
    private final SQLiteStatement[] mCompiledStatements = new SQLiteStatement[8];

    DatabaseWrapper(final SQLiteDatabase database) {
        mDatabase = database;
    }

    /**
     * The statement compiled from the SQL and cached under index, for reuse in this transaction
     * and later ones; each index must always be given the same SQL.
     */
    public SQLiteStatement getStatementInTransaction(final int index, final String statement) {
        // Callers must be inside a transaction. A cached statement outlives it and is reused by
        // later transactions with the same index.
        Assert.isTrue(mDatabase.inTransaction());
        if (mCompiledStatements[index] == null) {
            mCompiledStatements[index] = mDatabase.compileStatement(statement);
        }
        return mCompiledStatements[index];
    }

    public void beginTransaction() {
        mDatabase.beginTransaction();
    }

    public void setTransactionSuccessful() {
        mDatabase.setTransactionSuccessful();
    }

    public void endTransaction() {
        mDatabase.endTransaction();
    }

    public Cursor query(final String table, final String[] columns, final String selection,
            final String[] selectionArgs, final String orderBy, final String limit) {
        // No grouping is ever used. A null limit returns all rows.
        return mDatabase.query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
    }

    public long insert(final String table, final ContentValues values) {
        return mDatabase.insert(table, null, values);
    }

    public int update(final String table, final ContentValues values, final String whereClause,
            final String[] whereArgs) {
        return mDatabase.update(table, values, whereClause, whereArgs);
    }
}

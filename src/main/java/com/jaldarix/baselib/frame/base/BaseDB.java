package com.jaldarix.baselib.frame.base;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite helper whose database is opened for writing when it is constructed; subclasses create
 * their tables in onCreate and use the protected database.
 */
public abstract class BaseDB extends SQLiteOpenHelper
{
	protected SQLiteDatabase database;

	public BaseDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
	{
		super(context, name, factory, version);
		database = getWritableDatabase();
	}

	/**
	 * Deletes every row of the table; false when that fails.
	 */
	public boolean clearTable(String table)
	{
		try
		{
			database.delete(table, null, null);
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	public int getCount(String table)
	{
		return (int) DatabaseUtils.queryNumEntries(database, table);
	}

	/**
	 * All rows of the table; the caller closes the cursor.
	 */
	public Cursor queryAll(String table)
	{
		return database.query(table, null, null, null, null, null, null);
	}
}

/*
 * Keeps one SQLiteOpenHelper per application and runs queries, inserts, updates and deletes on the
 * desk_note table through the handle that open() stores in db. Every query method uses db
 * directly, so a call before open(), or after close() has set it to null, throws
 * NullPointerException. The helper creates the table the first time the file is opened. Callers
 * must close the Cursors they get back.
 */
package com.ralraro.desk.prefer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The notes database: one table, desk_note, with the columns that DiaryColumns names. open() must
 * run before the queries; close() closes the database until the next open().
 */
public class DBManager {

	private static final String DATABASE_NAME = "desk_note.db";
	/**
	 * The helper calls onCreate when no database file exists yet; a higher version number would
	 * make it call onUpgrade instead.
	 */
	private static final int DATABASE_VERSION = 1;

	private static DBManager instance;
	private final Context context;
	private final SQLiteOpenHelper helper;
	private SQLiteDatabase db;

	private DBManager(Context context) {
		this.context = context;
		helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE desk_note (" + DiaryColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
						+ DiaryColumns.BODY + " TEXT, " + DiaryColumns.CREATED + " TEXT, "
						+ DiaryColumns.TIMED + " INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/**
	 * One manager for each application.
	 */
	public static synchronized DBManager getInstance(Context context) {
		Context app = context.getApplicationContext();
		// The check is by identity, so a different Application object replaces the cached manager,
		// and with it the helper and any open handle.
		if (instance == null || instance.context != app) {
			instance = new DBManager(app);
		}
		return instance;
	}

	public void open() {
		// Reopens only when there is no handle or the helper has been closed, so repeated open()
		// calls reuse one connection.
		if (db == null || !db.isOpen()) {
			db = helper.getWritableDatabase();
		}
	}

	public void close() {
		helper.close();
		// With db null, a query before the next open() fails at once instead of running on a
		// closed handle.
		db = null;
	}

	public Cursor findAll(String table, String[] projection, String orderBy) {
		return db.query(table, projection, null, null, null, null, orderBy);
	}

	public Cursor findSingleCondition(String table, String selection, String[] selectionArgs,
			String[] projection, String orderBy, String limit) {
		return db.query(table, projection, selection, selectionArgs, null, null, orderBy, limit);
	}

	public Cursor findById(String table, String column, int id, String[] projection) {
		return db.query(table, projection, column + " = ?", new String[] {String.valueOf(id)},
				null, null, null);
	}

	public long insert(String table, String nullColumnHack, ContentValues values) {
		return db.insert(table, nullColumnHack, values);
	}

	/**
	 * Updates the rows where each of columns equals the value at the same index of values.
	 */
	public int update(String table, String[] columns, String[] values, ContentValues contentValues) {
		// For columns {a, b} this builds "a = ? AND b = ?", so values must hold one argument per
		// column, in the same order. An empty columns array leaves the where empty, and
		// SQLiteDatabase.update then applies no condition.
		StringBuilder where = new StringBuilder();
		for (int i = 0; i < columns.length; i++) {
			where.append(i == 0 ? "" : " AND ").append(columns[i]).append(" = ?");
		}
		return db.update(table, contentValues, where.toString(), values);
	}

	public int delete(String table, String column, int id) {
		return db.delete(table, column + " = ?", new String[] {String.valueOf(id)});
	}
}

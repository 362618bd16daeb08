/*
 * Supplies the SQLite database the app reads from. SQLiteOpenHelper calls onCreate only when the
 * file does not yet exist, so the tables and shipped rows are in place before any query runs. The
 * helper records the version only after onCreate finishes, so a failed seed is retried at the next
 * open.
 */
package com.brimefen.radata.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's local database, creating it on first use with its tables and the rows that ship
 * with the app. district and category hold (id, name, status); maindata holds (id, name, category)
 * where category is a category's name.
 */
public class DBAdapter extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "radata.db";
	/**
	 * Raising this makes the helper call onUpgrade on installed databases instead of onCreate, so
	 * the shipped rows are written only to new installs.
	 */
	private static final int DATABASE_VERSION = 1;

	// Shipped rows: {name, status} for district and category, {name, category} for maindata.
	private static final String[][] DISTRICTS = {{"North", "1"}, {"South", "1"}, {"East", "0"}};
	private static final String[][] CATEGORIES = {{"Water", "1"}, {"Health", "1"}, {"Education", "0"}};
	/**
	 * maindata links to a category by its name text, so each second value must match a CATEGORIES
	 * name exactly; Education has no names.
	 */
	private static final String[][] NAMES = {{"Joanna", "Water"}, {"Suresh", "Water"},
			{"Anita", "Health"}, {"Mohan", "Health"}};

	public DBAdapter(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE district (id INTEGER PRIMARY KEY, name TEXT, status TEXT)");
		db.execSQL("CREATE TABLE category (id INTEGER PRIMARY KEY, name TEXT, status TEXT)");
		db.execSQL("CREATE TABLE maindata (id INTEGER PRIMARY KEY, name TEXT, category TEXT)");
		// id is left out, so SQLite assigns ids in array order, for example North 1, South 2 and
		// East 3.
		insert(db, "INSERT INTO district (name, status) VALUES (?, ?)", DISTRICTS);
		insert(db, "INSERT INTO category (name, status) VALUES (?, ?)", CATEGORIES);
		insert(db, "INSERT INTO maindata (name, category) VALUES (?, ?)", NAMES);
	}

	/**
	 * Runs one bound statement per row, so each row must have as many values as the statement has
	 * placeholders, here two.
	 */
	private static void insert(SQLiteDatabase db, String sql, String[][] rows) {
		for (String[] row : rows) {
			db.execSQL(sql, row);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists.
	}
}

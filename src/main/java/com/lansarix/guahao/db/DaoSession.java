package com.lansarix.guahao.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoSession;

/**
 * greenDAO session over the app's database, as QuestionDao takes it.
 */
public class DaoSession extends AbstractDaoSession {

	public DaoSession(SQLiteDatabase db) {
		super(db);
	}
}

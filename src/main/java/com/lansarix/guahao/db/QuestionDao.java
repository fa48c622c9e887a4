/*
 * greenDAO data-access class that maps rows of the questions table, seven TEXT columns keyed by a
 * text id, to Doctor entities. createTable and dropTable manage the schema, and Properties gives
 * the column metadata used by the query builder. The three query methods filter or sort on the
 * state and id columns to list rows, find the highest id and count rows.
 */
package com.lansarix.guahao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lansarix.guahao.entitys.Doctor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.CountQuery;
import de.greenrobot.dao.query.Query;

import java.util.List;

public class QuestionDao extends AbstractDao<Doctor, String> {
	public static final String TABLENAME = "questions";


	public QuestionDao(DaoConfig config) {
		super(config);
	}
	
	public QuestionDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		db.execSQL("CREATE TABLE " + constraint + "'questions' ('id' TEXT PRIMARY KEY ,"
				+ "'title' TEXT ,'admittime' TEXT ,"
				+ "'expiredtime' TEXT ,'expired' TEXT ,"
				+ "'url' TEXT ,'state' TEXT)");
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
		db.execSQL(sql);
	}

	/**
	 * Properties of entity Doctor.<br/> Can be used for QueryBuilder and for referencing
	 * column names.
	 */
	public static class Properties {
		/**
		 * The first Property argument is the column ordinal and must match the column order in
		 * createTable. id is the only primary-key property.
		 */
		public final static Property id = new Property(0, String.class, "id", true, "id");
		public final static Property title = new Property(1, String.class, "title", false, "title");
		public final static Property admittime = new Property(2, String.class, "admittime", false, "admittime");
		public final static Property expiredtime = new Property(3, String.class, "expiredtime", false, "expiredtime");
		public final static Property expired = new Property(4, String.class, "expired", false, "expired");
		public final static Property url = new Property(5, String.class, "url", false, "url");
		public final static Property state = new Property(6, String.class, "state", false, "state");
	}


	@Override
	protected void bindValues(SQLiteStatement stat, Doctor entity) {
	}


	@Override
	protected String updateKeyAfterInsert(Doctor entity, long rowId) {
		// The key is the entity's own text id, not the SQLite row id, so the row id passed in is
		// ignored.
		return entity.getId();
	}

	/** @inheritdoc */
	@Override
	public String readKey(Cursor cursor, int offset) {
		// The key is the first column of the row at the given cursor offset; a NULL there becomes
		// a null key.
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}

	@Override
	protected Doctor readEntity(Cursor cursor, int offset) {
		Doctor entity = new Doctor();
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, Doctor entity, int offset) {
	}

	@Override
	protected String getKey(Doctor entity) {
		return entity != null ? entity.getId() : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
	
	public List<Doctor> queryAll() {
		// Rows whose state is NULL are not returned either, since a SQL inequality against NULL is
		// not true.
		Query<Doctor> query = queryBuilder().where(Properties.state.notEq("2")).build();

		return query.list();
	}
	
	public String queryLastId() {
		// Because id is a TEXT column, the descending order uses string comparison, so "9" ranks
		// above "10". An empty table gives "0".
		Query<Doctor> query = queryBuilder().orderDesc(Properties.id).limit(1).build();

		Doctor doctor = query.unique();
		return doctor == null ? "0" : doctor.getId();
	}
	
	public long queryUnReadSize() {
		// Counts rows whose state is exactly "0".
		CountQuery<Doctor> query = queryBuilder().where(Properties.state.eq("0")).buildCount();

		return query.count();
	}

}

/*
 * Provides one process-wide SQLite helper for the database named in getInstance, whose only table,
 * jsevent, pairs an auto-incrementing id with a text column.
 */
package com.belrilor.android.gamedata.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** 
 * 用来初始化sqlite
 */
public class EventSqliteOpenHelper extends SQLiteOpenHelper {
	private static EventSqliteOpenHelper mInstance ;
	private EventSqliteOpenHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
	/**
	 * 单例模式返回sqliteHelper
	 * @param context
	 * @return
	 */
	public static SQLiteOpenHelper getInstance(Context context){
		// The outer null check skips locking once the instance exists; the inner check inside the
		// lock stops two threads that both saw null from creating two helpers.
		if(mInstance==null){
			synchronized (EventSqliteOpenHelper.class) {
				if(mInstance==null){
					// Only the context passed on the very first call is kept; contexts given on
					// later calls are ignored.
					mInstance = new EventSqliteOpenHelper(context, "com.js.android.sdk.db", null, 1);
				}
			}
		}
		return mInstance;
	}
	
	/**
	 * 创建数据库表
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// 创建数据表
		String sql="create table jsevent(event_Id INTEGER PRIMARY KEY AUTOINCREMENT, reportDefeatedInfo text)";
		db.execSQL(sql);
	}

	/**
	 * Nothing happens here, so raising the version would leave the existing jsevent table
	 * unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}

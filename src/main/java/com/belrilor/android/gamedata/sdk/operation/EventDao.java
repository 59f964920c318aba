/*
 * Keeps report payloads that failed to send in the jsevent table of the database opened through
 * EventSqliteOpenHelper, behind one lazily created shared instance. Callers get it from
 * getInstance and call insertData, which writes one row and then runs queryEventInfo to log every
 * stored row. Row queries and instance creation lock on the same class object.
 */
package com.belrilor.android.gamedata.sdk.operation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belrilor.android.gamedata.sdk.db.EventSqliteOpenHelper;
import com.belrilor.android.gamedata.sdk.utils.LogUtils;

public class EventDao {
	private static EventDao dao;
	private static Context context;
	private static final String TAG="EventDao";

	
	private EventDao(Context context) {
		EventDao.context = context;
		if (helper==null&&context!=null) {
			helper=EventSqliteOpenHelper.getInstance(context);
		}
	}

	private SQLiteOpenHelper helper;
	public static EventDao getInstance(Context context) {
		// Returns null while no instance exists and context is null, so the first call must pass a
		// real Context; later calls ignore the argument.
		if (dao==null&&context!=null) {
			synchronized (EventDao.class) {
				if (dao==null) {
						dao=new EventDao(context);							
				}
			}
		}
		return dao;
	}
	
    /*
         * 向数据库中添加上报失败的事件数据
    */
     public void insertData(String param){
     	// helper is set only when the constructor got a non-null context, which getInstance
     	// guarantees before constructing.
     	SQLiteDatabase mDb = helper.getWritableDatabase();
     	ContentValues values=new ContentValues();
     	values.put("reportDefeatedInfo", param);
     	mDb.insert("jsevent", null, values);
		LogUtils.d(TAG,"向数据库中插入上报失败事件信息:"+param);
		queryEventInfo();
     }
     
     
     /**
      * 查询数据库中的待上报数据
      */
    public void queryEventInfo(){
    	synchronized (EventDao.class) {
			SQLiteDatabase mDb = helper.getReadableDatabase();
			Cursor query = mDb.query("jsevent", null,null, null, null, null, null);
			int count=query.getCount();
			String[] columnNames = query.getColumnNames();
			LogUtils.d(TAG,"查询数据库记录有："+count+"columnNames"+columnNames.length);
	    	// count comes from getCount, so each row is visited once; only the value at column
	    	// index 1 of each row is logged.
	    	for (int i = 0; i < count; i++) {
	    		query.moveToPosition(i);//移动到指定记录
				LogUtils.d(TAG,"查询结果："+query.getString(1));
			}
	    	query.close();
		}
    }

}

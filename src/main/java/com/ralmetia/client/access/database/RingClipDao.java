package com.ralmetia.client.access.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralmetia.client.domain.entity.RingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库：剪辑保存的铃声(ring_clip)和本地音乐黑名单(music_black_list，用户从列表删除的歌曲路径)。
 */
public class RingClipDao {

	private static final String DB_NAME = "ring_clip.db";
	private static final int DB_VERSION = 1;
	private static final String T_CLIP = "ring_clip";
	private static final String T_BLACK = "music_black_list";

	private final DbHelper mHelper;

	public RingClipDao(Context context) {
		mHelper = new DbHelper(context.getApplicationContext());
	}

	/** 记录一条剪辑铃声，返回其编号（失败为 -1） */
	public long ringItemInsert(RingItem item) {
		ContentValues v = new ContentValues();
		v.put("name", item.getName());
		v.put("author", item.getAuthor());
		v.put("description", item.getDescription());
		v.put("play_url", item.getPlay_url());
		v.put("duration", item.getDuration());
		v.put("create_time", System.currentTimeMillis());
		return mHelper.getWritableDatabase().insert(T_CLIP, null, v);
	}

	/** 全部剪辑铃声，新的在前 */
	public List<RingItem> ringItemQuery() {
		List<RingItem> list = new ArrayList<RingItem>();
		Cursor c = mHelper.getReadableDatabase().query(T_CLIP,
				new String[] { "_id", "name", "author", "description", "play_url", "duration" }, null, null, null, null,
				"create_time DESC, _id DESC");
		try {
			while (c.moveToNext()) {
				RingItem item = new RingItem();
				item.setId(String.valueOf(c.getLong(0)));
				item.setName(c.getString(1));
				item.setAuthor(c.getString(2));
				item.setDescription(c.getString(3));
				item.setPlay_url(c.getString(4));
				item.setDuration(c.getString(5));
				list.add(item);
			}
		} finally {
			c.close();
		}
		return list;
	}

	/** 按文件路径删除剪辑铃声记录 */
	public int ringItemDelete(String playUrl) {
		return mHelper.getWritableDatabase().delete(T_CLIP, "play_url=?", new String[] { playUrl });
	}

	/** 把歌曲（路径在 play_url）加入黑名单，已存在时不重复 */
	public long musicBlackListItemInsert(RingItem item) {
		ContentValues v = new ContentValues();
		v.put("name", item.getName());
		v.put("play_url", item.getPlay_url());
		return mHelper.getWritableDatabase().insertWithOnConflict(T_BLACK, null, v, SQLiteDatabase.CONFLICT_IGNORE);
	}

	/** 黑名单中的歌曲（name、play_url） */
	public List<RingItem> musicBlackListItemQuery() {
		List<RingItem> list = new ArrayList<RingItem>();
		Cursor c = mHelper.getReadableDatabase().query(T_BLACK, new String[] { "name", "play_url" }, null, null, null,
				null, "_id");
		try {
			while (c.moveToNext()) {
				RingItem item = new RingItem();
				item.setName(c.getString(0));
				item.setPlay_url(c.getString(1));
				list.add(item);
			}
		} finally {
			c.close();
		}
		return list;
	}

	private static class DbHelper extends SQLiteOpenHelper {

		DbHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + T_CLIP + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, author TEXT,"
					+ " description TEXT, play_url TEXT, duration TEXT, create_time INTEGER)");
			db.execSQL("CREATE TABLE " + T_BLACK
					+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, play_url TEXT NOT NULL UNIQUE)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}

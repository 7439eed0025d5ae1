package com.ralmetia.base.core.localring;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

/**
 * 读取和设置手机的来电铃声(1)、闹钟铃声(2)、短信/通知铃声(3)。
 */
public class RingManager {

	private static final String TAG = RingManager.class.getSimpleName();
	private static final RingManager INSTANCE = new RingManager();

	public static RingManager getInstance() {
		return INSTANCE;
	}

	private RingManager() {
	}

	/** 1 来电, 2 闹钟, 3 短信(通知) 对应的 RingtoneManager 类型 */
	private static int ringtoneType(int type) {
		switch (type) {
		case 2:
			return RingtoneManager.TYPE_ALARM;
		case 3:
			return RingtoneManager.TYPE_NOTIFICATION;
		default:
			return RingtoneManager.TYPE_RINGTONE;
		}
	}

	/** 当前设置的铃声（名称与文件路径），未设置或查不到时为 null */
	public LocalRingInfo getRing(Context context, int type) {
		Uri uri = RingtoneManager.getActualDefaultRingtoneUri(context, ringtoneType(type));
		if (uri == null) {
			return null;
		}
		if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
			File f = new File(uri.getPath());
			return new LocalRingInfo(f.getName(), f.getPath());
		}
		Cursor c = null;
		try {
			c = context.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.TITLE,
					MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA }, null, null, null);
			if (c != null && c.moveToFirst()) {
				String name = c.getString(0);
				if (StringUtil.isBlank(name)) {
					name = c.getString(1);
				}
				return new LocalRingInfo(name, c.getString(2));
			}
		} catch (Exception e) {
			LogUtil.error(TAG, "查询铃声出错: " + uri, e);
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
	}

	/**
	 * 把 ringInfo 的文件设为 type 类型的铃声：登记到媒体库（Android 10 起复制到系统铃声目录），
	 * 再设为默认铃声。没有修改系统设置的权限时打开授权页面。
	 */
	public void setRing(Context context, int type, LocalRingInfo ringInfo) {
		Uri uri;
		try {
			uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
					? insertCopy(context, type, ringInfo) : insertPath(context, type, ringInfo);
		} catch (Exception e) {
			LogUtil.error(TAG, "登记铃声出错: " + ringInfo.getPath(), e);
			MsgUtil.toastShort(context, "设置失败");
			return;
		}
		try {
			RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneType(type), uri);
			MsgUtil.toastShort(context, "已设为" + (type == 2 ? "闹钟" : type == 3 ? "短信" : "来电") + "铃声");
		} catch (SecurityException e) {
			LogUtil.error(TAG, "没有修改系统设置的权限", e);
			MsgUtil.toastShort(context, "请允许修改系统设置后重试");
			Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
					Uri.parse("package:" + context.getPackageName()));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	private static String typeColumn(int type) {
		return type == 2 ? MediaStore.Audio.AudioColumns.IS_ALARM
				: type == 3 ? MediaStore.Audio.AudioColumns.IS_NOTIFICATION : MediaStore.Audio.AudioColumns.IS_RINGTONE;
	}

	private static String mimeType(String path) {
		String mime = URLConnection.guessContentTypeFromName(path);
		return mime != null && mime.startsWith("audio/") ? mime : "audio/mpeg";
	}

	/** Android 10 以前：按文件路径登记到媒体库 */
	private Uri insertPath(Context context, int type, LocalRingInfo info) {
		ContentResolver cr = context.getContentResolver();
		Uri table = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.TITLE, info.getName());
		values.put(typeColumn(type), true);
		Long id = findId(cr, MediaStore.MediaColumns.DATA + "=?", new String[] { info.getPath() });
		if (id != null) {
			Uri uri = ContentUris.withAppendedId(table, id);
			cr.update(uri, values, null, null);
			return uri;
		}
		values.put(MediaStore.MediaColumns.DATA, info.getPath());
		values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType(info.getPath()));
		values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);
		return cr.insert(table, values);
	}

	/** Android 10 起：把文件复制到 Ringtones/Alarms/Notifications 目录下的媒体库条目 */
	private Uri insertCopy(Context context, int type, LocalRingInfo info) throws Exception {
		ContentResolver cr = context.getContentResolver();
		Uri table = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		String dir = (type == 2 ? Environment.DIRECTORY_ALARMS
				: type == 3 ? Environment.DIRECTORY_NOTIFICATIONS : Environment.DIRECTORY_RINGTONES) + "/";
		String fileName = new File(info.getPath()).getName();
		Long id = findId(cr, MediaStore.MediaColumns.DISPLAY_NAME + "=? AND " + MediaStore.MediaColumns.RELATIVE_PATH + "=?",
				new String[] { fileName, dir });
		Uri uri;
		if (id != null) {
			uri = ContentUris.withAppendedId(table, id);
		} else {
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
			values.put(MediaStore.MediaColumns.TITLE, info.getName());
			values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType(fileName));
			values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
			values.put(typeColumn(type), true);
			uri = cr.insert(table, values);
		}
		InputStream in = new FileInputStream(info.getPath());
		OutputStream out = null;
		try {
			out = cr.openOutputStream(uri, "wt");
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
			if (out != null) {
				out.close();
			}
		}
		return uri;
	}

	private static Long findId(ContentResolver cr, String selection, String[] args) {
		Cursor c = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.MediaColumns._ID },
				selection, args, null);
		try {
			return c != null && c.moveToFirst() ? c.getLong(0) : null;
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}
}

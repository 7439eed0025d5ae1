package com.ralmetia.base.core.cache;

import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 磁盘缓存：每个 key 一个文件（文件名为 key 的 MD5），保存在 cacheDir 下的子目录中。
 * 超过有效天数的条目视为不存在，读取时删除。
 */
public abstract class AbsDiskCache<T> {

	private static final String TAG = AbsDiskCache.class.getSimpleName();
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	private final File mDir;
	private final long mMaxAgeMillis;

	/**
	 * @param days     条目的有效天数
	 * @param cacheDir 缓存根目录，为空时用 context.getCacheDir()
	 * @param name     本缓存的子目录名
	 */
	protected AbsDiskCache(Context context, int days, String cacheDir, String name) {
		File root = StringUtil.isBlank(cacheDir) ? context.getCacheDir() : new File(cacheDir);
		mDir = new File(root, name);
		mDir.mkdirs();
		mMaxAgeMillis = days * DAY_MILLIS;
	}

	/** 值转为保存的文字 */
	protected abstract String encode(T value);

	/** 保存的文字转回值 */
	protected abstract T decode(String text);

	/**
	 * 查找未过期的条目，没有时返回 null
	 */
	public synchronized T find(String key) {
		File file = fileOf(key);
		if (!isValid(file)) {
			return null;
		}
		try {
			return decode(new String(read(file), "UTF-8"));
		} catch (IOException ex) {
			LogUtil.error(TAG, "读取缓存出错:" + key, ex);
			return null;
		}
	}

	/**
	 * 保存条目（覆盖同 key 的旧条目），有效期从现在算起
	 */
	public synchronized void save(String key, T value) {
		File tmp = new File(mDir, fileOf(key).getName() + ".tmp");
		try {
			mDir.mkdirs();
			OutputStream out = new FileOutputStream(tmp);
			try {
				out.write(encode(value).getBytes("UTF-8"));
			} finally {
				out.close();
			}
			File file = fileOf(key);
			file.delete();
			if (!tmp.renameTo(file)) {
				throw new IOException("rename failed");
			}
		} catch (IOException ex) {
			tmp.delete();
			LogUtil.error(TAG, "保存缓存出错:" + key, ex);
		}
	}

	public synchronized void remove(String key) {
		fileOf(key).delete();
	}

	/**
	 * 是否有未过期的条目
	 */
	public synchronized boolean exists(String key) {
		return isValid(fileOf(key));
	}

	/**
	 * 每次读写都直接落盘，这里没有要释放的资源
	 */
	public void close() {
	}

	/** key 对应的缓存文件 */
	File fileOf(String key) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
			return new File(mDir, String.format("%032x", new BigInteger(1, md5)));
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}
	}

	private boolean isValid(File file) {
		if (!file.isFile()) {
			return false;
		}
		if (System.currentTimeMillis() - file.lastModified() > mMaxAgeMillis) {
			file.delete();
			return false;
		}
		return true;
	}

	private static byte[] read(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			byte[] buf = new byte[(int) file.length()];
			int off = 0;
			int n;
			while (off < buf.length && (n = in.read(buf, off, buf.length - off)) > 0) {
				off += n;
			}
			return buf;
		} finally {
			in.close();
		}
	}
}

/*
 * Reports free external storage and decides whether a file of a given number of megabytes fits.
 * One overload shows a toast on failure and the other catches errors and only logs them. Both
 * check the mount state first and measure free space only when storage is mounted.
 */
package com.ralmetia.base.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.cissy.zels.R;

import java.io.File;

/**
 * 存储相关工具类
 * 
 */
public class StorageUtil {

	public static String TAG = StorageUtil.class.getSimpleName();

	/**
	 * 获取SD卡的可用容量
	 * 
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static long getSdCardAvailableSize() {
		File pathFile = Environment.getExternalStorageDirectory();
		long result = 0;
		StatFs statfs;
		try {
			statfs = new StatFs(pathFile.getPath());
		} catch (Exception ex) {
			// If StatFs cannot be built for the path, the result is 0 free bytes.
			return result;
		}
		long nBlockSize = statfs.getBlockSize();
		long nAvailableBlock = statfs.getAvailableBlocks();
		// Free bytes are available blocks times block size; for example, 1000 blocks of 4096 bytes
		// give 4096000.
		result = nAvailableBlock * nBlockSize;
		return result;
	}

	/**
	 * 检查SD卡的状态是否可以存储文件
	 * 
	 * @return
	 */
	public static boolean checkSDCardStatus() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 检查SD卡是否可以存储文件
	 * 
	 * @param context
	 * @param filesize
	 * @return true=可用，false=不可用
	 */
	public static boolean checkSDCard(Context context, int filesize) {
		// SD不可用
		boolean result = checkSDCardStatus();
		if (!result) {
			MsgUtil.toastShort(context, R.string.sdcard_is_not_available);
			return result;
		}
		// SD可用，检查SD可用空间
		long availablesize = getSdCardAvailableSize();
		// filesize is in megabytes and the comparison is strict. With filesize 10, at least
		// 10485761 free bytes are needed.
		result = (availablesize > filesize * 1024 * 1024);
		// 空间不足
		if (!result) {
			// The same resource message is shown for an unmounted card and for too little space.
			MsgUtil.toastShort(context, R.string.sdcard_is_not_available);
		}
		return result;
	}

	/**
	 * 检查SD卡是否可以存储文件
	 * 
	 * @param filesize
	 * @return true=可用，false=不可用
	 */
	public static boolean checkSDCard(int filesize) {
		boolean result = false;
		try {
			// SD不可用
			result = checkSDCardStatus();
			if (!result) {
				return result;
			}
			// SD可用，检查SD可用空间
			long availablesize = getSdCardAvailableSize();
			result = (availablesize > filesize * 1024 * 1024);
		} catch (Exception ex) {
			LogUtil.error(TAG, "检查SD卡出错");
		}
		return result;
	}

}

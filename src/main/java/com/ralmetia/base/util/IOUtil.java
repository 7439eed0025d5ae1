/*
 * Reads streams and files into strings or byte arrays, and copies, creates, deletes, checks and
 * measures files. Most methods catch their failures, log them through LogUtil and return null,
 * false, 0 or nothing instead of throwing, so callers must check results. readFromGZIP checks the
 * first two bytes and then hands the stream to readFromStream, and readBytesFromFile opens the
 * file and hands it to readBytesFromStream. Blank path arguments are rejected through
 * StringUtil.isBlank.
 */
package com.ralmetia.base.util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public final class IOUtil {

	private static String TAG = IOUtil.class.getSimpleName();

	/**
	 * 从 输入流中读取字符串
	 * 
	 * @param inputStream
	 * @return
	 */
	public static String readFromStream(InputStream inputStream) {
		// Stays null when decoding or reading fails, so null means an error and not empty input.
		String result = null;
		// Closing the BufferedReader through try-with-resources also closes the reader and the
		// caller's stream.
		try (InputStreamReader reader = new InputStreamReader(inputStream, "utf-8");
				BufferedReader br = new BufferedReader(reader)) {
			StringBuffer sb = new StringBuffer();
			String line;
			// readLine strips line terminators and nothing is added back, so "a\nb" comes back as
			// "ab".
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			result = sb.toString();
		} catch (Exception ex) {
			LogUtil.error(TAG, "读取InputStream时出错", ex);
		}
		return result;
	}

	/**
	 * 从GZIP输入流中读取字符串
	 * 
	 * @param inputStream
	 * @return
	 */
	public static String readFromGZIP(InputStream inputStream) {
		String result = null;
		try {
			InputStream stream;
			BufferedInputStream bis = new BufferedInputStream(inputStream);
			// The mark lets the two header bytes be read and then pushed back with reset, so the
			// text reader still sees the whole stream.
			bis.mark(2);
			// 取前两个字节
			byte[] header = new byte[2];
			int result1 = bis.read(header);
			// reset输入流到开始位置
			bis.reset();
			// 判断是否是GZIP格式
			int headerData = getShort(header);
			if (result1 == -1 || headerData != 0x1f8b) {
				stream = bis;
			} else {
				stream = new GZIPInputStream(bis);
			}
			result = readFromStream(stream);
		} catch (Exception ex) {
			LogUtil.error(TAG, "读取InputStream时出错", ex);
		}
		return result;
	}

	/**
	 * 从输入流中读取Bytes
	 * 
	 * @param inputStream
	 * @return
	 */
	public static byte[] readBytesFromStream(InputStream inputStream) {
		byte[] result = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buff = new byte[128];
			int length;
			// read returns -1 at end of stream, which ends the loop; data is copied in 128-byte
			// chunks.
			while ((length = inputStream.read(buff, 0, buff.length)) > 0) {
				baos.write(buff, 0, length);
			}
			result = baos.toByteArray();
			baos.close();
		} catch (Exception ex) {
			LogUtil.error(TAG, "读取InputStream时出错", ex);
		}
		return result;
	}

	/**
	 * 从文件中读取Bytes
	 * 
	 * @param file_path
	 * @return
	 */
	public static byte[] readBytesFromFile(String file_path) {
		byte[] result = null;
		try {
			File file = new File(file_path);
			FileInputStream stream = new FileInputStream(file);
			// readBytesFromStream catches its own errors, so a read failure still reaches close
			// and only a failure to open the file lands in this catch.
			result = readBytesFromStream(stream);
			stream.close();
		} catch (Exception ex) {
			LogUtil.error(TAG, "拷贝文件时出错", ex);
		}
		return result;
	}

	/**
	 * 获取数组的short值
	 * 
	 * @param bytes
	 * @return
	 */
	public static int getShort(byte[] bytes) {
		// Only the low byte is masked with 0xff to stop sign extension. The high byte is not
		// masked, so a first byte of 0x80 or more gives a negative int. The array needs at least
		// two elements.
		return (bytes[0] << 8) | (bytes[1] & 0xff);
	}

	/**
	 * 拷贝文件
	 * 
	 * @param old_path
	 * @param new_path
	 */
	public static void copyFile(String old_path, String new_path) {
		File data = new File(old_path);
		File base = new File(new_path);
		// Copies only when both the source and the destination already exist; otherwise it returns
		// without logging.
		if (!data.exists() || !base.exists()) {
			return;
		}
		try (FileInputStream fi = new FileInputStream(data);
				FileOutputStream fo = new FileOutputStream(base)) {
			// The buffer is sized from available() and filled by one read, then written out. The
			// destination is truncated first by opening the FileOutputStream.
			byte[] buffer = new byte[fi.available()];
			fi.read(buffer);
			fo.write(buffer);
		} catch (IOException ex) {
			LogUtil.error(TAG, "拷贝文件时出错", ex);
		}
	}

	/**
	 * 拷贝文件
	 * 
	 * @param old_path
	 *            原文件
	 * @param new_path
	 *            期望保存目录
	 * @param file_name
	 *            期望文件名称
	 */
	public static void copyFile(String old_path, String new_path, String file_name) {
		File data = new File(old_path);
		if (!data.exists()) {
			return;
		}
		File base = new File(new_path);
		try {
			// mkdir creates only the last directory level and returns false if it already exists.
			// createNewFile also returns false for an existing file, which the FileOutputStream
			// then overwrites.
			base.mkdir();// 默认路径不存在，自动创建
			File realFile = new File(base, file_name);
			realFile.createNewFile();// 默认文件不存在，自动创建

			try (FileInputStream fi = new FileInputStream(data);
					FileOutputStream fo = new FileOutputStream(realFile)) {
				byte[] buffer = new byte[fi.available()];
				fi.read(buffer);
				fo.write(buffer);
			}
		} catch (IOException ex) {
			LogUtil.error(TAG, "拷贝文件时出错", ex);
		}
	}

	/**
	 * 保存输入流到指定目录
	 * 
	 * @param inputStream
	 *            输入流
	 * @param new_path
	 *            期望保存目录
	 * @param file_name
	 *            期望文件名称
	 */
	public static void copyFile(InputStream inputStream, String new_path, String file_name) {
		File base = new File(new_path);
		try {
			if (!base.exists()) {
				base.mkdir();// 默认路径不存在，自动创建
			}
			File realFile = new File(base, file_name);
			if (!realFile.exists()) {
				realFile.createNewFile();// 默认文件不存在，自动创建
			}
			if (realFile != null) {
				base = realFile;
			}
			// The caller's stream is closed here as well, so it must not be used after this call.
			// By this point base points at the target file and not the directory.
			try (InputStream in = inputStream; FileOutputStream fo = new FileOutputStream(base)) {
				byte[] buffer = new byte[128];
				int length;
				while ((length = in.read(buffer)) != -1) {
					fo.write(buffer, 0, length);
				}
			}
		} catch (IOException ex) {
			LogUtil.error(TAG, "拷贝文件时出错", ex);
		}
	}

	/**
	 * 直接生成目录
	 * 
	 * @param path
	 */
	public static void mkdir(String path) {
		if (StringUtil.isBlank(path)) {
			return;
		}
		File dir = new File(path);
		if (!dir.exists()) {
			// mkdirs also creates missing parent directories, unlike the mkdir used by copyFile.
			dir.mkdirs();
		}
	}

	/**
	 * 删除文件
	 * 
	 * @param path
	 */
	public static void deleteFile(String path) {
		if (StringUtil.isBlank(path)) {
			return;
		}
		try {
			File file = new File(path);
			if (file.exists()) {
				// File.delete returns false for a non-empty directory, and that result is ignored.
				file.delete();
			}
		} catch (Exception ex) {
			LogUtil.error(TAG, "删除文件时出错", ex);
		}
	}

	/**
	 * 判断文件是否存在
	 * 
	 * @param path
	 */
	public static boolean exists(String path) {
		boolean result = false;
		if (StringUtil.isBlank(path)) {
			return result;
		}
		try {
			File file = new File(path);
			result = file.exists();
		} catch (Exception ex) {
			LogUtil.error(TAG, "判断文件是否存在时出错", ex);
		}
		return result;
	}

	/**
	 * 删除目录
	 * 
	 * @param root
	 */
	public static void deleteAllFiles(File root) {
		// Deletes depth-first, so each directory is emptied before its own delete. root itself is
		// left in place. listFiles returns null for a non-directory or on an I/O error, and then
		// nothing happens.
		File files[] = root.listFiles();
		if (files != null)
			for (File f : files) {
				if (f.isDirectory()) {
					deleteAllFiles(f);
				}
				try {
					f.delete();
				} catch (Exception e) {
					LogUtil.error(TAG, "删除文件时出错");
				}
			}
	}

	/**
	 * 获取文件大小 *
	 * 
	 * @param file
	 * @return
	 */
	public static long getFileSize(File file) {
		// Returns 0 for null, for a missing file, or when the file cannot be opened for reading,
		// because the stream is opened before length() is read.
		long size = 0;
		try {
			if (file != null && file.exists()) {
				FileInputStream fis = null;
				fis = new FileInputStream(file);
				size = file.length();
				fis.close();
			}
		} catch (Exception e) {
			LogUtil.error(TAG, "获取文件大小出错");
		}
		return size;
	}

}

package com.ralmetia.base.util;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

	/**
	 * 删除文件或整个目录（含目录本身）
	 */
	public static void delete(File file) {
		if (file.isDirectory()) {
			IOUtil.deleteAllFiles(file);
		}
		file.delete();
	}
}

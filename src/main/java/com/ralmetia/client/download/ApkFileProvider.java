package com.ralmetia.client.download;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 把下载目录里的安装包只读地交给安装界面（Android 7.0 起不能把 file:// 地址交给别的应用）。
 * 地址为 content://包名.apk/文件名，只认下载目录里的文件。
 */
public class ApkFileProvider extends ContentProvider {

	private static final String APK_TYPE = "application/vnd.android.package-archive";

	/** 下载目录里这个文件的地址 */
	public static Uri uriFor(Context context, File file) {
		return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
				.authority(context.getPackageName() + ".apk").appendPath(file.getName()).build();
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		File file = new File(dir, uri.getLastPathSegment());
		try {
			if (!dir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile()) || !file.isFile()) {
				throw new FileNotFoundException(uri.toString());
			}
		} catch (IOException ex) {
			throw new FileNotFoundException(uri.toString());
		}
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		return APK_TYPE;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}

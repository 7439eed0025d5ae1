/*
 * Downloads an image over HTTP on a new thread, decodes it into a Bitmap and writes it as a PNG
 * into the image directory under the name given to the constructor. Save starts the worker
 * Runnable, which calls getImageStream and saveFile. It then posts to a Handler that logs the
 * outcome. The fields are shared between the worker and the Handler: mBitmap and mSaveMessage are
 * written before the message is sent. A successful save sets AppConstant.HAS_LOCAL_IMAGE.
 */
package com.ralmetia.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralmetia.client.AppConstant;
import com.ralmetia.client.util.BizUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SaveImageHelper {

	private final static String TAG = SaveImageHelper.class.getSimpleName();

	/**
	 * Computed for each helper, as the readers (BizUtil.getImageDir) do. It ends with a separator,
	 * so file names are appended directly.
	 */
	private final String ALBUM_PATH = BizUtil.getImageDir() + File.separator;

	private String mFilePath; // 图片路径
	private String mFileName; // 图片名称
	private Bitmap mBitmap;
	private String mSaveMessage;

	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this helper, so the
	 * helper must be created on a Looper thread.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Log.d(TAG, mSaveMessage);
		}

	};

	private Runnable connectNet = new Runnable() {
		public void run() {
			InputStream is;
			try {
				is = getImageStream(mFilePath);
				try {
					mBitmap = BitmapFactory.decodeStream(is);
				} finally {
					if (is != null) {
						is.close();
					}
				}

				try {
					saveFile(mBitmap);
					mSaveMessage = "图片保存成功！";
					AppConstant.HAS_LOCAL_IMAGE = true;// 允许读取本地存储的图片
				} catch (IOException e) {
					mSaveMessage = "图片保存失败！";
					LogUtil.error(TAG, "图片保存失败");
				}

				// mSaveMessage is assigned before this send, so handleMessage logs the outcome of
				// this run.
				mHandler.sendMessage(mHandler.obtainMessage());
			} catch (Exception e) {
				LogUtil.error(TAG, "无法链接网络");
				e.printStackTrace();
			}
		}
	};

	public SaveImageHelper(String filePath, String fileName) {
		mFilePath = filePath;
		mFileName = fileName;
	}

	public void Save() {
		// 开启一个线程，去链接网络上的图片
		new Thread(connectNet).start();
	}

	/**
	 * 保存文件
	 * 
	 * @param bm
	 * @throws IOException
	 */
	public void saveFile(Bitmap bm) throws IOException {
		// 以最普通的方式保存图片
		File dirFile = new File(ALBUM_PATH);
		if (!dirFile.exists()) {
			// mkdir creates only the last path level, so the parent of the image directory must
			// already exist.
			dirFile.mkdir();
		}

		File myCaptureFile = new File(ALBUM_PATH + mFileName);
		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
		try {
			// PNG is lossless, so Android ignores the quality value of 80 for this format.
			bm.compress(Bitmap.CompressFormat.PNG, 80, bos);
			bos.flush();
		} finally {
			bos.close();
		}
	}

	/**
	 * 由路径获取网络流
	 * 
	 * @param path
	 * @return
	 * @throws Exception
	 */
	public InputStream getImageStream(String path) throws Exception {
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// Sets a 5000 ms limit on connecting only; no read timeout is set.
		conn.setConnectTimeout(5000);
		conn.setRequestMethod("GET");
		// Any status other than 200 disconnects and returns null. On success the connection stays
		// open for the caller to read.
		if (conn.getResponseCode() == 200) {
			return conn.getInputStream();
		}
		conn.disconnect();
		return null;
	}

}

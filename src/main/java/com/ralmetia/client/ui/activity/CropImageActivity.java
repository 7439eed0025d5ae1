/*
 * Loads a local image into a square crop view, shrunk to save memory, and hands the user's cropped
 * result to UserInfoActivity. initView reads the title and the image path from the intent extras
 * and passes the path to crop. crop decodes a subsampled bitmap and sizes the crop box, and
 * readDegrees supplies the EXIF rotation when rotation is turned on. The save button calls
 * setListeners, which takes the cropped bitmap from the view, stores it in the static
 * UserInfoActivity.BITMAP_MAX and closes the screen; the back button just closes it.
 */
package com.ralmetia.client.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetia.base.core.ui.view.dhearimage.ViewCropImage;
import com.ralmetia.base.util.DensityUtil;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.client.R;

/**
 * 修改头像
 */
public class CropImageActivity extends BaseWithHeaderActivity {
	private final static String TAG = CropImageActivity.class.getSimpleName();

	private String mPath;// 图片本地路径
	private ViewCropImage mViewTouchImage = null; // 图片编辑框
	/**
	 * While mDealRotate is false, crop never builds a Matrix, so the decoded bitmap reaches the
	 * view without rotation.
	 */
	private boolean mDealRotate = false;// 是否调整裁剪图片方向
	private boolean mDealInitZoom = true;// 是否调整裁剪图片初始缩放为图片的最小包裹尺寸
	private LinearLayout ll_user_save = null;
	private TextView tv_singer_name = null;

	private String mImageUrl = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_image);
		init(savedInstanceState);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		ll_header_left = (LinearLayout) findViewById(R.id.ll_header_left);
		tv_header_title = (TextView) findViewById(R.id.tv_header_title);
		tv_header_title.setVisibility(View.VISIBLE);
		ll_user_save = (LinearLayout) findViewById(R.id.ll_user_save);
		ll_user_save.setOnClickListener(this);
		ll_header_left.setOnClickListener(this);
		tv_singer_name = (TextView) findViewById(R.id.tv_singer_name);
		tv_singer_name.setTextColor(getResources().getColor(R.color.color_4545));

		Intent intent = getIntent();
		String header_name = intent.getStringExtra("header_name");
		tv_header_title.setText(header_name);
		mImageUrl = intent.getStringExtra("image_url");
		mViewTouchImage = (ViewCropImage) findViewById(R.id.corp_iamge);
		// crop returns null on any failure, and that null goes straight to the view.
		Bitmap bitmapss = crop(mImageUrl);
		mViewTouchImage.setImageBitmap(bitmapss);
	}

	@Override
	public void initData(Bundle savedInstanceState) {

	}

	/**
	 * 裁剪图片
	 * 
	 * @param imgUri
	 *            要裁剪的图片本地路径
	 */
	public Bitmap crop(String imgUri) {
		Bitmap result = null;
		try {

			mPath = imgUri;
			// 1.先获取本地图片尺寸，避免读取图片到内存，导致oom
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first decode only fills outWidth and outHeight without allocating pixels.
			// inJustDecodeBounds is reset afterwards so that the second decode returns a real
			// bitmap.
			options.inJustDecodeBounds = true;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			BitmapFactory.decodeFile(mPath, options);
			options.inJustDecodeBounds = false;

			float actualWidth = options.outWidth;
			float actualHeight = options.outHeight;

			float maxSize = 640;// 对于大尺寸图片适当缩小，避免oom
			int existScale = 0;
			// The sample size is the width divided by 640, truncated and never below 1. A
			// 2000-pixel-wide image gives 3.125, so inSampleSize is 3, while a 500-pixel-wide
			// image keeps 1. Only the width is considered, so a tall narrow image is not reduced.
			float ratio = actualWidth / maxSize;
			if (ratio < 1) {
				ratio = 1;
			}
			// 根据计算的压缩比例对图片进行压缩
			options.inSampleSize = (int) ratio;
			result = BitmapFactory.decodeFile(mPath, options);
			// If the file cannot be decoded, result is null here. The NullPointerException is
			// caught below, and crop returns null.
			float bmpWidth = result.getWidth();
			float bmpHeight = result.getHeight();

			// 2.获取裁切框区域
			// -------------计算配置编辑框宽高--start----------------
			DensityUtil.getScreenDispaly(this);
			// 屏幕宽度
			float scWidth = DensityUtil.SCREEN_WIDTH;
			// Both sides of the crop box use the screen width, giving a square as wide as the
			// screen.
			float scHeight = DensityUtil.SCREEN_WIDTH;// 正方形区域
			// 设置裁剪区域宽高
			mViewTouchImage.setCropRectWidth((int) scWidth);
			mViewTouchImage.setCropRectHeight((int) scHeight);
			mViewTouchImage.setInitEmptyMarginBottom(-1);
			// -------------计算配置编辑框宽高--end----------------
			// 将长宽较小的缩放为宽高
			// 计算缩放比例
			float zoomWidth = 1;
			float zoomHeight = 1;
			// scale is the larger of the two factors needed for the bitmap to cover the box. For a
			// 500x800 bitmap on a 1080-wide screen, zoomWidth is 2.16, zoomHeight is 1.35 and
			// scale is 2.16. scale is used only in the condition below.
			if (bmpWidth < scWidth) {
				zoomWidth = scWidth / bmpWidth;
			}
			if (bmpHeight < scHeight) {
				zoomHeight = scHeight / bmpHeight;
			}
			float scale = zoomWidth > zoomHeight ? zoomWidth : zoomHeight;

			// 3.图片矩阵调整
			// ---------------调整图片矩阵--------------------
			Matrix matrix = null;
			// 3.1判断拍照生成图片是否需要根据exif信息进行旋转
			if (mDealRotate) {
				if (existScale != 0) {
					matrix = new Matrix();
				}
				// 拍照拍出来的照片分横拍、竖拍，需要进行图片方向调整
				// 获取exif信息，得到图片角度
				int rotation = readDegrees(mPath);
				matrix.postRotate(rotation);
			}

			// 3.2设置裁剪初始为图片的包裹尺寸
			if (mDealInitZoom && scale > 1 && matrix != null) {
				matrix = new Matrix();
			}

			// 3.3应用图片矩阵到图片
			if (matrix != null) {
				// A transformed copy is made only when a matrix was built; otherwise the
				// subsampled bitmap is returned as decoded.
				result = Bitmap.createBitmap(result, 0, 0, result.getWidth(),
						result.getHeight(), matrix, true);
			}

		} catch (Exception e) {
			LogUtil.error(TAG, "裁剪图片出错", e);
			result = null;
		}
		return result;
	}

	/**
	 * 读取图片属性：旋转的角度
	 * 
	 * @param path
	 *            图片绝对路径
	 * @return degree旋转的角度
	 */
	private int readDegrees(String path) {
		int degree = 0;
		try {
			// 从指定路径下读取图片，并获取其EXIF信息
			ExifInterface exifInterface = new ExifInterface(path);
			// 获取图片的旋转信息
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Mirrored orientations are mapped to their rotation angle only, and the mirroring
			// itself is dropped. An unknown orientation, a missing tag or a read error all give 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			case ExifInterface.ORIENTATION_FLIP_VERTICAL:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_TRANSPOSE:
				degree = 270;
				break;
			case ExifInterface.ORIENTATION_TRANSVERSE:
				degree = 90;
				break;
			default:
				break;
			}

		} catch (Exception e) {
			LogUtil.error(TAG, "获取旋转角度出错", e);
		}
		return degree;
	}

	private void setListeners() {
		Bitmap bitmap = mViewTouchImage.getCroppedBitmap();
		if (bitmap != null && !bitmap.isRecycled()) {
			// The result is passed back through a static field, not the intent. The screen closes
			// whether or not the crop succeeded.
			UserInfoActivity.BITMAP_MAX = bitmap;
		} else {
			MsgUtil.toastShort(this, "裁剪失败，请重试");
		}
		System.gc();// 出此界面销毁
		finish();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ll_header_left:
			finish();
			break;

		case R.id.ll_user_save:
			setListeners();
			break;
		default:
			break;
		}
	}
}
